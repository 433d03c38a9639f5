/*
 * Shows dictionary entries in a RecyclerView, one row per entry, with the adapter position used as
 * the index's page*1000+offset number. The constructor resolves theme colours, margins and the
 * font once, and each holder applies them when it is created. Binding turns an entry into HTML for
 * the first line and plain text in the other language for the second. Clicks and long clicks pass
 * the row position to an optional HistoryItemListener.
 */
package dico.lookup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedor.dico_ger_pol.R;

import java.util.Vector;

import format.EntryFormat;

/**
 * {@link RecyclerView.Adapter} that displays the entries of a {@link DictionaryIndex}.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultHolder> {
    
    /**
     * Not final, so it can be reassigned after construction. Each ResultHolder reads it once when
     * created, so a change only affects holders made afterwards.
     */
    public int baseTextSize;
    /**
     * Added to baseTextSize, in sp, for both text lines.
     */
    public final int fontSizeDelta;
    public final HistoryItemListener listener;
    /**
     * Colour strings spliced into the HTML that EntryFormat.toHtml builds for pronunciation
     * markup.
     */
    public final String pronunciation1Color;
    public final String pronunciation2Color;
    /**
     * A holder uses the large margin when baseTextSize is above 0 and the normal one otherwise.
     */
    public final int itemMargin;
    public final int itemMarginLarge;
    /**
     * Null for subclasses that serve their own items.
     */
    public final DictionaryIndex dictionary;
    public final Typeface typeface;

    /**
     * dictionary may be null when a subclass supplies its own items; the constructor never reads
     * it.
     */
    public ResultAdapter(Context context, DictionaryIndex dictionary, int baseSize, HistoryItemListener listener) {
        this.dictionary = dictionary;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSansCondensed.ttf");
        baseTextSize = baseSize;
        this.listener = listener;
        TypedValue pro1 = new TypedValue();
        TypedValue pro2 = new TypedValue();

        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.pronunciation1Color, pro1, true);
        theme.resolveAttribute(R.attr.pronunciation2Color, pro2, true);

        // A '#' is prefixed to the hex of the resolved colour int. For example 0xFF336699 becomes
        // "#ff336699", with alpha first.
        pronunciation1Color = '#' + Integer.toHexString(pro1.data);
        pronunciation2Color = '#' + Integer.toHexString(pro2.data);
        // getDimension returns pixels as a float, and the cast drops the fraction.
        itemMargin = (int) context.getResources().getDimension(R.dimen.listItemMargin);
        itemMarginLarge = (int) context.getResources().getDimension(R.dimen.listItemMarginLarge);
        this.fontSizeDelta = context.getResources().getInteger(R.integer.listItemFontSize);
    }
    
    @Override
    public final ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ResultHolder(view);
    }
    
    /**
     * Counts as if every page but the last held 1000 positions. With 3 pages and a last page of
     * 250 entries it returns 2*1000+250 = 2250.
     */
    @Override
    public int getItemCount() {
        // RecyclerView calls this to determine how many items the adapter is backing up
        Vector<Vector<String>> pages = dictionary.pages;
        // lastPage is the same Vector that loadPage fills, so its size is correct right after
        // loading.
        Vector<String> lastPage = pages.elementAt(pages.size() - 1);
        if (lastPage.isEmpty())
            dictionary.loadPage(pages.size() - 1);
        
        return (lastPage.size() + ((pages.size() - 1) * 1000));
    }
    
    /**
     * Subclasses override this to return their own item type. The base version delegates to
     * getWord's page*1000+offset decoding.
     */
    public Object getItem(final int item) {
       return this.dictionary.getWord(item);
    }
    
    @Override
    public void onBindViewHolder(final ResultHolder holder, final int position) {
        // Update the views (TextViews in this case) to reflect data for the item at position
        final String originalWord = (String) getItem(position);
        // The language flag of this index picks the markup for the first line. The second line
        // uses the opposite flag.
        final String formattedToDictionary = EntryFormat.toHtml(originalWord, dictionary.mainLanguage, pronunciation1Color, pronunciation2Color);
        Spanned styledContent;
        // The two-argument Html.fromHtml exists from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
           styledContent = Html.fromHtml(formattedToDictionary, Html.FROM_HTML_MODE_LEGACY);
        else
           styledContent = Html.fromHtml(formattedToDictionary);
        holder.primaryText.setText(styledContent);
        String word2 = EntryFormat.toPlainText(originalWord, !dictionary.mainLanguage);
        holder.secondaryText.setText(word2);
    }
    
    /**
     * Holds the two text lines of a row and forwards clicks on the whole row view.
     */
    public final class ResultHolder extends RecyclerView.ViewHolder 
            implements View.OnClickListener, View.OnLongClickListener {
        
        public final TextView primaryText;
        public final TextView secondaryText;
        
        public ResultHolder(final View view) {
            super(view);

            primaryText = view.findViewById(R.id.list_value1);
            primaryText.setTypeface(typeface); // for Dejavu font
            secondaryText = view.findViewById(R.id.list_value2);
            secondaryText.setTypeface(typeface);
            
            // Text size is fixed at creation from baseTextSize + fontSizeDelta.
            primaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize + fontSizeDelta);
            secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize + fontSizeDelta);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            
            // These casts require list_item to place both TextViews directly in a
            // LinearLayoutCompat.
            final LinearLayoutCompat.LayoutParams layoutParams1 = (LinearLayoutCompat.LayoutParams) primaryText.getLayoutParams();
            final LinearLayoutCompat.LayoutParams layoutParams2 = (LinearLayoutCompat.LayoutParams) secondaryText.getLayoutParams();
            final int margin = (baseTextSize > 0) ? itemMarginLarge : itemMargin;
            
            // The gap between the two lines is the margin applied to both of them.
            layoutParams1.bottomMargin = margin;
            layoutParams2.topMargin = margin;
            primaryText.setLayoutParams(layoutParams1);
            secondaryText.setLayoutParams(layoutParams2);
        }
        
        @Override
        public final void onClick(final View view) {
           // getAdapterPosition is the position at click time. It can be RecyclerView.NO_POSITION
           // (-1) while the layout is updating.
           if (listener != null) listener.onHistoryItemSelected(getAdapterPosition());
        }
        
        @Override
        public final boolean onLongClick(final View view) {
            // With no listener this returns false, so the long press is not consumed.
            return (listener != null) && listener.onItemLongClick(getAdapterPosition());
        }
    }
}
