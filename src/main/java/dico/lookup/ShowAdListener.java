/*
 * Ad load callback for the search screen: it sets the screen's adLoaded flag and shows the ad view
 * when shouldShowAd allows it at that moment.
 */
package dico.lookup;

import android.view.View;

import com.google.android.gms.ads.AdListener;

public final class ShowAdListener extends AdListener {
    public final SearchActivity owner;
    
    public ShowAdListener(SearchActivity activity) {
        super();
        owner = activity;
    }
    
    /**
     * The load is recorded even when the ad stays hidden. Visibility is decided by shouldShowAd
     * only at this moment.
     */
    @Override
    public final void onAdLoaded() {
        owner.adLoaded = true;
        if (owner.shouldShowAd()) owner.adView.setVisibility(View.VISIBLE);
    }
    
    
}
