/* Stand-in for the Google Mobile Ads SDK (not served here): no ad service, every ad load ends with no fill. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
