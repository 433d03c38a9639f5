/*
 * Robolectric tests of when a query enters the history, and of the history screen. history reduces
 * each stored entry to its text before the first space, so "Haus {n} ..." reads "Haus", and every
 * entry must contain a space. Queries are recorded by the trailing timer, the Done and Enter keys,
 * the clear button, shrinking the field and leaving the app. The history screen lists entries
 * newest first and hands the picked one back.
 */
package com.pelnedor.dico_universal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedor.dico_ger_pol.R;

import dico.lookup.AppPrefs;
import dico.lookup.HistoryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void setUp() {
        Screen.reset();
    }

    public static List<String> history(DICoActivity activity) {
        List<String> words = new ArrayList<>();
        for (HistoryItem item : (ArrayList<HistoryItem>) activity.presenter.history.getEntries())
            words.add(item.text.substring(0, item.text.indexOf(' ')));
        return words;
    }

    /** waits up to 4 s for the trailing timer's thread */
    public static List<String> historyAfterPause(DICoActivity activity, List<String> expected) throws InterruptedException {
        // Polls 40 times with 100 ms sleeps, 4 s at most, because the timer runs on another
        // thread. The last reading is returned either way, so the caller's assertEquals reports a
        // mismatch.
        for (int i = 0; i < 40 && !history(activity).equals(expected); i++)
            Thread.sleep(100);
        return history(activity);
    }

    public static void pressDone(DICoActivity activity, String query) {
        Screen.type(activity, query);
        // IME_ACTION_DONE goes straight to the field's editor action handling, as the keyboard's
        // Done key would.
        activity.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void aQueryLeftStandingIsRecordedAndItsExtensionReplacesIt() throws InterruptedException {
        DICoActivity activity = Screen.start();
        // Value 0 makes the trailing delay (0 + 1) * 500 = 500 ms. The partial "Kin" is stored as
        // its entry "Kind", and the longer "Kinder" then replaces that entry instead of adding
        // one.
        AppPrefs.instance.preferences.edit().putString("trailingDelay", "0").apply();

        Screen.type(activity, "Kin");
        assertEquals(List.of("Kind"), historyAfterPause(activity, List.of("Kind")));

        Screen.type(activity, "Kinder");
        assertEquals(List.of("Kinder"), historyAfterPause(activity, List.of("Kinder")));
    }

    @Test
    public void theDoneKeyAndEnterRecordTheQuery() {
        DICoActivity activity = Screen.start();

        pressDone(activity, "Haus");
        assertEquals(List.of("Haus"), history(activity));

        // After Done stores "Haus", Enter down and up in historyMode 1 stores "Stadt" ahead of it,
        // newest first.
        AppPrefs.instance.preferences.edit().putString("historyMode", "1").apply();
        Screen.type(activity, "Stadt");
        activity.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(List.of("Stadt", "Haus"), history(activity));
    }

    @Test
    public void theClearButtonRecordsTheQueryAndClearsTheField() {
        DICoActivity activity = Screen.start();
        Screen.type(activity, "Haus");

        long now = SystemClock.uptimeMillis();
        // A touch 20 px from the left edge leaves the text alone. A touch 20 px from the right
        // edge hits the clear button, which records "Haus" and empties the field.
        activity.editText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 5, 0));
        assertEquals("Haus", activity.editText.getText().toString());

        float x = activity.editText.getWidth() - 20;
        activity.editText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        assertEquals("", activity.editText.getText().toString());
        assertEquals(List.of("Haus"), history(activity));
    }

    @Test
    public void clearingTheFieldStoresTheLongestQuery() {
        DICoActivity activity = Screen.start();
        Screen.type(activity, "Kinde");

        // Deletes the last character five times, at index 4 down to 0, idling after each deletion.
        // "Kinde" shrinks to "", and only the longest query's entry, "Kinder", is kept.
        for (int length = 4; length >= 0; length--) {
            activity.editText.getText().delete(length, length + 1);
            Screen.idle();
        }

        assertEquals(List.of("Kinder"), history(activity));
    }

    @Test
    public void leavingTheAppStoresTheQueryButOpeningItsOwnScreenDoesNot() {
        ActivityController<DICoActivity> controller = Screen.launch();
        DICoActivity activity = controller.get();
        Screen.type(activity, "Haus");

        // Leaving for the app's own history screen records nothing; a later pause and stop that
        // leaves the app records "Haus".
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.history_cat));
        controller.pause().stop();
        assertEquals(List.of(), history(activity));

        controller.restart().start().resume();
        controller.pause().stop();
        assertEquals(List.of("Haus"), history(activity));
    }

    @Test
    public void theHistoryScreenListsNewestFirstAndReturnsThePickedEntry() {
        DICoActivity activity = Screen.start();
        // fontSize 2 is added to listItemFontSize. The 18 sp expected below and PreferencesTest's
        // 20 sp for a value of 4 both put that resource at 16 sp.
        AppPrefs.instance.preferences.edit().putString("fontSize", "2").apply();
        pressDone(activity, "Haus");
        pressDone(activity, "kot");
        // "kot" was found in the other dictionary, so the direction switched to Polish → German.
        assertEquals("Polish → German", Screen.direction(activity));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.history_cat));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HistoryActivity.class.getName(), started.intent.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, started.intent).setup().get();
        Screen.idle();

        RecyclerView list = history.listView;
        TextView newest = list.getChildAt(0).findViewById(R.id.list_value1);
        assertEquals("kot [kɔt]", newest.getText().toString());
        assertEquals("die Katze, der Kater",
                ((TextView) list.getChildAt(0).findViewById(R.id.list_value2)).getText().toString());
        assertEquals("das Haus [haʊ̯s]",
                ((TextView) list.getChildAt(1).findViewById(R.id.list_value1)).getText().toString());
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, history.getResources().getDisplayMetrics());
        assertEquals(sp, newest.getTextSize(), 0.01);

        list.getChildAt(1).performClick();
        // Picking row 1 finishes the screen and returns the entry's headword with its marker, as
        // Entries.toHistoryData gives it, together with its language flag.
        assertTrue(history.isFinishing());
        Intent picked = shadowOf(history).getResultIntent();
        assertEquals("Haus {n}", picked.getStringExtra("HISTORY_DATA"));
        assertTrue(picked.getBooleanExtra("HISTORY_MAIN_LANGUAGE", false));

        // Passing the result back switches to German → Polish and puts the bare headword in the
        // field.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, picked);
        Screen.idle();
        assertEquals("German → Polish", Screen.direction(activity));
        assertEquals("Haus", activity.editText.getText().toString());
        assertEquals("das Haus [haʊ̯s]", Screen.row(activity, 0, 1));
    }

    @Test
    public void clearAllAsksAndOnlyYesEmptiesTheList() {
        DICoActivity activity = Screen.start();
        pressDone(activity, "Haus");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Screen.idle();

        history.onOptionsItemSelected(new RoboMenuItem(R.id.clear_all));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog cannot be cancelled, so only its buttons close it. No keeps the single entry,
        // and Yes empties both the screen's list and the main screen's history.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.idle();
        assertEquals(1, history.listView.getAdapter().getItemCount());

        history.onOptionsItemSelected(new RoboMenuItem(R.id.clear_all));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idle();
        assertEquals(0, history.listView.getAdapter().getItemCount());
        assertEquals(List.of(), history(activity));
    }
}
