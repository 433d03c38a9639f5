/*
 * Turns a binder into a MobileAdsSettingManagerProxy; the constructor passes c_2 the class name
 * string.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import k3.c_2;

public final class MobileAdsSettingManagerCreator extends c_2
{
    public MobileAdsSettingManagerCreator() {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }

    @Override
    public final Object a(final IBinder binder) {
        // A null binder yields null. A local interface that already is a
        // MobileAdsSettingManagerProxy is returned as is, and any other binder is wrapped in a new
        // proxy.
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        if (queryLocalInterface instanceof MobileAdsSettingManagerProxy) {
            return (MobileAdsSettingManagerProxy)queryLocalInterface;
        }
        return new MobileAdsSettingManagerProxy(binder);
    }
}
