/*
 * Test helpers that launch DICoActivity as the launcher does, drain the main looper, type into the
 * search field and read the rows, pronunciation colour and direction on screen. Call reset before
 * launch to model a new process; each step that changes the screen idles the looper, so the
 * readers see finished work.
 */
package com.pelnedor.dico_universal;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.pelnedor.dico_ger_pol.R;

import dico.lookup.AppPrefs;
import dico.lookup.LookupController;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the app as the launcher starts it, and what its main screen shows.
 */
public final class Screen {

    /** a new process: the app's singletons start over */
    public static void reset() {
        // Only the in-memory singletons are dropped; no stored preference is cleared here.
        AppPrefs.instance = null;
        LookupController.instance = null;
    }

    public static ActivityController<DICoActivity> launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() drives create, start and resume and makes the activity visible; idle() then runs
        // what those steps posted.
        ActivityController<DICoActivity> controller = Robolectric.buildActivity(DICoActivity.class, launch).setup();
        idle();
        return controller;
    }

    public static DICoActivity start() {
        return launch().get();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** types the text key by key into the cleared search field */
    public static void type(DICoActivity activity, String text) {
        activity.editText.getText().clear();
        // One change per character, with the looper drained after each as keystrokes would arrive:
        // "hau" gives the field h, then ha, then hau.
        for (char c : text.toCharArray()) {
            activity.editText.getText().append(c);
            idle();
        }
    }

    /** the text of line 1 or 2 of a row on screen */
    public static CharSequence line(DICoActivity activity, int row, int line) {
        // getChildAt counts the rows laid out on screen, not adapter positions; any line other
        // than 1 reads list_value2.
        View view = activity.recyclerView.getChildAt(row);
        return ((TextView) view.findViewById(line == 1 ? R.id.list_value1 : R.id.list_value2)).getText();
    }

    /** line 1 or 2 of a row on screen */
    public static String row(DICoActivity activity, int row, int line) {
        return line(activity, row, line).toString();
    }

    /** the colour the first line of a row shows its pronunciation in */
    public static int pronunciationColor(DICoActivity activity, int row) {
        Spanned text = (Spanned) line(activity, row, 1);
        // Takes the first colour span; a line of plain text fails the cast, and a line with no
        // colour span fails on index 0.
        return text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    public static String direction(DICoActivity activity) {
        return activity.languageMenuItem.getTitle().toString();
    }
}
