// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package ads;

/**
 * An ad request, as AdView.a loads it.
 */
public interface AdManager {
}
