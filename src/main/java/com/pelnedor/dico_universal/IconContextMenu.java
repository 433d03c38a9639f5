/*
 * Holds the data behind a context menu: a list of ContextMenuItem rows served through
 * IconContextMenuAdapter, the listener to notify, the extras bundle to pass along and the chosen
 * action. The adapter renders each row from a recycled or newly inflated view. It sets the text
 * and shows the search icon only for items flagged showSearch. Both the text and the icon get
 * touch listeners that receive the adapter, and they reach this outer menu through its menu field.
 */
package com.pelnedor.dico_universal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dico.lookup.ContextMenuTouchListener;
import dico.lookup.SearchTouchListener;

import com.pelnedor.dico_ger_pol.R;

import java.util.ArrayList;

public final class IconContextMenu 
{
	public enum ItemAction
	{
		UNKNOWN, SEARCH, COPY
	}

	/**
	 * Starts as UNKNOWN until something sets it.
	 */
	public ItemAction action = ItemAction.UNKNOWN;
	public Bundle extras;

	public IconContextMenuOnClickListener listener = null;
	public final IconContextMenuAdapter adapter = new IconContextMenuAdapter();

	public static final class ContextMenuItem 
	{
		public final CharSequence text;
		public final boolean showSearch;
		/**
		 * getItemId returns this value, so it identifies the item instead of its position.
		 */
		public final int id;

		public ContextMenuItem(String text, boolean showSearch, int id)
		{
			this.text = text;
			this.showSearch = showSearch;
			this.id = id;
		}
	}

	public interface IconContextMenuOnClickListener 
	{
		public void onItemClick(int position, ItemAction action, Bundle extras);
	}

	public final class IconContextMenuAdapter extends BaseAdapter 
	{
		public final IconContextMenu menu = IconContextMenu.this;
		public final ArrayList<ContextMenuItem> items = new ArrayList<>();

		@Override
		public int getCount() 
		{
			return items.size();
		}

		@Override
		public Object getItem(int position)
		{
			return items.get(position);
		}

		@Override
		public long getItemId(int position) 
		{
			// Returns the item's own id, not its position, so the extras with negative ids stay
			// distinct from chunk items.
			return ((ContextMenuItem) getItem(position)).id;
		}

		@Override
		@SuppressLint("ClickableViewAccessibility")
		public View getView(final int position, View row, ViewGroup parent) 
		{
			final ContextMenuItem item = (ContextMenuItem) getItem(position);

			// A recycled row is reused when given; only a null row is inflated, with attachToRoot
			// false because the list attaches it itself.
			if (row == null) 
			{
				LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				row = inflater.inflate(R.layout.icon_context_menu_item, parent, false);
			}

			TextView textView = row.findViewById(R.id.contextMenuTextView);
			textView.setText(item.text);
			// Listeners are set again on each bind and receive the adapter rather than the item.
			textView.setOnTouchListener(new ContextMenuTouchListener(this));

			ImageView imageView = row.findViewById(R.id.imageViewSearch);
			// GONE rather than INVISIBLE, so items without search take no icon space.
			imageView.setVisibility(item.showSearch ? View.VISIBLE : View.GONE);
			imageView.setOnTouchListener(new SearchTouchListener(this));

			return row;
		}
	}
}
