/* Stand-in for the Google Mobile Ads SDK (not served here): no ad service, every ad load ends with no fill. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
