/*
 * A host-side tool in the form of a test. main puts its arguments in the start.words property and
 * runs this class through JUnitCore. run() then launches DICoActivity, types each word key by key,
 * and prints the direction, whether the field shows its found state, and the rows on screen.
 * isFound is shared with SearchTest.
 */
package com.pelnedor.dico_universal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnedor.dico_ger_pol.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on the host (Robolectric): DICoActivity is started as Android's launcher starts
 * it, each word of the command line is typed into the search field, and after each the screen is
 * printed: the direction, the field's state and the rows.
 * Run: mvn -q test-compile exec:exec -Dwords="Haus kot xyz"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // JUnitCore builds the test itself and passes it no arguments, so the words travel through
        // a system property.
        System.setProperty("start.words", String.join(" ", args));
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        // Exit status is 0 only when every test passed, after each failure's trace has gone to
        // standard error.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        DICoActivity activity = Robolectric.buildActivity(DICoActivity.class, launch).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println("started: " + activity.languageMenuItem.getTitle());

        // An empty or blank property splits to a single empty word, which the check below skips;
        // "Haus kot xyz" gives three words.
        for (String word : System.getProperty("start.words", "").trim().split("\\s+")) {
            if (word.isEmpty())
                continue;
            activity.editText.getText().clear();
            for (char c : word.toCharArray()) {
                activity.editText.getText().append(c);
                shadowOf(getMainLooper()).idle();
            }
            System.out.println();
            System.out.println("typed \"" + word + "\": " + activity.languageMenuItem.getTitle() + ", "
                    + (isFound(activity) ? "found" : "not found"));
            RecyclerView list = activity.recyclerView;
            // Only the rows laid out on screen are printed, not the whole list.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                System.out.println("  " + ((TextView) row.findViewById(R.id.list_value1)).getText()
                        + "  |  " + ((TextView) row.findViewById(R.id.list_value2)).getText());
            }
        }
    }

    /** the field shows its found state (setEditBackground) */
    public static boolean isFound(DICoActivity activity) {
        // Drawables loaded from the same resource share a ConstantState, so identity tells whether
        // the background came from apptheme_edit_text_holo_dark; any other background counts as
        // not found.
        return activity.editText.getBackground().getConstantState()
                == activity.getResources().getDrawable(R.drawable.apptheme_edit_text_holo_dark).getConstantState();
    }
}
