// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package ads.client;

/**
 * The initializer's listener on its settings manager.
 */
public final class q2_2 {
    public final r2_2 initializer;

    public q2_2(r2_2 initializer) {
        this.initializer = initializer;
    }
}
