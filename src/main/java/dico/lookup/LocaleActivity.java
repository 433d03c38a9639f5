package dico.lookup;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

public abstract class LocaleActivity extends AppCompatActivity {
    
    /**
     * Mode 0 forces night and 1 forces day. Any other mode follows the system, except on
     * API 28 and below, which use the battery-saver rule instead.
     */
    public static void setNightMode(int mode) {
        int daynight = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        if (mode == 0) 
            daynight = AppCompatDelegate.MODE_NIGHT_YES;
        else if (mode == 1)
            daynight = AppCompatDelegate.MODE_NIGHT_NO;
        else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
            daynight = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
        
        AppCompatDelegate.setDefaultNightMode(daynight);
    }
    
    /**
     * @param language language code; null or empty selects the system language
     */
    public final void setLocale(String language) {
        // Only the next assignment depends on this if. The empty check below runs on every call,
        // when language is already non-null.
        if ((language == null) || (language.equals("")))
            language = Resources.getSystem().getConfiguration().locale.getLanguage();
            // sets locale to what the user set in system settings
            if (language.equals("")) language = "en"; // fallback, if the system language is empty
        
        // Only a language is set, so the locale carries no country or region.
        Locale l = new Locale(language);
        // This changes the default for the whole process, not just this activity.
        Locale.setDefault(l);
        Configuration configuration = new Configuration();
        configuration.locale = l;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
    }
    
}
