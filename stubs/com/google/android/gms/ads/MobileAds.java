// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package com.google.android.gms.ads;

public final class MobileAds {
    public static RequestConfiguration configuration;

    /** sets the request configuration for every later request */
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        // This stub only stores the configuration and its AdView never applies it, unlike Google
        // Mobile Ads.
        configuration = requestConfiguration;
    }
}
