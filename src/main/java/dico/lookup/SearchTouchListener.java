/*
 * The copy listener's variant that sets SEARCH, so the following row click looks up the touched
 * translation.
 */
package dico.lookup;

import com.pelnedor.dico_universal.IconContextMenu;

/**
 * A touch on a context menu row's search icon makes the row click that follows a search.
 */
public final class SearchTouchListener extends ContextMenuTouchListener {

    public SearchTouchListener(IconContextMenu.IconContextMenuAdapter a) {
        super(a, IconContextMenu.ItemAction.SEARCH);
    }
}
