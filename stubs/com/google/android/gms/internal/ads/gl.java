// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package com.google.android.gms.internal.ads;

/**
 * The switches for initializing on a background thread (a) or on the serial one (b): off.
 */
public final class gl {
    public static final gl a = new gl(Boolean.FALSE);
    public static final gl b = new gl(Boolean.FALSE);

    public final Boolean value;

    public gl(Boolean value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
