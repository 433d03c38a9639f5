/*
 * Robolectric tests of the context menu that a result row opens. open types a query, clicks the
 * first row, lets queued work run and takes the menu's ListView out of the dialog fragment tagged
 * "ContextMenuDialogFragment". text reads a menu row's label, and clipboard reads the copied text.
 * touchAndClick sends a touch to one view of a row before it clicks the row, because the touch
 * listeners only set the action that the click then performs.
 */
package com.pelnedor.dico_universal;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelnedor.dico_ger_pol.R;

import dico.lookup.AppPrefs;
import dico.lookup.HistoryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContextMenuTest {

    @Before
    public void setUp() {
        Screen.reset();
    }

    /** the menu of the first row, opened by a click */
    public static ListView open(DICoActivity activity, String query) {
        Screen.type(activity, query);
        activity.recyclerView.getChildAt(0).performClick();
        Screen.idle();
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ContextMenuDialogFragment");
        return ((AlertDialog) menu.getDialog()).getListView();
    }

    public static String text(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.contextMenuTextView)).getText().toString();
    }

    /** touches a view of a row, then clicks the row, as a finger does */
    public static void touchAndClick(ListView list, int row, int viewId) {
        View view = list.getChildAt(row);
        long now = SystemClock.uptimeMillis();
        view.findViewById(viewId).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Clicking without the touch first would run the action last set in the menu, not the one
        // for this view.
        list.performItemClick(view, row, list.getItemIdAtPosition(row));
        Screen.idle();
    }

    public static String clipboard(DICoActivity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, which the copy action replaced.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aClickOpensTheTranslationsWithCopyAll() {
        ListView list = open(Screen.start(), "Haus");

        assertEquals(3, list.getChildCount());
        assertEquals("Copy all", text(list, 0));
        assertEquals("dom {m}", text(list, 1));
        assertEquals("budynek {m}", text(list, 2));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.imageViewSearch).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.imageViewSearch).getVisibility());
    }

    @Test
    public void touchingATranslationCopiesItWithItsArticle() {
        DICoActivity activity = Screen.start();
        ListView list = open(activity, "kot");

        touchAndClick(list, 2, R.id.contextMenuTextView);

        assertEquals("der Kater", clipboard(activity));
        assertEquals("Copied: der Kater", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyAllCopiesTheTranslationsJoined() {
        DICoActivity activity = Screen.start();
        ListView list = open(activity, "kot");

        touchAndClick(list, 0, R.id.contextMenuTextView);

        assertEquals("die Katze, der Kater", clipboard(activity));
    }

    @Test
    public void theSearchIconLooksTheTranslationUpInTheOtherDirection() {
        DICoActivity activity = Screen.start();
        ListView list = open(activity, "Haus");

        touchAndClick(list, 1, R.id.imageViewSearch);

        assertEquals("Polish → German", Screen.direction(activity));
        assertEquals("dom", activity.editText.getText().toString());
        assertEquals("dom [dɔm]", Screen.row(activity, 0, 1));
    }

    @Test
    public void storeToHistoryInHistoryModeThree() {
        DICoActivity activity = Screen.start();
        AppPrefs.instance.preferences.edit().putString("historyMode", "3").apply();
        ListView list = open(activity, "Haus");
        assertEquals("Store to history", text(list, 0));

        touchAndClick(list, 0, R.id.contextMenuTextView);

        ArrayList<HistoryItem> entries = activity.presenter.history.getEntries();
        assertEquals(1, entries.size());
        assertTrue(entries.get(0).text.startsWith("Haus {n}"));
        assertTrue(entries.get(0).isMain);
    }

    @Test
    public void onlyTheItemClickModesGestureOpensTheMenu() {
        DICoActivity activity = Screen.start();
        Screen.type(activity, "Haus");

        assertFalse(activity.recyclerView.getChildAt(0).performLongClick());
        Screen.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ContextMenuDialogFragment"));

        AppPrefs.instance.preferences.edit().putString("itemClickMode", "1").apply();
        activity.recyclerView.getChildAt(0).performClick();
        Screen.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ContextMenuDialogFragment"));

        assertTrue(activity.recyclerView.getChildAt(0).performLongClick());
        Screen.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ContextMenuDialogFragment").isAdded());
    }
}
