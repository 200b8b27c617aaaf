package com.jaldevik.autocutimagecopy.global;

import android.content.Context;

/**
 * App-wide settings: stored flags, the store link and the folder name for saved images.
 */
public class Globals {
    public static final String APP_NAME = "PhotoCutEditor";
    /** Store link that a package name completes. */
    public static String appLink = "https://play.google.com/store/apps/details?id=";
    /** Set once the rate prompt has been shown in this process. */
    public static boolean isRate = false;

    public static boolean getPrefBoolean(Context context, String key) {
        return context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
