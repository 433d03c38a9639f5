// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * A flag with its default value. F8 allows initialization on a background thread.
 */
public final class xj {
    public static final xj F8 = new xj(Boolean.FALSE);
    public static boolean loaded = false;

    public final Object defaultValue;

    public xj(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** loads the flags; the stand-in has no other values than the defaults */
    public static void b(Context context) {
        loaded = true;
    }
}
