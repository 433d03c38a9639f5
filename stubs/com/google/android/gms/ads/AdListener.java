// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package com.google.android.gms.ads;

/**
 * Told when a banner has loaded.
 */
public abstract class AdListener {
    /**
     * Abstract here, unlike Google Mobile Ads, where AdListener's callbacks have empty default
     * bodies.
     */
    public abstract void onAdLoaded();
}
