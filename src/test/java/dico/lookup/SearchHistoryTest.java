/*
 * Robolectric tests of SearchHistory, a ring of 250 slots whose newest slot and length are kept in
 * preferences as strings, and of LookupController's SearchTask, which records into it. setUp drops
 * the AppPrefs singleton and builds the history on a fresh one.
 */
package dico.lookup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    public AppPrefs settings;
    public SearchHistory history;

    @Before
    public void setUp() {
        AppPrefs.instance = null;
        settings = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        history = new SearchHistory(settings);
    }

    /**
     * The entry texts in the order getEntries gives them, newest first.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Object item : history.getEntries())
            texts.add(((HistoryItem) item).text);
        return texts;
    }

    @Test
    public void theRingWrapsAfterSlot249AndItsLengthStopsAt250() {
        // Seeds the ring one slot short of full: the newest entry in slot 248, and 249 entries.
        settings.preferences.edit().putString("historyLastIndex", "248").putString("historyLength", "249").apply();

        history.addEntry("e249", true);
        assertEquals(249, history.getLastIndex());
        assertEquals(250, history.getLength());

        // After slot 249 the next entry wraps to 0 and overwrites it, so the length stays at 250.
        history.addEntry("e0", false);
        assertEquals(0, history.getLastIndex());
        assertEquals(250, history.getLength());
        assertEquals("e0", history.getHistoryWord(0));
        assertEquals(false, history.isMainAt(0));
    }

    @Test
    public void entriesComeNewestFirstAcrossTheWrap() {
        settings.preferences.edit().putString("historyLastIndex", "248").apply();
        // Starting from newest slot 248, the four entries land in 249, 0, 1 and 2.
        for (String text : new String[] {"one", "two", "three", "four"})
            history.addEntry(text, true);

        assertEquals(List.of("four", "three", "two", "one"), texts());
        assertEquals(2, history.getLastIndex());
    }

    @Test
    public void recordSkipsTheNewestEntryAgainAndBlankQueries() {
        // The stored text is the entry, not the query: Haus yields the same entry as the newest
        // one and is skipped, and the blank query stores nothing.
        history.record("Hau", "Haus {n} :: dom {m}", true);
        history.record("Haus", "Haus {n} :: dom {m}", true);
        history.record(" ", "Hund {m} :: pies {m}", true);

        assertEquals(List.of("Haus {n} :: dom {m}"), texts());
    }

    @Test
    public void theTrailingTaskStoresNothingForTwoCharacters() {
        LookupController controller = new LookupController(RuntimeEnvironment.getApplication());
        // lastQuery equals each task's own query, so only the length differs between the runs: two
        // characters store nothing, and three store one entry.
        controller.lastQuery = "Ha";
        controller.new SearchTask("Ha", "Haus {n} :: dom {m}", true).run();
        assertEquals(0, controller.history.getLength());

        controller.lastQuery = "Hau";
        controller.new SearchTask("Hau", "Haus {n} :: dom {m}", true).run();
        assertEquals(1, controller.history.getLength());
    }
}
