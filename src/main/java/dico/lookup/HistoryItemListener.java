/*
 * Callbacks that receive the adapter position of a clicked or long-clicked result row.
 */
package dico.lookup;

/**
 * Receives the clicks on the rows of a ResultAdapter.
 */
public interface HistoryItemListener {
    void onHistoryItemSelected(int position);

    boolean onItemLongClick(int position);
}
