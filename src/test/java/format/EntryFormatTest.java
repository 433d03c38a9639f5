/*
 * Plain JUnit tests of EntryFormat's folding, normalization and rendering. An entry is a headword,
 * its gender in braces, a pronunciation in brackets, then :: and translations split by semicolons.
 * DictionaryIndex's space-ignoring comparisons are tested here too. setUp fills Articles' static
 * articles because the rendering takes them from there.
 */
package format;

import articles.Articles;

import dico.lookup.DictionaryIndex;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EntryFormatTest {

    public static final String GERMAN = "Haus {n} [haʊs] :: dom {m}; budynek {m}";
    public static final String POLISH = "kot {m} [kɔt] :: Katze {f}; Kater {m}";

    @Before
    public void setUp() {
        // Going by the expected output, {m} renders as der, {f} as die and {n} as das.
        Articles.primaryArticle1 = "der";
        Articles.primaryArticle2 = "die";
        Articles.primaryArticle3 = "das";
        Articles.primaryArticle4 = "die";
    }

    @Test
    public void normalizeCharFoldsCaseUmlautsAndPolishLetters() {
        String from = "AäÖöÜüßĄąĆćĘęŁłŃńÓóŚśŹźŻż";
        String to = "aaoouusaacceellnnoosszzzz";
        for (int i = 0; i < from.length(); i++) {
            // Each letter folds to the one at the same index in to, and a folded letter folds to
            // itself: Ł gives l, ß gives s.
            char folded = EntryFormat.normalizeChar(from.charAt(i));
            assertEquals(to.charAt(i), folded);
            assertEquals(folded, EntryFormat.normalizeChar(folded));
        }
    }

    @Test
    public void normalizeKeepsTheBareHeadword() {
        assertEquals("haus", EntryFormat.normalize(GERMAN));
        // Only the headword stays, lowercased and folded, with its inner spaces kept: Straße
        // becomes strase.
        assertEquals("strase", EntryFormat.normalize("Straße {f} [ˈʃtʁaːsə] :: ulica {f}"));
        assertEquals("dzien dobry", EntryFormat.normalize("dzień dobry [d͡ʑɛɲ ˈdɔbrɨ] :: guten Morgen"));
        assertEquals("zrodlo", EntryFormat.normalize(EntryFormat.normalize("Źródło")));
    }

    @Test
    public void theComparisonsSkipSpaces() {
        assertTrue(DictionaryIndex.startsWithQuery("dzień dobry", "dziendo"));
        assertTrue(DictionaryIndex.startsWithQuery("dziendobry", "dzien do"));
        // Once spaces are removed, ab c equals abc, so the comparison is true.
        assertTrue(DictionaryIndex.isLessOrEqual("ab c", "abc"));
        assertFalse(DictionaryIndex.isLessOrEqual("ab", "abc"));
    }

    @Test
    public void theMainLanguageEntryGetsItsArticlesAndTheFirstColour() {
        assertEquals("das <b>Haus</b> <font color=\"#3366cc\">[haʊs]</font>",
                EntryFormat.toHtml(GERMAN, true, "#ff3366cc", "#ff2e7d32"));
        assertEquals("dom, budynek", EntryFormat.toPlainText(GERMAN, false));
    }

    @Test
    public void theOtherLanguageEntryGetsTheSecondColourAndGermanArticlesOnItsTranslations() {
        assertEquals("<b>kot</b> <font color=\"#2e7d32\">[kɔt]</font>",
                EntryFormat.toHtml(POLISH, false, "#ff3366cc", "#ff2e7d32"));
        // With true, the German translations get their articles; null renders as an empty result
        // in both forms.
        assertEquals("die Katze, der Kater", EntryFormat.toPlainText(POLISH, true));
        assertEquals("", EntryFormat.toHtml(null, true, "#ff3366cc", "#ff2e7d32"));
        assertEquals("", EntryFormat.toPlainText(null, false));
    }
}
