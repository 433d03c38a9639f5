/*
 * Shows a dialog listing menu actions for one dictionary entry passed in the arguments under
 * "entry". It splits the entry into chunks. It adds a store-to-history item when history mode is 3
 * and a copy-all item when there is more than one chunk, then one searchable item per chunk. The
 * hosting activity must implement IconContextMenuOnClickListener; it becomes the menu's listener,
 * and the fragment's arguments become the menu's extras. In portrait the dialog is widened to full
 * width when it starts.
 */
package com.pelnedor.dico_universal;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelnedor.dico_ger_pol.R;
import com.pelnedor.dico_universal.IconContextMenu.ContextMenuItem;

import dico.lookup.AppPrefs;
import dico.lookup.ItemPickerListener;
import dico.util.Entries;

import java.util.ArrayList;

public class IconContextMenuDialogFragment extends DialogFragment 
{
  public IconContextMenu.IconContextMenuOnClickListener listener;
  
	@Override
  public void onAttach(Context context) 
	{
    super.onAttach(context);
    
    try 
    {
      this.listener = (IconContextMenu.IconContextMenuOnClickListener) context;
    } 
    catch (ClassCastException e)
    {
      // Rethrown with the activity's name, so the error shows which host lacks the interface.
      throw new ClassCastException(requireActivity().toString() 
      		+ " must implement IconContextMenuOnClickListener");
    }
  }
  	
  @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) 
  {
    String entry = requireArguments().getString("entry");
    requireArguments().getBoolean("isPrimary");
    AppPrefs settings = AppPrefs.getInstance(requireActivity().getApplicationContext());
    
    IconContextMenu menu = new IconContextMenu();

    ArrayList<String> chunks = Entries.splitEntry(entry);

    // Negative ids mark the extra menu items
    if (settings.getHistoryMode() == 3) 
    {
    	menu.adapter.items.add(new ContextMenuItem(requireContext()
    			.getResources().getString(R.string.list_view_context_menu_store_to_history),
    			false, -2));
    }
    
    // If there are multiple chunks show extra "Copy all" button
    if (chunks.size() > 1)
    {
    	menu.adapter.items.add(new ContextMenuItem(requireContext()
    			.getResources().getString(R.string.list_view_context_menu_copy_all),
    			false, -1));    	
    }
    
    // Chunk ids start at 1, keeping them apart from the -1 and -2 extras; with two chunks and
    // history mode 3 the ids run -2, -1, 1, 2.
    int itemId = 1;
    for (String chunk : chunks)
    {
    	// Every chunk shows the search icon, while the extras do not.
    	ContextMenuItem item = new ContextMenuItem(chunk, true, itemId++);

    	menu.adapter.items.add(item);
    }
    
    // listener was set in onAttach, which runs before onCreateDialog.
    menu.listener = listener;
    menu.extras = getArguments();

    Context context = requireContext();
  
		String title = getResources().getString(R.string.list_view_context_menu_title); 

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		// Clicks go to ItemPickerListener, which receives the whole menu rather than only the
		// adapter.
		builder.setAdapter(menu.adapter, new ItemPickerListener(menu));

		return builder.create();
  }
  
	@Override
  public void onStart() 
	{
    super.onStart();
    
    if (getDialog() != null)
    {
    	// Only portrait widens the dialog; landscape keeps the default width.
    	if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) 
    	{
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The current window attributes are copied so that only the width changes.
        params.copyFrom(getDialog().getWindow().getAttributes());

        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setAttributes(params);
      }
    }
  }
}
