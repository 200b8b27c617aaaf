/* Stand-in for the Google Mobile Ads SDK (not served here): no ad service, every ad load ends with no fill. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
