// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package com.google.android.gms.internal.ads;

/**
 * Only a type here: SearchHistory's second constructor takes it.
 */
public final class td2 {
}
