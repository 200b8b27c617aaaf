/* Stand-in for the Google Mobile Ads SDK (not served here): no ad service, every ad load ends with no fill. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /** No ad is ever filled. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
