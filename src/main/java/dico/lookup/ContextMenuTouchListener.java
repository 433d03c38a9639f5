/*
 * Records which action the next row click of an IconContextMenu carries out. A touch on a view
 * inside a row writes this listener's action into the menu shared through the adapter, and the
 * list's following row click then acts on it. When several views are touched, the last one wins.
 */
package dico.lookup;

import android.view.MotionEvent;
import android.view.View;

import com.pelnedor.dico_universal.IconContextMenu;

/**
 * A touch on a context menu row's text makes the row click that follows a copy.
 */
public class ContextMenuTouchListener implements View.OnTouchListener {
    public final IconContextMenu.IconContextMenuAdapter adapter;
    public final IconContextMenu.ItemAction action;

    public ContextMenuTouchListener(IconContextMenu.IconContextMenuAdapter a) {
        this(a, IconContextMenu.ItemAction.COPY);
    }

    protected ContextMenuTouchListener(IconContextMenu.IconContextMenuAdapter a, IconContextMenu.ItemAction touchAction) {
        adapter = a;
        action = touchAction;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        adapter.menu.action = action;
        // Not consumed, so the list still sees the row click.
        return false;
    }
}
