/*
 * Receives IFullScreenContentCallback calls by code and passes codes 1 to 3 to this object cast as
 * FullScreenContentCallbackHandler, so a subclass must be that type.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.de;

public abstract class FullScreenContentCallbackStub extends ce implements FullScreenContentCallback
{
    public FullScreenContentCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    @Override
    public final boolean m4(final int n, final Parcel parcel, final Parcel parcel2) {
        // Codes 1, 2 and 3 call onAdFailedToShow, onAdShowed and onAdDismissed. Codes 4 and 5
        // reach no method but still get an empty reply and return true. Any other code returns
        // false with no reply written.
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4 && n != 5) {
                        return false;
                    }
                }
                else {
                    final FullScreenContentCallbackHandler fullScreenContentCallbackHandler = (FullScreenContentCallbackHandler)this;
                    fullScreenContentCallbackHandler.onAdDismissed();
                }
            }
            else {
                final FullScreenContentCallbackHandler fullScreenContentCallbackHandler = (FullScreenContentCallbackHandler)this;
                fullScreenContentCallbackHandler.onAdShowed();
            }
        }
        else {
            // Code 1 reads the AdError first and then calls de.b on the same parcel before calling
            // the handler.
            final AdError adError = (AdError) de.a(parcel, AdError.CREATOR);
            de.b(parcel);
            final FullScreenContentCallbackHandler fullScreenContentCallbackHandler2 = (FullScreenContentCallbackHandler)this;
            fullScreenContentCallbackHandler2.onAdFailedToShow(adError);
        }
        parcel2.writeNoException();
        return true;
    }
}
