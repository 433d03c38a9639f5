/*
 * Wraps an IBinder under the IAdLoadCallback descriptor and hands each load result to b0 with a
 * code: 1 for a load, 2 for a failure with the AdError written in by de.c. AdLoadCallbackStub
 * dispatches on these same codes.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.be;
import com.google.android.gms.internal.ads.de;

public final class AdLoadCallbackProxy extends be implements AdLoadCallback
{
    public AdLoadCallbackProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final void onAdLoaded() {
        this.b0(this.K(), 1);
    }

    @Override
    public final void onAdFailedToLoad(final AdError adError) {
        final Parcel obtainRequest = this.K();
        de.c(obtainRequest, adError);
        this.b0(obtainRequest, 2);
    }
}
