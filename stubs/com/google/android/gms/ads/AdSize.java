/* Stand-in for the Google Mobile Ads SDK (not served here): no ad service, every ad load ends with no fill. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(), LARGE_BANNER = new AdSize();
}
