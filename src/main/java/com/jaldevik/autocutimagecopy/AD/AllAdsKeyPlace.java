package com.jaldevik.autocutimagecopy.AD;

/**
 * Ad ids: the ad network's public sample ids.
 */
public class AllAdsKeyPlace {
    public static String AM_AppID = "ca-app-pub-3940256099942544~3347511713";
    public static String AM_Interstitial = "ca-app-pub-3940256099942544/1033173712";
    public static String AM_Banner = "ca-app-pub-3940256099942544/6300978111";
}
