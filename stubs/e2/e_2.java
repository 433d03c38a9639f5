// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package e2;

import ads.AdManager;

/**
 * An ad request, built from its builder.
 */
public final class e_2 implements AdManager {
    public final a_2 builder;

    public e_2(a_2 builder) {
        this.builder = builder;
    }

    public static final class a_2 {
    }
}
