/*
 * Clears the search field when a touch goes down to the right of its right padding edge. If mode 2
 * is active, it first records the field text and the word at the last result position. It returns
 * false, so the field still handles the touch itself.
 */
package dico.lookup;

import android.text.method.TextKeyListener;
import android.view.MotionEvent;
import android.view.View;

import com.pelnedor.dico_universal.DICoActivity;

public final class ClearButtonTouchListener implements View.OnTouchListener {
    public final DICoActivity activity;
    
    public ClearButtonTouchListener(DICoActivity a) {
        activity = a;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // touch down on the right edge of the text field (the clear button)
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN
                && activity.editText.getWidth() - activity.editText.getPaddingRight() < (int) event.getX()) {
            LookupController presenter = activity.presenter;
            // The text is read into a String before TextKeyListener.clear empties the editable, so
            // the history gets the content as it was.
            String text = activity.editText.getText().toString();
            SearchHistory history = presenter.history;
            if (history.isModeActive(2)) {
                history.record(text, presenter.currentIndex.getWord(presenter.lastResultId), presenter.isMainLanguage());
            }
            TextKeyListener.clear(activity.editText.getText());
        }

        return false;
    }
}
