// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package ads;

/**
 * Told when a banner has loaded.
 */
public abstract class AdCallback {
    public abstract void onLoaded();
}
