// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import callback.Action;
import com.google.android.gms.internal.ads.lt;

/**
 * The library's initializer, one for the process. Its callers hold a while they test and set
 * c (started) and d (finished) and queue their listeners in b.
 */
public final class r2_2 {
    public static r2_2 instance;

    public final Object a = new Object();
    public final ArrayList<Action> b = new ArrayList<>();
    public boolean c = false;
    public boolean d = false;
    public final Object e = new Object();
    public SettingManager f;

    public static synchronized r2_2 b() {
        if (instance == null)
            instance = new r2_2();
        return instance;
    }

    /** whether initialization has finished */
    public final boolean a() {
        synchronized (a) {
            return d;
        }
    }

    /** makes the settings manager that initialization reports to */
    public final void e(Context context) {
        if (f == null)
            f = new SettingManager();
    }

    /** initializes: the stand-in has nothing to start, so it finishes at once and calls every queued listener */
    public final void d(Context context) {
        ArrayList<Action> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (Action listener : listeners)
            listener.perform();
    }

    /** the settings manager, reached through a binder: its calls may fail with RemoteException */
    public static final class SettingManager {
        public q2_2 initializationListener;
        public lt adapterStatusHandler;

        public void F2(q2_2 listener) throws RemoteException {
            initializationListener = listener;
        }

        public void a3(lt handler) throws RemoteException {
            adapterStatusHandler = handler;
        }
    }
}
