/*
 * Queries an ILiteSdkInfo binder through W: code 1 returns the LiteSdkVersion and code 2 returns
 * an adapter creator.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.be;
import com.google.android.gms.internal.ads.de;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.ot;

public final class LiteSdkInfoProxy extends be implements LiteSdkInfo
{
    public LiteSdkInfoProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public final ot getAdapterCreator() {
        // The reply holds a binder that nt.n4 turns into an ot. The value is taken out before
        // recycle(), because a recycled Parcel must not be read again.
        final Parcel transactAndRead = this.W(this.K(), 2);
        final ot asInterface = nt.n4(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }

    @Override
    public final LiteSdkVersion getLiteSdkVersion() {
        final Parcel transactAndRead = this.W(this.K(), 1);
        final LiteSdkVersion liteSdkVersion = (LiteSdkVersion) de.a(transactAndRead, LiteSdkVersion.CREATOR);
        transactAndRead.recycle();
        return liteSdkVersion;
    }
}
