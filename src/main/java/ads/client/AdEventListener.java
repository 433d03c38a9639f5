/*
 * Declares the ad events a listener is told of; a load failure carries an int code and a show
 * failure an AdError.
 */
package ads.client;

import android.os.IInterface;

public interface AdEventListener extends IInterface
{
    void onAdDismissed();

    void onAdOpened();

    void onAdLeftApplication();

    void onAdClicked();

    void onAdImpression();

    void onAdSwipeGestureClicked();

    void onVideoEnd();

    void onAdFailedToShow(AdError adError);

    void onAdFailedToLoad(int errorCode);
}
