/*
 * Shows HistoryItem objects with ResultAdapter's holders, colours and fonts instead of dictionary
 * pages. Count, item lookup and binding are overridden, so the superclass never reads the null
 * dictionary passed to it.
 */
package dico.lookup;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import java.util.ArrayList;

import format.EntryFormat;

public final class HistoryAdapter extends ResultAdapter {
    public final ArrayList<HistoryItem> entries;
    
    public HistoryAdapter(Context context, ArrayList<HistoryItem> entries, int baseSize, HistoryItemListener listener) {
        // A null dictionary is fine here because every inherited method that reads it is
        // overridden below.
        super(context, null, baseSize, listener);
        this.entries = entries;
    }
    
    @Override
    public final int getItemCount() {
        return entries.size();
    }
    
    @Override
    public final Object getItem(int item) {
       return entries.get(item);
    }
    
    @Override
    public final void onBindViewHolder(ResultHolder holder, int position) {
        final HistoryItem entry = (HistoryItem) getItem(position);
        String word1 = entry.text;
        // Each entry keeps the language flag it was stored with. The first line is formatted for
        // that language and the second line for the opposite one.
        boolean mainLng = entry.isMain;
        String word1wrapped = EntryFormat.toHtml(word1, mainLng, pronunciation1Color, pronunciation2Color);
        final Spanned word1styled = Html.fromHtml(word1wrapped);
        holder.primaryText.setText(word1styled);
        
        String word2 = EntryFormat.toPlainText(word1, !mainLng);
        holder.secondaryText.setText(word2);
    }
}
