/*
 * Shows the saved search history in a list and returns the tapped entry to the calling activity.
 * onCreate loads preferences, applies locale and night mode, then sets up the RecyclerView.
 * onResume reads the entries from SearchHistory and attaches a fresh HistoryAdapter each time, so
 * the list reflects changes made while paused. A menu item asks for confirmation before clearing
 * all history. Tapping a row puts the entry text and a primary-language flag into the result
 * intent and finishes.
 */
package com.pelnedor.dico_universal;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dico.lookup.AppPrefs;
import dico.lookup.ClearCancelListener;
import dico.lookup.ClearHistoryListener;
import dico.lookup.HistoryAdapter;
import dico.lookup.HistoryItem;
import dico.lookup.HistoryItemListener;
import dico.lookup.LocaleActivity;
import dico.lookup.SearchHistory;
import dico.util.Entries;

import com.pelnedor.dico_ger_pol.R;

import java.util.ArrayList;

public class HistoryActivity extends LocaleActivity implements HistoryItemListener
{
	public SearchHistory historyStore;
	public ArrayList<HistoryItem> history;
	public RecyclerView         listView;
	public AppPrefs settings;
	/**
	 * Refers to this instance; it is set in onCreate and passed to the dialog builder and to
	 * ClearHistoryListener.
	 */
	public HistoryActivity      activity;

	@Override
  public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		activity = this;

		settings = AppPrefs.getInstance(this.getApplicationContext());
		historyStore = new SearchHistory(settings);
		// An empty string is passed to setLocale when no locale is stored.
		setLocale(settings.preferences.getString("locale", ""));
		setNightMode (settings.getNightMode());

		setContentView(R.layout.activity_history);

		ActionBar ab = getSupportActionBar();

		if (ab != null) 
		{
			// Show custom view, home icon and title
			ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
			ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
			ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_TITLE);

			ab.setIcon(R.mipmap.ic_launcher_actionbar);
			String actionBarTitle = getResources().getString(R.string.title_activity_history);
			ab.setTitle(actionBarTitle);
		}

		// listView is assigned only here; onResume, which Android calls after onCreate, relies on
		// it.
		listView = findViewById(R.id.listView1);

		listView.setLayoutManager(new LinearLayoutManager(this));

		listView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.history, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		switch (id)
		{
			case R.id.clear_all: 
		  {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);

				Resources res = getResources();
				builder.setTitle(res.getString(R.string.history_dialog_title));
				builder.setMessage(res.getString(R.string.history_dialog_message));
				// Not cancelable, so the dialog closes only through one of its two buttons.
				builder.setCancelable(false);
				builder.setNegativeButton(res.getString(R.string.history_dialog_no), new ClearCancelListener());
				builder.setPositiveButton(res.getString(R.string.history_dialog_yes), new ClearHistoryListener(activity));

				Dialog dialog = builder.create();
				dialog.show();
				return true;
		  }
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Reloaded on every resume and replacing history, so the positions passed to
		// onHistoryItemSelected index this latest list.
		history = historyStore.getEntries();
		HistoryAdapter adapter = new HistoryAdapter(this, history, settings.getFontSize(), this);

		listView.setAdapter(adapter);
	}

	@Override
	public void onHistoryItemSelected(int position)
	{
		Intent intent = new Intent();
		intent.putExtra("HISTORY_DATA", Entries.toHistoryData(history.get(position).text));

		// A cached value of -1 is treated as unset and replaced by getLastIndex().
		int lastIndex = historyStore.lastIndex;
		if (lastIndex == -1)
		{
			lastIndex = historyStore.getLastIndex();
		}

		// History entries are kept in a ring of 250 slots
		int mainIndex =  (position % 250);

		// Row positions count back from the newest slot: with lastIndex 10, position 3 gives slot
		// 7, while position 12 gives -2, which wraps to 248.
		mainIndex = lastIndex - mainIndex;
		if (mainIndex < 0)
		{
			mainIndex += 250;
		}
		
		// isMainAt reads the ring slot computed above, not the list position.
		boolean isPrimary = historyStore.isMainAt(mainIndex);

		intent.putExtra("HISTORY_MAIN_LANGUAGE", isPrimary);

		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Returning false reports that long clicks are not handled here.
	 */
	@Override
	public boolean onItemLongClick(int position) { return false; }
}
