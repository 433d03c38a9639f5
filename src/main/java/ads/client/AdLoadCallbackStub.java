/*
 * Receives IAdLoadCallback calls by code and passes them to this object cast as
 * AdLoadCallbackHandler, so a subclass must also be that type or the cast throws
 * ClassCastException.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.de;

public abstract class AdLoadCallbackStub extends ce
        implements AdLoadCallback {
   public AdLoadCallbackStub() {
      super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
   }

   @Override
   public final boolean m4(
      final int n, final Parcel parcel, final Parcel parcel2
   ) {
      // Unknown codes return false before any reply is written; codes 1 and 2 fall through to
      // writeNoException and return true.
      switch (n) {
         default: {
            return false;
         }
         case 1: {
            final AdLoadCallbackHandler adLoadCallbackHandler = (AdLoadCallbackHandler)this;
            adLoadCallbackHandler.onAdLoaded();
            break;
         }
         case 2: {
            // Code 2 carries an AdError, read with AdError.CREATOR and followed by de.b before the
            // handler is called.
            final AdError adError = (AdError) de.a(parcel, AdError.CREATOR);
            de.b(parcel);
            final AdLoadCallbackHandler adLoadCallbackHandler2 = (AdLoadCallbackHandler)this;
            adLoadCallbackHandler2.onAdFailedToLoad(adError);
            break;
         }
      }
      parcel2.writeNoException();
      return true;
   }
}
