/*
 * Empties the history on a dialog click and rebuilds the history list with a new adapter over the
 * now empty entry list.
 */
package dico.lookup;

import android.content.DialogInterface;

import com.pelnedor.dico_universal.HistoryActivity;

import java.util.ArrayList;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;
    
    public ClearHistoryListener(HistoryActivity historyActivity) {
        activity = historyActivity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int item) {
        SearchHistory history = activity.historyStore;
        // Only the stored length becomes 0. The words stay in the preferences, but getEntries
        // reads none while the length is 0.
        history.setLength(0);
        history.lastQuery = "";
        history.lastTranslation = "";
        ArrayList entries = activity.historyStore.getEntries();
        HistoryAdapter adapter = new HistoryAdapter(activity.activity, entries, activity.settings.getFontSize(), activity);
        activity.listView.setAdapter(adapter);
    }
}
