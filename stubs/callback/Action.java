// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package callback;

/**
 * Called once the ad library's initialization has finished.
 */
public interface Action {
    void perform();
}
