/*
 * Implements ResponseInfo on a binder by sending an empty request from K() through W, with one
 * code per getter, and decoding the reply. The codes match ResponseInfoStub's dispatch: 1 for the
 * id, 2 for the mediation adapter class name, 3 for the adapter response list, 4 for the loaded
 * adapter response, 5 for the extras and 6 for the loaded adapter name.
 */
package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.be;
import com.google.android.gms.internal.ads.de;

import java.util.ArrayList;
import java.util.List;

public final class ResponseInfoProxy extends be implements ResponseInfo
{
    public ResponseInfoProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    @Override
    public final Bundle getResponseExtras() {
        final Parcel transactAndRead = this.W(this.K(), 5);
        // Bundle and AdapterResponseParcel replies are decoded with de.a and their CREATOR,
        // matching the de.d writes in ResponseInfoStub.
        final Bundle bundle = (Bundle) de.a(transactAndRead, Bundle.CREATOR);
        // Each getter recycles the reply only after its value has been read out, since a recycled
        // Parcel must not be read again.
        transactAndRead.recycle();
        return bundle;
    }

    @Override
    public final String getLoadedAdapterName() {
        final Parcel transactAndRead = this.W(this.K(), 6);
        final String string = transactAndRead.readString();
        transactAndRead.recycle();
        return string;
    }

    @Override
    public final String getMediationAdapterClassName() {
        final Parcel transactAndRead = this.W(this.K(), 2);
        final String string = transactAndRead.readString();
        transactAndRead.recycle();
        return string;
    }

    @Override
    public final String getResponseId() {
        final Parcel transactAndRead = this.W(this.K(), 1);
        final String string = transactAndRead.readString();
        transactAndRead.recycle();
        return string;
    }

    @Override
    public final AdapterResponseParcel getLoadedAdapterResponseInfo() {
        final Parcel transactAndRead = this.W(this.K(), 4);
        final AdapterResponseParcel adapterResponseParcel = (AdapterResponseParcel) de.a(transactAndRead, AdapterResponseParcel.CREATOR);
        transactAndRead.recycle();
        return adapterResponseParcel;
    }

    @Override
    public final List getAdapterResponses() {
        final Parcel transactAndRead = this.W(this.K(), 3);
        // The list is rebuilt from the typed list that ResponseInfoStub writes with writeTypedList
        // under code 3.
        final ArrayList typedArrayList = transactAndRead.createTypedArrayList(AdapterResponseParcel.CREATOR);
        transactAndRead.recycle();
        return (List)typedArrayList;
    }
}
