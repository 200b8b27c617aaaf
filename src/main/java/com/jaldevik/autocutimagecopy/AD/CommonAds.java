/*
 * Every banner gets the same sample unit id and differs only in size and in which views are hidden
 * on failure. Each call builds a fresh AdView, puts it into the container in place of whatever was
 * there, and starts the request.
 */
package com.jaldevik.autocutimagecopy.AD;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Banners: each loads into its container and hides the containers when the load fails.
 */
public class CommonAds {
    public static void NativeBannerAdd120(Activity activity, FrameLayout container, LinearLayout layout) {
        loadBanner(activity, AdSize.LARGE_BANNER, container, layout);
    }

    public static void adaptiveBanner(Activity activity, FrameLayout container) {
        loadBanner(activity, AdSize.BANNER, container, container);
    }

    /**
     * For adaptiveBanner, outer is the container itself, so a failure hides one view; for
     * NativeBannerAdd120 it also hides the enclosing LinearLayout.
     */
    private static void loadBanner(Activity activity, AdSize size, final FrameLayout container, final View outer) {
        AdView adView = new AdView(activity);
        adView.setAdSize(size);
        adView.setAdUnitId(AllAdsKeyPlace.AM_Banner);
        // The listener is set before loadAd, so a failure that comes back quickly is still caught.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                container.setVisibility(View.GONE);
                outer.setVisibility(View.GONE);
            }
        });
        // Clearing first makes a repeated call replace the old banner instead of stacking a second
        // one under it.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
