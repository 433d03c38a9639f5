/*
 * Robolectric tests of the search on the main screen with the German–Polish data: the start state,
 * typing a word, the switch to the other dictionary when only it has the word, and the menu items
 * that flip the direction and search again. Each test starts from reset singletons and reads the
 * screen through Screen.
 */
package com.pelnedor.dico_universal;

import com.pelnedor.dico_ger_pol.R;

import dico.lookup.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        Screen.reset();
    }

    @Test
    public void startShowsTheMainDictionaryFromItsFirstEntry() {
        DICoActivity activity = Screen.start();

        assertEquals("German → Polish", Screen.direction(activity));
        // With nothing typed, the list starts at the main dictionary's first entry, ab, translated
        // as od.
        assertEquals("ab", Screen.row(activity, 0, 1));
        assertEquals("od", Screen.row(activity, 0, 2));
    }

    @Test
    public void typingShowsTheFirstGuessWithItsTranslations() {
        DICoActivity activity = Screen.start();

        Screen.type(activity, "hau");

        assertEquals("das Haus [haʊ̯s]", Screen.row(activity, 0, 1));
        assertEquals("dom, budynek", Screen.row(activity, 0, 2));
        // Main-language entries show their pronunciation in this colour, and the other language's
        // entries in 0xFF2E7D32.
        assertEquals(0xFF3366CC, Screen.pronunciationColor(activity, 0));
        assertTrue(Start.isFound(activity));
    }

    @Test
    public void aWordOnlyTheOtherDictionaryHasSwitchesTheDirection() {
        DICoActivity activity = Screen.start();

        // kot is not a German entry but the Polish dictionary has it, so with bidirectional search
        // left as it starts, the screen turns to Polish → German.
        Screen.type(activity, "kot");

        assertEquals("Polish → German", Screen.direction(activity));
        assertFalse(activity.presenter.isMainLanguage());
        assertEquals("kot [kɔt]", Screen.row(activity, 0, 1));
        assertEquals("die Katze, der Kater", Screen.row(activity, 0, 2));
        assertEquals(0xFF2E7D32, Screen.pronunciationColor(activity, 0));
        assertTrue(Start.isFound(activity));
    }

    @Test
    public void noSwitchWhenBidirectionalSearchIsOffOrNeitherHasTheWord() {
        DICoActivity activity = Screen.start();

        Screen.type(activity, "xyz");
        assertEquals("German → Polish", Screen.direction(activity));
        assertFalse(Start.isFound(activity));

        // The live AppPrefs instance that the activity reads; with this off, kot stays unfound in
        // German instead of switching.
        AppPrefs.instance.preferences.edit().putBoolean("bidirectionalSearch", false).apply();
        Screen.type(activity, "kot");
        assertEquals("German → Polish", Screen.direction(activity));
        assertFalse(Start.isFound(activity));
    }

    @Test
    public void theMenuSwitchesTheDirectionAndSearchesAgain() {
        DICoActivity activity = Screen.start();
        Screen.type(activity, "Haus");

        // switch_cat flips the direction and searches Haus again in the Polish dictionary, which
        // lacks it; language_button_cat below flips it back.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.switch_cat));
        Screen.idle();
        assertEquals("Polish → German", Screen.direction(activity));
        assertFalse(Start.isFound(activity));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.language_button_cat));
        Screen.idle();
        assertEquals("German → Polish", Screen.direction(activity));
        assertEquals("das Haus [haʊ̯s]", Screen.row(activity, 0, 1));
        assertTrue(Start.isFound(activity));
    }
}
