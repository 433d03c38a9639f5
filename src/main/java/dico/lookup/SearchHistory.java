/*
 * Keeps up to 250 looked-up words in a ring of preference keys "history0" to "history249", each
 * with a "historyMain" language flag. "historyLastIndex" holds the newest slot and "historyLength"
 * the count, both stored as strings. addEntry writes after the newest slot and wraps to 0, and
 * getEntries reads back newest first. lastQuery and lastTranslation live only in memory and serve
 * to drop repeats. The preference methods cast store to AppPrefs, so they need the first
 * constructor.
 */
package dico.lookup;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.td2;
import com.google.android.gms.internal.ads.ud2;
import com.google.android.gms.internal.ads.z60;
import com.google.android.gms.internal.ads.zw0;

import java.util.ArrayList;

/**
 * Stores the history of looked-up words in the preferences.
 */
public final class SearchHistory implements zw0 {
    public final Object store;
    /**
     * Refreshed only by getEntries. The preference value is what addEntry and getEntries rely on.
     */
    public int lastIndex;
    public Object lastQuery;
    public Object lastTranslation;
    /**
     * The item kind LookupController.addToHistory records under.
     */
    public static final int HISTORY_MODE_SEARCH_VALUE = 1;
    
    public SearchHistory(AppPrefs active) {
        lastQuery = "";
        lastTranslation = "";
        lastIndex = -1; // The index of the most recent entry
        store = active;
    }

    public SearchHistory(int i, z60 p, z60 o, td2 historyStore) {
        store = historyStore;
        lastIndex = i;
        lastQuery = p;
        lastTranslation = o;
    }

    /**
     * Lists which item kinds each active mode records. Mode 0 records 0, 1 and 2; modes 1, 2 and 3
     * record only their own kind; mode 4 records 1 and 2; any other mode records none.
     */
    public static boolean matchesMode(int item, int activeMode) {
        switch (activeMode) {
            case 4:
                if (item == 1 || item == 2) return true;
                break;
            case 3:
                if (item == 3) return true;
                break;
            case 2:
                if (item == 2) return true;
                break;
            case 1:
                if (item == 1) return true;
                break;
            case 0:
                if (item == 0 || item == 1 || item == 2) return true;
                break;
            default:
                return false;
        }
        return false;
    }
    
    public final boolean isSameAsLast(String q, String r) {
        // A null argument counts as the same, so callers skip it like a repeat.
        return ((q == null) || (r == null)) || ((q.equals((String) lastQuery)) && (r.equals((String) lastTranslation)));
    }
    
    public final boolean isModeActive(int mode) {
        // check whether items of the specified mode are recorded in the current history mode
        AppPrefs settings = (AppPrefs) store;
        return matchesMode(mode, settings.getHistoryMode());
    }
    
    public final int getLastIndex() {
        // A non-numeric stored string makes Integer.valueOf throw NumberFormatException. Values
        // outside 0..249 fall back to 0.
        Integer i = Integer.valueOf(((AppPrefs) store).preferences.getString("historyLastIndex", "0"));
        if (i == null || i < 0 || i > 249)
             i = 0;
        return i;
    }
    
    public final int getLength() { // length of history
        Integer len = Integer.valueOf(((AppPrefs) store).preferences.getString("historyLength", "0"));
        if ((len == null) || (len < 0) || (len > 250))
            len = 0;
        
        return len;
    }
    
    public final void setLength(int l) {
        // Out-of-range lengths reset to 0 instead of being clamped, so addEntry clamps to 250
        // before calling.
        if ((l < 0) || (l > 250)) l = 0;
        SharedPreferences.Editor e = ((AppPrefs) store).preferences.edit();
        e.putString("historyLength", String.valueOf(l));
        e.apply();
    }
    
    public final void addEntry(String translation, boolean mainLng) {
        // Example: newest slot 249 gives 250, which wraps to 0, so the 251st word overwrites slot
        // 0.
        int i = getLastIndex() + 1;        
        if (i >= 250) i = 0; // wrap around after 250 entries
        
        putEntry(i, translation, mainLng);
        int last = (i >= 0 && i <= 249) ? i : 0;
        SharedPreferences.Editor e = ((AppPrefs) store).preferences.edit();
        e.putString("historyLastIndex", String.valueOf(last));
        e.apply();
        // The length grows to 250 and then stays there while old slots are overwritten.
        int len = getLength() + 1;
        if ((len > 250)) len = 250;
        setLength(len);
    }
    
    /**
     * Skips null input, a repeat of the last query and translation pair, and a blank term. It also
     * skips a translation equal to the newest stored word, unless the history is empty.
     */
    public final void record(String termChanged, String translation, boolean mainLng) {
        if (termChanged == null || translation == null)
            return;

        // don't add duplicate entries
        if (isSameAsLast(termChanged, translation))
            return;
        if (termChanged.trim().equals(""))
            return;
        if (!(translation.equals(getHistoryWord(getLastIndex()))) || (getLength() == 0)) {
            addEntry(translation, mainLng);
            // The pair is remembered only after a write, so a skipped duplicate does not move the
            // comparison point.
            lastQuery = termChanged;
            lastTranslation = translation;
        }
    }
    
    public final void putEntry(int i, String item, boolean mainLng) {
        SharedPreferences.Editor edit = ((AppPrefs) store).preferences.edit();
        edit.putString("history" + i, item);
        edit.putBoolean("historyMain" + i, mainLng);
        edit.apply();
    }
    
    public final String getHistoryWord(int index) {
        AppPrefs settings = (AppPrefs) store;
        String key = "history" + index;
        return settings.preferences.getString(key, "");
    }
    
    public final boolean isMainAt(int index) {
        AppPrefs settings = (AppPrefs) store;
        String key = "historyMain" + index;
        return settings.preferences.getBoolean(key, true);
    }
    
    /**
     * Example: newest slot 2 and length 5 read slots 2, 1, 0, then wrap to 249 and 248.
     */
    public final ArrayList getEntries() {
        ArrayList<HistoryItem> entries = new ArrayList<>();
        String s;
        boolean mainLng;
        lastIndex = getLastIndex();
        int k = 0;
        int histLen = getLength();
        int j;
        // newest entries first, then wrap around to the end of the ring
        for (j = lastIndex; j >= 0 && k < histLen; j--, k++) {
            s = getHistoryWord(j);
            mainLng = isMainAt(j);
            entries.add(new HistoryItem(s, mainLng));
        }
        // The wrap pass runs only when the ring already holds entries past slot 0.
        if (k < histLen) {
            for (j = 249; j >= 0 && k < histLen; j--, k++) {
                s = getHistoryWord(j);
                mainLng = isMainAt(j);
                entries.add(new HistoryItem(s, mainLng));
            }
        }
        return entries;
    }
    
    /**
     * Passes lastIndex to n on the tag, which must be a ud2.
     */
    @Override
    public final void g(Object tag) {
        ((ud2) tag).n(lastIndex);
    }
}
