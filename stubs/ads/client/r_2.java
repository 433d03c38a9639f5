// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package ads.client;

import com.google.android.gms.internal.ads.xj;

/**
 * The client's holder of the flag values (c).
 */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        /** the flag's value: the stand-in knows only the defaults */
        public Object a(xj flag) {
            return flag.defaultValue;
        }
    }
}
