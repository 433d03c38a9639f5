package dico.lookup;

import android.content.DialogInterface;

import com.pelnedor.dico_universal.HistoryActivity;

/**
 * A click handler whose onClick changes no state.
 */
public final class ClearCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int item) {
        int select_cancel_delete = HistoryActivity.DEFAULT_INDEX;
    }
}
