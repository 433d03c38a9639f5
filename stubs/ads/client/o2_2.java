// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package ads.client;

import android.content.Context;

/**
 * Initializes on the thread of the executor that runs it.
 */
public class o2_2 implements Runnable {
    public final r2_2 initializer;
    public final Context context;

    public o2_2(r2_2 initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.d(context);
    }
}
