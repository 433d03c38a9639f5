/*
 * Runs one deferred action picked by taskType on a target whose class depends on that number. Case
 * 0 reports a load failure to a listener, and case 3 passes a signal-collection timeout message to
 * an e31. The other cases call into their targets. Each case casts target, so a caller must pair
 * every taskType with a target of the matching class or run() throws ClassCastException.
 */
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.aa0;
import com.google.android.gms.internal.ads.e31;
import com.google.android.gms.internal.ads.ee2;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.o31;
import com.google.android.gms.internal.ads.s20;
import com.google.android.gms.internal.ads.td2;
import com.google.android.gms.internal.ads.vb0;

public final class AdTask implements Runnable
{
    /**
     * Values 0 through 4 select a case; any other value takes the default branch.
     */
    public final int taskType;
    public final Object target;

    public AdTask(final int taskType, final Object o) {
        this.taskType = taskType;
        this.target = o;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                // The listener is read when the task runs, not when it is created; a null listener
                // means no call is made.
                final AdEventListener listener = ((AdLoadTask) this.target).loader.listener;
                if (listener != null) {
                    try {
                        // lets the RemoteException catch below compile
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // This task always reports error code 1.
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        s20.h("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 1: {
                ((vb0) this.target).h.d.g();
                return;
            }
            case 2: {
                ((l60) this.target).destroy();
                return;
            }
            case 3: {
                final e31 signalCollector = (e31) this.target;
                // o4 runs while holding the target's monitor, so it does not interleave with other
                // blocks synchronized on the same e31.
                synchronized (signalCollector) {
                    signalCollector.o4("Signal collection timeout.", 3);
                }
                return;
            }
            case 4: {
                ((o31) this.target).k();
                return;
            }
            default: {
                // Any taskType outside 0 to 4 lands here, including negative values.
                final ee2 adWebContainer = (ee2) this.target;
                // D() is called once, so F and the aa0 receive the same td2.
                final td2 requestInfo = adWebContainer.D();
                adWebContainer.F(requestInfo, 1028, new aa0(13, requestInfo));
                adWebContainer.m.c();
                return;
            }
        }
    }
}
