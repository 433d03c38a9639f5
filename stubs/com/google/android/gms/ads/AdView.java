// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The banner. The stand-in's load needs no network: it shows a plain placeholder banner at once
 * and tells the listener.
 */
public final class AdView extends FrameLayout {
    public AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** loads a banner for the request */
    public void loadAd(AdRequest request) {
        if (getChildCount() == 0) {
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(Color.BLACK);
            banner.setBackgroundColor(Color.LTGRAY);
            addView(banner, LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density));
        }
        // Called at once inside loadAd, ignoring the request, unlike Google Mobile Ads, which
        // loads over the network and calls back later.
        if (listener != null)
            listener.onAdLoaded();
    }
}
