// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package ads.client;

import android.content.Context;

/**
 * Initializes on the thread of the serial executor that runs it.
 */
public final class p2_2 extends o2_2 {
    public p2_2(r2_2 initializer, Context context) {
        super(initializer, context);
    }
}
