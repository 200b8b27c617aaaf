package com.jaldevik.autocutimagecopy.AD;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The splash interstitial: requested early, shown when its screen is ready to move on.
 */
public class AllAdCommonClass {
    static InterstitialAd splashInterstitial;

    public interface MyListener {
        void callback();
    }

    public static void AdSplashRequestQue(Activity activity) {
        splashInterstitial = new InterstitialAd(activity);
        splashInterstitial.setAdUnitId(AllAdsKeyPlace.AM_Interstitial);
        splashInterstitial.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the splash ad when it is loaded and calls back when it closes; else calls back at once. */
    public static void AdShowActivityQue(Activity activity, final MyListener listener) {
        if (splashInterstitial == null || !splashInterstitial.isLoaded()) {
            listener.callback();
            return;
        }
        splashInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                listener.callback();
            }
        });
        splashInterstitial.show();
    }
}
