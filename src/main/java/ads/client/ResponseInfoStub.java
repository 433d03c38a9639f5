/*
 * Serves IResponseInfo calls in-process. asInterface chooses between a local object and a
 * ResponseInfoProxy, and the dispatch casts this to pg0, so a subclass must be a pg0. Replies
 * mirror ResponseInfoProxy's reads: strings for codes 1, 2 and 6, de.d for codes 4 and 5, and a
 * typed list for code 3.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.de;
import com.google.android.gms.internal.ads.pg0;

public abstract class ResponseInfoStub extends ce implements ResponseInfo
{
    public ResponseInfoStub() {
        super("com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    /**
     * Returns null for a null binder. When the binder's local interface is a ResponseInfo, that
     * object is returned directly; otherwise the binder is wrapped in a new proxy.
     */
    public static ResponseInfo asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
        if (queryLocalInterface instanceof ResponseInfo) {
            return (ResponseInfo)queryLocalInterface;
        }
        return new ResponseInfoProxy(binder);
    }

    @Override
    public final boolean m4(final int n, final Parcel parcel, final Parcel parcel2) {
        // No case reads from the request parcel; each one writes writeNoException before its
        // value, and an unknown code returns false with nothing written.
        switch (n) {
            default: {
                return false;
            }
            case 6: {
                final pg0 responseInfoImpl = (pg0)this;
                parcel2.writeNoException();
                parcel2.writeString(responseInfoImpl.j);
                return true;
            }
            case 5: {
                final pg0 responseInfoImpl2 = (pg0)this;
                parcel2.writeNoException();
                de.d(parcel2, responseInfoImpl2.p);
                return true;
            }
            case 4: {
                // Code 4 is the only case that goes through a getter instead of reading a pg0
                // field directly.
                final AdapterResponseParcel loadedAdapterResponseInfo = ((pg0)this).getLoadedAdapterResponseInfo();
                parcel2.writeNoException();
                de.d(parcel2, loadedAdapterResponseInfo);
                return true;
            }
            case 3: {
                final pg0 responseInfoImpl3 = (pg0)this;
                parcel2.writeNoException();
                parcel2.writeTypedList(responseInfoImpl3.l);
                return true;
            }
            case 2: {
                final pg0 responseInfoImpl4 = (pg0)this;
                parcel2.writeNoException();
                parcel2.writeString(responseInfoImpl4.i);
                return true;
            }
            case 1: {
                final pg0 responseInfoImpl5 = (pg0)this;
                parcel2.writeNoException();
                parcel2.writeString(responseInfoImpl5.h);
                return true;
            }
        }
    }
}
