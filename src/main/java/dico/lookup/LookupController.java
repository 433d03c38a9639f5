/*
 * Holds two dictionary indexes, built lazily from resource prefix "a" for the main language and
 * "b" for the other. currentIndex and otherIndex point at them according to the language
 * preference. A search runs in the current index and scrolls a RecyclerView to the result. If no
 * entry starts with the query and bidirectional search is on, it tries the other index and, on a
 * match there, flips the stored language and rebuilds the adapter. ensureIndexes must run before
 * selectIndexes, or the selected fields stay null. SearchTask decides whether a query appends to
 * or replaces an entry in SearchHistory.
 */
package dico.lookup;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public final class LookupController {
     
    public final Context context;
    public final SearchHistory history;
    public DictionaryIndex primaryIndex = null;
    public DictionaryIndex secondaryIndex = null;
    /**
     * The index that is searched and shown. It stays null until setupAdapter or the search
     * fallback selects one.
     */
    public DictionaryIndex currentIndex = null;
    public DictionaryIndex otherIndex = null;
    public HistoryItemListener listener = null;
    public boolean languageSwitched = false;
    public final AppPrefs settings;
    /**
     * Encoded as page*1000+position, as findIndex returns it, and used directly as the adapter
     * position. It is -1 before any search.
     */
    public int lastResultId = -1;
    public static LookupController instance;

    public Timer searchTimer = null;
    /**
     * Read by SearchTask.run at run time, not when the task is created.
     */
    public String lastQuery = "";
    public String longestQuery = "";
    public String longestEntry = "";
    public boolean longestLanguage = true;

    
    public LookupController(Context c) {
        context = c;
        settings = AppPrefs.getInstance(c);
        history = new SearchHistory(settings);
    }
    
    /**
     * Only reassigns fields. An index not yet built by ensureIndexes is copied in as null.
     */
    public final void selectIndexes(boolean main) {
        if (main) {
            currentIndex = primaryIndex;
            otherIndex = secondaryIndex;
        } else {
            currentIndex = secondaryIndex;
            otherIndex = primaryIndex;
        }
    }
    
    /**
     * On first use this builds and selects the index for the stored language. Each call then makes
     * a new adapter over whatever currentIndex is at that moment.
     */
    public final void setupAdapter(RecyclerView list) {
        if (currentIndex == null) {
            boolean main = isMainLanguage();
            ensureIndexes(main);
            selectIndexes(main);
        }
        
        final ResultAdapter adapter = new ResultAdapter(list.getContext(), currentIndex, settings.getFontSize(), listener);
        adapter.baseTextSize = settings.getFontSize();
        list.setAdapter(adapter);
    }
    
    /**
     * Returns whether the current index holds an entry that begins with qStr. The scroll position
     * is findIndex's page*1000+position value, which matches ResultAdapter's numbering.
     */
    public final boolean searchAndScroll(String qStr, boolean noAlternative, RecyclerView recyclerView) {
        languageSwitched = false;
        int resultId = currentIndex.findIndex(qStr);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Objects.requireNonNull(layoutManager);
        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(resultId, 0);
        lastResultId = resultId;
        // The fallback runs only when there is no exact match, the preference (default true)
        // allows it, and the caller did not pass noAlternative.
        if (!currentIndex.exactMatch && settings.preferences.getBoolean("bidirectionalSearch", true) && !noAlternative) {
            // otherIndex is null when only the current language's index was built. Building the
            // opposite one and reselecting fills it.
            if (otherIndex == null) {
                boolean mainLng = isMainLanguage();
                ensureIndexes(!mainLng);
                selectIndexes(mainLng);
            }
            int otherId = otherIndex.findIndex(qStr);
            if (otherIndex.exactMatch) {
                // search word exists in other dictionary --> reverse language
                boolean mainCurrent = !settings.isMainLanguage(); // new language
                // The preference is written first, so the isMainLanguage call below already
                // returns the new language for the reselect.
                SharedPreferences.Editor editor = settings.preferences.edit();
                editor.putBoolean("mainLanguage", mainCurrent);
                editor.apply();

                boolean mainLng = isMainLanguage();
                ensureIndexes(mainLng);
                selectIndexes(mainLng);
                languageSwitched = true;
                // A new adapter is needed because the old one still reads the previous dictionary.
                // The scroll below must follow it.
                setupAdapter(recyclerView);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(otherId, 0);
                lastResultId = otherId;
            }
        }

        // Read after any switch, so this reports the exactMatch of whichever index is now current.
        return currentIndex.exactMatch;
    }
    
    /**
     * Records only in modes that include item kind 1. Before any search lastResultId is -1:
     * getWord computes page 0 and position -1, returns null, and record then skips.
     */
    public final void addToHistory(String query) {
        if (history.isModeActive(SearchHistory.HISTORY_MODE_SEARCH_VALUE))
            history.record(query, currentIndex.getWord(lastResultId), isMainLanguage());
    }
    
    public final boolean isMainLanguage() {
        return settings.isMainLanguage();
    }
    
    /**
     * Builds only the requested language's index, and only once. Construction reads the whole
     * index resource.
     */
    public final void ensureIndexes(boolean main) {
        if (main) {
            if (primaryIndex == null) {
                // create primary index
                primaryIndex = new DictionaryIndex(context, "a", true);
            }
        } else if (secondaryIndex == null) {
            // create secondary index
            secondaryIndex = new DictionaryIndex(context, "b", false);
        }
    }
    
    /**
     * Captures a query, the entry it resolved to and its language. run then either skips,
     * overwrites the newest history slot, or appends a new one.
     */
    public final class SearchTask extends TimerTask {
        public final String query;
        public final String expected;
        public final boolean mainLanguage;
        
        public SearchTask(String originalQuery, String translatedQuery, boolean mainLanguage) {
            this.query = originalQuery;
            this.expected = translatedQuery;
            this.mainLanguage = mainLanguage;
        }

        @Override
        public final void run() {
            // Uses the controller's lastQuery at run time, so input of 2 characters or fewer at
            // that moment records nothing.
            if (lastQuery.length() > 2) {
                SearchHistory searchHistory = history;
                if (!searchHistory.isSameAsLast(query, expected)) {
                    String trimmed = query.trim();
                    // Skips blank input, a repeat of the last recorded query, and a prefix of it.
                    // For example, last "hause" then "haus" after a backspace records nothing.
                    if (!trimmed.equals("") && !trimmed.equals((String) searchHistory.lastQuery)
                            && !((String) searchHistory.lastQuery).startsWith(trimmed)) {
                        // Example: last "hau", now "haus". That is an extension, so the newest
                        // slot is overwritten instead of adding one. An empty last query never
                        // counts as extended.
                        boolean isExtension = trimmed.startsWith((String) searchHistory.lastQuery);
                        if (isExtension && !((String) searchHistory.lastQuery).equals("")) {
                            // query was only extended: replace the newest entry
                            searchHistory.putEntry(searchHistory.getLastIndex(), expected, mainLanguage);
                        } else {
                            // The length check lets the first entry through even if slot 0 already
                            // holds the same word.
                            if (expected.equals(searchHistory.getHistoryWord(searchHistory.getLastIndex()))
                                    && searchHistory.getLength() != 0) {
                                return; // duplicate of the newest entry
                            }
                            searchHistory.addEntry(expected, mainLanguage);
                        }
                        // Updated only when something was written, so the next run compares
                        // against the query that was actually recorded.
                        searchHistory.lastQuery = trimmed;
                        searchHistory.lastTranslation = expected;
                    }
                }
            }
        }

    }
}
