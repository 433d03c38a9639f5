/*
 * Base activity that keeps ad view state and the preferences, plus the rule for when an ad should
 * be shown.
 */
package dico.lookup;

import android.content.res.Configuration;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public abstract class SearchActivity extends LocaleActivity {
    
    public AdRequest adRequest;
    public AppPrefs settings; // app preferences
    public AdView adView;
    public boolean adShown = false;
    public boolean adLoaded = false;
    
    /**
     * True from run 6 on, except on runs divisible by 3, and only on extra-large screens or in
     * portrait. For example run 7 shows an ad and run 9 does not.
     */
    public final boolean shouldShowAd() {
        final int runNo = settings.preferences.getInt("runNo", 0);
        return ((runNo > 5) && (runNo % 3 != 0) && (((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) || (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)));
    }
    
}
