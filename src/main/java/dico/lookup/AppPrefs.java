/*
 * Lazily created, shared access to the default shared preferences. Every getter reads the store
 * anew, so a value written elsewhere, by the settings screen or a test, takes effect from the next
 * call. List settings are parsed from the position strings that the settings screen saves, and a
 * stored value that is not a number makes Integer.valueOf throw.
 */
package dico.lookup;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default shared preferences. List settings are stored as strings
 * and read with Integer.valueOf, as SearchHistory reads its own values.
 */
public final class AppPrefs {
    public static AppPrefs instance;
    public final SharedPreferences preferences;

    public AppPrefs(Context c) {
        preferences = PreferenceManager.getDefaultSharedPreferences(c);
    }

    /**
     * The first caller's context builds the shared instance, and later contexts are ignored.
     */
    public static AppPrefs getInstance(Context c) {
        if (instance == null)
            instance = new AppPrefs(c);
        return instance;
    }

    /**
     * 0 night, 1 day, anything else follows the system (see LocaleActivity.setNightMode).
     */
    public final int getNightMode() {
        return Integer.valueOf(preferences.getString("nightMode", "2"));
    }

    public final boolean isMainLanguage() {
        return preferences.getBoolean("mainLanguage", true);
    }

    /**
     * The history's trailing delay is (value + 1) * 500 ms.
     */
    public final int getTrailingDelay() {
        // The default "1" gives (1 + 1) * 500 = 1000 ms.
        return Integer.valueOf(preferences.getString("trailingDelay", "1"));
    }

    /**
     * Added to the listItemFontSize resource.
     */
    public final int getFontSize() {
        return Integer.valueOf(preferences.getString("fontSize", "0"));
    }

    /**
     * 0: a click opens the context menu, 1: a long click does.
     */
    public final int getItemClickMode() {
        return Integer.valueOf(preferences.getString("itemClickMode", "0"));
    }

    /**
     * One of the modes of SearchHistory.matchesMode.
     */
    public final int getHistoryMode() {
        return Integer.valueOf(preferences.getString("historyMode", "0"));
    }
}
