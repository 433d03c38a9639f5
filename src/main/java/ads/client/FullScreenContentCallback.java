/*
 * Declares the events reported while full-screen content shows; a show failure carries an AdError.
 */
package ads.client;

import android.os.IInterface;

public interface FullScreenContentCallback extends IInterface
{
    void onAdFailedToShow(AdError adError);

    void onAdClicked();

    void onAdImpression();

    void onAdDismissed();

    void onAdShowed();
}
