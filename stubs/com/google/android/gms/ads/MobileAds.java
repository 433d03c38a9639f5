// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package com.google.android.gms.ads;

import e2.m_2;

public final class MobileAds {
    public static m_2 configuration;

    /** sets the request configuration for every later request */
    public static void a(m_2 requestConfiguration) {
        configuration = requestConfiguration;
    }
}
