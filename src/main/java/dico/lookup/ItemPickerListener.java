package dico.lookup;

import android.content.DialogInterface;

import com.pelnedor.dico_universal.IconContextMenu;

public final class ItemPickerListener implements DialogInterface.OnClickListener {
    public final IconContextMenu owner;
    
    public ItemPickerListener(IconContextMenu menu) {
        owner = menu;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int item) {
        // item is the dialog row index. The listener gets the menu item's own id plus the
        // menu's action and extras, and nothing happens without a listener.
        IconContextMenu.ContextMenuItem menuItem = (IconContextMenu.ContextMenuItem) owner.adapter.getItem(item);
        if (owner.listener != null) {
            owner.listener.onItemClick(menuItem.id, owner.action, owner.extras);
        }
    }
}
