/*
 * Robolectric tests of the settings screen, its unsaved-changes warning and how the main screen
 * applies settings. open starts PreferencesActivity through the main screen's menu, checks the
 * request code, builds that activity and returns its fragment by tag. stored reads the shared
 * AppPrefs instance, which must already exist, as it does once a screen has started. tearDown
 * restores the default night mode and Locale because the tests change them for the whole process.
 */
package com.pelnedor.dico_universal;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.InputType;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import com.pelnedor.dico_ger_pol.R;

import dico.lookup.AppPrefs;
import dico.lookup.LocaleActivity;
import dico.lookup.PreferenceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    public final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        Screen.reset();
    }

    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Locale.setDefault(locale);
    }

    public static PreferenceFragment open(DICoActivity main) {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.preferences_cat));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class, started.intent).setup().get();
        Screen.idle();
        return (PreferenceFragment) activity.getSupportFragmentManager().findFragmentByTag("PreferenceFragment");
    }

    public static SharedPreferences stored() {
        return AppPrefs.instance.preferences;
    }

    @Test
    public void theControlsHoldTheStoredValuesAndSaveStoresThem() {
        DICoActivity main = Screen.start();
        // The values are stored before the screen opens, so the controls must start from them.
        // "en" sits at position 3 of locale_values, and nightMode falls back to its default 2.
        stored().edit().putString("locale", "en").putString("fontSize", "3").putString("historyMode", "4")
                .putString("trailingDelay", "2").putString("itemClickMode", "1")
                .putBoolean("bidirectionalSearch", false).apply();
        PreferenceFragment preferences = open(main);

        assertEquals(3, preferences.locale.getSelectedItemPosition());
        assertEquals(2, preferences.nightMode.getSelectedItemPosition());
        assertEquals(3, preferences.fontSize.getSelectedItemPosition());
        assertEquals(1, preferences.itemClickMode.getSelectedItemPosition());
        assertEquals(4, preferences.historyMode.getSelectedItemPosition());
        assertEquals(2, preferences.trailingDelay.getSelectedItemPosition());
        assertFalse(preferences.enableSuggestions.isChecked());
        assertFalse(preferences.bidirectionalSearch.isChecked());
        // Nothing has changed yet, so the initial selections that the tags guard against were not
        // counted.
        assertFalse(preferences.hasUnsavedChanges);

        preferences.locale.setSelection(0);
        preferences.fontSize.setSelection(5);
        preferences.enableSuggestions.performClick();
        Screen.idle();
        assertTrue(preferences.hasUnsavedChanges);
        // Changes set the flag but store nothing until Save.
        assertEquals("3", stored().getString("fontSize", "0"));

        preferences.getView().findViewById(R.id.save).performClick();
        assertFalse(preferences.hasUnsavedChanges);
        // Position 0 of locale_values is stored as "", and historyMode keeps its earlier "4".
        assertEquals("", stored().getString("locale", "?"));
        assertEquals("5", stored().getString("fontSize", "0"));
        assertEquals("4", stored().getString("historyMode", "0"));
        assertTrue(stored().getBoolean("enableSuggestions", false));
        assertFalse(stored().getBoolean("bidirectionalSearch", true));
    }

    @Test
    public void backWithUnsavedChangesWarnsAndOnlyDiscardLeaves() {
        PreferenceFragment preferences = open(Screen.start());
        PreferencesActivity activity = (PreferencesActivity) preferences.requireActivity();

        // The toggle marks a change, so back opens the warning instead of leaving, and the
        // negative button keeps the screen open.
        preferences.bidirectionalSearch.performClick();
        activity.onBackPressed();
        Screen.idle();
        DialogFragment warning = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PreferencesWarningDialogFragment");
        ((AlertDialog) warning.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Screen.idle();
        warning = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PreferencesWarningDialogFragment");
        ((AlertDialog) warning.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idle();
        // After discard the screen finishes, and bidirectionalSearch still reads its default true,
        // so nothing was written.
        assertTrue(activity.isFinishing());
        assertTrue(stored().getBoolean("bidirectionalSearch", true));
    }

    @Test
    public void backWithoutChangesLeaves() {
        PreferenceFragment preferences = open(Screen.start());

        // With no unsaved change, back leaves at once, without a dialog.
        preferences.requireActivity().onBackPressed();

        assertTrue(preferences.requireActivity().isFinishing());
    }

    @Test
    public void theMainScreenTakesTheNewSettingsOnReturn() {
        DICoActivity main = Screen.start();
        Screen.type(main, "Haus");
        main.onOptionsItemSelected(new RoboMenuItem(R.id.preferences_cat));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The settings change while the settings screen is open, and the main screen applies them
        // on return even for RESULT_CANCELED.
        stored().edit().putString("fontSize", "4").putBoolean("enableSuggestions", true).apply();

        shadowOf(main).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, null);
        Screen.idle();

        TextView first = main.recyclerView.getChildAt(0).findViewById(R.id.list_value1);
        assertEquals("das Haus [haʊ̯s]", first.getText().toString());
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, main.getResources().getDisplayMetrics());
        // fontSize 4 on top of listItemFontSize gives 20 sp, and enabling suggestions leaves the
        // plain TYPE_CLASS_TEXT input type.
        assertEquals(sp, first.getTextSize(), 0.01);
        assertEquals(InputType.TYPE_CLASS_TEXT, main.editText.getInputType());
        assertTrue(Start.isFound(main));
    }

    @Test
    public void nightModeAndLocaleTakeEffectWhenTheScreenStarts() {
        // Stored before the main screen starts: nightMode 0 must become MODE_NIGHT_YES, and "de"
        // must become both the default Locale and the screen's configuration locale.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("nightMode", "0").putString("locale", "de").apply();

        DICoActivity main = Screen.start();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", main.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void freshInstallDefaultsAndTheNightModeMapping() {
        AppPrefs settings = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        // The asserted values are AppPrefs' defaults: 2 for night mode, main language on, delay 1
        // and 0 for the rest.
        assertEquals(2, settings.getNightMode());
        assertTrue(settings.isMainLanguage());
        assertEquals(1, settings.getTrailingDelay());
        assertEquals(0, settings.getFontSize());
        assertEquals(0, settings.getItemClickMode());
        assertEquals(0, settings.getHistoryMode());

        // setNightMode maps 0, 1 and 2 to YES, NO and FOLLOW_SYSTEM, in that order.
        int[] expected = {AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO,
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
        for (int mode = 0; mode < 3; mode++) {
            LocaleActivity.setNightMode(mode);
            assertEquals(expected[mode], AppCompatDelegate.getDefaultNightMode());
        }
    }
}
