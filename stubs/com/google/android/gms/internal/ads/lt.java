// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package com.google.android.gms.internal.ads;

/**
 * The handler of the mediation adapters' status; the stand-in has no adapters.
 */
public final class lt {
}
