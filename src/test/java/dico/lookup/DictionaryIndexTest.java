/*
 * Robolectric tests of DictionaryIndex lookups on the german ("a", true) and polish ("b", false)
 * indexes: findIndex returns a position that getWord reads and sets exactMatch.
 */
package dico.lookup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DictionaryIndexTest {

    public final DictionaryIndex german = new DictionaryIndex(RuntimeEnvironment.getApplication(), "a", true);
    public final DictionaryIndex polish = new DictionaryIndex(RuntimeEnvironment.getApplication(), "b", false);

    @Test
    public void anExactMatchGivesItsEntryWithOrWithoutAccents() {
        // Matching folds case and diacritics and skips spaces: loffel finds Löffel, ZRODLO finds
        // źródło, gutenmorgen finds guten Morgen.
        assertTrue(german.getWord(german.findIndex("Haus")).startsWith("Haus {n}"));
        assertTrue(german.exactMatch);
        assertTrue(german.getWord(german.findIndex("loffel")).startsWith("Löffel {m}"));
        assertTrue(german.exactMatch);
        assertTrue(polish.getWord(polish.findIndex("ZRODLO")).startsWith("źródło {n}"));
        assertTrue(polish.exactMatch);
        assertTrue(german.getWord(german.findIndex("gutenmorgen")).startsWith("guten Morgen"));
        assertTrue(german.exactMatch);
    }

    @Test
    public void aQueryBetweenTwoEntriesGivesTheEntryBeforeIt() {
        // Haut sorts after Haus and before Herz, so the position is that of Haus and exactMatch is
        // false.
        int position = german.findIndex("Haut");

        assertFalse(german.exactMatch);
        assertTrue(german.getWord(position).startsWith("Haus {n}"));
        assertTrue(german.getWord(position + 1).startsWith("Herz {n}"));
    }

    @Test
    public void theFirstEntryAndWhatComesBeforeItGivePositionZero() {
        // aa sorts before the first entry, ab, and still gives 0, without an exact match; an empty
        // query also gives 0 and counts as exact.
        assertEquals(0, german.findIndex("aa"));
        assertFalse(german.exactMatch);
        assertEquals(0, german.findIndex("ab"));
        assertTrue(german.exactMatch);
        assertEquals(0, german.findIndex(""));
        assertTrue(german.exactMatch);
    }
}
