/*
 * Runs the dictionary lookup screen. Each edit of the search field re-queries the shared
 * LookupController, refreshes the result list and tints the field red when nothing matches. The
 * text watcher, the stop hook, the editor action and the context menu feed the SearchHistory
 * according to its active modes. The options menu flips the main-language preference and rebuilds
 * the indexes and the adapter. Preferences and history are opened with startActivityForResult, and
 * four flags carry state across onActivityResult, onStop, onRestart and onResume, so returning
 * from those screens neither records history, counts a run nor repeats the refresh. onCreate also
 * bumps a run counter in preferences, starts ads initialization and loads the banner when
 * shouldShowAd allows.
 */
package com.pelnedor.dico_universal;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.text.style.CharacterStyle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.internal.view.SupportMenu;
import androidx.core.view.MenuCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import articles.Articles;

import com.pelnedor.dico_ger_pol.R;

import dico.lookup.AppPrefs;
import dico.lookup.ClearButtonTouchListener;
import dico.lookup.DictionaryIndex;
import dico.lookup.HistoryItemListener;
import dico.lookup.LocaleActivity;
import dico.lookup.LookupController;
import dico.lookup.NoOpAction;
import dico.lookup.ResultAdapter;
import dico.lookup.SearchActivity;
import dico.lookup.SearchHistory;
import dico.lookup.ShowAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.ads.lt;
import com.google.android.gms.internal.ads.s20;
import com.google.android.gms.internal.ads.xj;

import ads.client.o2_2;
import ads.client.p2_2;
import ads.client.q2_2;
import ads.client.r2_2;
import ads.client.r_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

/**
 * Main activity of the application
 * main entry point for the app
 * Here we have a view with a text edit input
 * and guesses for the current input will be displayed
 */
public class DICoActivity extends SearchActivity implements HistoryItemListener, IconContextMenu.IconContextMenuOnClickListener {

	/** the editable text field */
	public EditText editText;
	
	/** the guess list */
	public RecyclerView recyclerView;

	/** the controller to implement the guess behaviour */
	public LookupController presenter;

	/**
	 * Locale code read from the "locale" preference in onCreate, empty when unset, and applied
	 * again in onCreateOptionsMenu before the menu is inflated.
	 */
	public String locale;

	/**
	 * Set by onActivityResult to keep onResume from selecting all the query text and refocusing
	 * the field; onResume clears it again.
	 */
	public boolean resultsRefreshNeeded = false;
	/**
	 * Set by onActivityResult after it has already refreshed the results, so onResume skips
	 * setting up the adapter and searching again; it is reset on each onResume.
	 */
	public boolean resumeRefreshNeeded = false;
	/**
	 * True while a menu item has opened another screen, so onStop does not record the current
	 * query; onResume clears it.
	 */
	public boolean leavingForSubActivity = false;
	/**
	 * When true, the next onRestart neither counts a run nor updates the ad. A fresh onCreate and
	 * each sub-screen launch set it, and onRestart always clears it.
	 */
	public boolean skipRestartCheck = false;

	/**
	 * Null until onCreateOptionsMenu runs; updateLanguageIcon checks for that.
	 */
	public MenuItem languageMenuItem;

	/**
	 * Guards setupEditorAction so the editor listener is installed at most once, even though the
	 * method is called again after the preferences screen returns.
	 */
	public boolean editorActionAdded = false;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		int flags = intent.getFlags();

		// A launch that only brought an existing task to the front finishes this new instance at
		// once, before any settings, views or ads are set up.
		if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}

		// initialize the settings...
		settings = AppPrefs.getInstance(getApplicationContext());

		// Night mode and the locale are applied before setContentView so the layout is inflated
		// with them.
		LocaleActivity.setNightMode(settings.getNightMode());

		// Only a fresh start counts a run; a recreation with saved state does not.
		// skipRestartCheck keeps the first onRestart after it from counting another run.
		if (savedInstanceState == null) {
			AppPrefs prefs = AppPrefs.instance;
			int runNo = prefs.preferences.getInt("runNo", 0) + 1;
			SharedPreferences.Editor editor = prefs.preferences.edit();
			editor.putInt("runNo", runNo);
			editor.apply();
			skipRestartCheck = true;
		}

		locale = settings.preferences.getString("locale", "");
		setLocale(locale);

		setContentView(R.layout.main);

		String[] primaryArray = getResources().getStringArray(R.array.primary_articles);
		// Each resource array is padded or cut to exactly four slots. A two-entry array leaves
		// articles 3 and 4 null, and entries past the fourth are ignored.
		String[] primaryExpanded = new String[] {null, null, null, null};
		System.arraycopy(primaryArray, 0, primaryExpanded, 0, Math.min(primaryArray.length, 4));

		Articles.primaryArticle1 = primaryExpanded[0];
		Articles.primaryArticle2 = primaryExpanded[1];
		Articles.primaryArticle3 = primaryExpanded[2];
		Articles.primaryArticle4 = primaryExpanded[3];

		String[] secondaryArray = getResources().getStringArray(R.array.secondary_articles);
		String[] secondaryExpanded = new String[] {null, null, null, null};
		System.arraycopy(secondaryArray, 0, secondaryExpanded, 0, Math.min(secondaryArray.length, 4));

		Articles.secondaryArticle1 = secondaryExpanded[0];
		Articles.secondaryArticle2 = secondaryExpanded[1];
		Articles.secondaryArticle3 = secondaryExpanded[2];
		Articles.secondaryArticle4 = secondaryExpanded[3];

		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			LayoutInflater li = LayoutInflater.from(bar.getThemedContext());
			View v = li.inflate(R.layout.actionbar_view, null, false);

			bar.setCustomView(v);
			// Each setDisplayOptions call changes only the bit named in its mask, so the custom
			// view and the home icon end up both enabled.
			bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
			bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);

			bar.getCustomView().findViewById(R.id.language_button_cat);

			bar.setIcon(R.mipmap.ic_launcher_actionbar);
		}

		recyclerView = findViewById(R.id.listView1);

		// use a linear layout manager
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

		// load controller...
		if (LookupController.instance == null) {
			// The controller is a process-wide singleton built on the application context, so its
			// indexes and history survive activity recreation; only its listener is repointed to
			// this instance.
			LookupController.instance = new LookupController(getApplicationContext());
		}
		presenter = LookupController.instance;
		presenter.listener = this;
		presenter.setupAdapter(recyclerView);

		// Initialize ads
		NoOpAction initListener = new NoOpAction();
		// Under the lock on initializer.a: while c is set, the listener is just queued on b. If
		// neither c nor d is set, this call sets c, queues the listener and becomes the one that
		// starts initialization below. Otherwise a() is called on the spot.
		r2_2 initializer = r2_2.b();
		boolean startInitialization = false;
		synchronized (initializer.a) {
			if (initializer.c) {
				initializer.b.add(initListener);
			} else if (!initializer.d) {
				initializer.c = true;
				initializer.b.add(initListener);
				startInitialization = true;
			} else {
				initializer.a();
			}
		}

		// Only the caller that set c runs this block, under the lock on e. A RemoteException from
		// the first setup calls is logged, and the remaining initialization still runs.
		if (startInitialization) {
			synchronized (initializer.e) {
				try {
					initializer.e(this);
					initializer.f.F2(new q2_2(initializer));
					initializer.f.a3(new lt());
				} catch (RemoteException ex) {
					s20.h("MobileAdsSettingManager initialization failed", ex);
				}

				xj.b(this);

				// Initialization goes to one of two executors when the matching flag and the xj.F8
				// setting are both true, and otherwise runs on this thread.
				if ((Boolean) gl.a.d() && (Boolean) r_2.d.c.a(xj.F8)) {
					s20.b("Initializing on bg thread");
					l20.a.execute(new o2_2(initializer, this));
				} else if ((Boolean) gl.b.d() && (Boolean) r_2.d.c.a(xj.F8)) {
					l20.b.execute(new p2_2(initializer, this));
				} else {
					s20.b("Initializing on calling thread");
					initializer.d(this);
				}
			}
		}

		// The listed device ids are installed into the MobileAds request configuration before any
		// ad request is built.
		List<String> testDevices = Arrays.asList("E67BEA5F238B2B0F42A55792053E9FE4",
				"9FE0F39D9CAECA05B8AE7A6319F6D847", "A2D136030C59D904EC82F392B829E633");
		ArrayList<String> testDeviceIds = new ArrayList<>();
		testDeviceIds.addAll(testDevices);
		MobileAds.setRequestConfiguration(new RequestConfiguration(testDeviceIds));

		adView = findViewById(R.id.adView);
		// The banner starts hidden; onRestart makes it visible once adLoaded is set.
		adView.setVisibility(View.GONE);

		AdRequest.Builder requestBuilder = new AdRequest.Builder();
		adRequest = new AdRequest(requestBuilder);

		adView.setAdListener(new ShowAdListener(this));

		// adShown ensures the banner is requested at most once; if it is skipped here, onRestart
		// requests it later when shouldShowAd allows.
		if (shouldShowAd()) {
			adView.loadAd(adRequest);
			adShown = true;
		}

		editText = findViewById(R.id.edit_text);
		editText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public final void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public final void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public final void afterTextChanged(Editable s) {
				// remove character styles left behind by the input method
				String text = s.toString();
				
				Object spans[] = s.getSpans(0, s.length(), Object.class);

				for (Object span: spans) {
					if (span instanceof CharacterStyle)
						s.removeSpan(span);
				}

				// Suggestions are refreshed on every change, before the history bookkeeping below,
				// which may return early.
				updateSuggestions(text);

				// schedule a delayed history entry for the current query
				LookupController controller = presenter;
				SearchHistory history = controller.history;
				// With history mode 0 active, each keystroke cancels the pending timer and starts
				// a new one, so only a pause in typing records the query. A task is scheduled only
				// when the result at lastResultId has a word. The delay is (trailing delay + 1) *
				// 500 ms, so a trailing delay of 2 waits 1500 ms.
				if (history.isModeActive(0)) {
					Timer timer = controller.searchTimer;
					if (timer != null) {
						timer.cancel();
					}
					controller.searchTimer = new Timer();
					controller.lastQuery = text;
					String entry = controller.currentIndex.getWord(controller.lastResultId);
					if (entry != null) {
						LookupController.SearchTask task = controller.new SearchTask(text, entry,
								controller.isMainLanguage());
						controller.searchTimer.schedule(task,
								(((AppPrefs) history.store).getTrailingDelay() + 1) * 500);
					}
				}

				// remember the longest query and store it once the field is cleared
				// Keeps the longest query typed so far. A prefix of it, as while deleting, does
				// not replace it and returns early, skipping the reset at the end. For example,
				// "hous", "house", "hou" keeps "house", and clearing the field stores it.
				if (history.isModeActive(2)) {
					if (!text.equals("")) {
						if (!controller.longestQuery.equals("")
								&& controller.longestQuery.startsWith(text)) {
							return;
						}
						controller.longestQuery = text;
						controller.longestEntry = controller.currentIndex
								.getWord(controller.lastResultId);
						controller.longestLanguage = controller.isMainLanguage();
						return;
					}
					// Queries of one or two characters are never stored; with "ab" as the longest
					// query, clearing the field records nothing.
					if (!controller.longestQuery.equals("") && controller.longestQuery.length() > 2) {
						history.record(controller.longestQuery, controller.longestEntry,
								controller.longestLanguage);
					}
				}
				// Reached when the field is empty or history mode 2 is off, so with that mode off
				// the longest query is always forgotten.
				controller.longestQuery = "";
			}
		});

		editText.setOnTouchListener(new ClearButtonTouchListener(this));

		setupEditorAction();

		// initialize input type
		if (settings.preferences.getBoolean("enableSuggestions", false)) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		} else {
			editText.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		}

		// request focus to the edit text view
		editText.requestFocus();
	}

	/**
	 * searchAndScroll reports whether any guesses matched, and the field turns red when none did.
	 * The menu icon is refreshed if the search itself switched languages.
	 */
	public final void updateSuggestions(String text) {
		boolean foundGuesses = presenter.searchAndScroll(text, false, recyclerView);
		setEditBackground(foundGuesses);

		// the user just switched the language, so the language icon needs to be updated
		if (presenter.languageSwitched) {
			updateLanguageIcon();
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// restore the locale
		setLocale(locale);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);

		// AppCompat menus take the divider flag directly. Framework menus support it only from
		// Android P, so on older versions they get no dividers.
		if (menu instanceof SupportMenu)
			((SupportMenu) menu).setGroupDividerEnabled(true);
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
			MenuCompat.setGroupDividerEnabled(menu, true);

		languageMenuItem = menu.findItem(R.id.language_button_cat);

		// The icon and title follow the direction stored in settings each time the menu is built.
		if (settings.isMainLanguage()) {
			languageMenuItem.setIcon(R.drawable.language_button1);
			languageMenuItem.setTitle(R.string.language_button_title1);
		} else {
			languageMenuItem.setIcon(R.drawable.language_button2);
			languageMenuItem.setTitle(R.string.language_button_title2);
		}

		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {

		Intent intent;

		// Handle item selection
		switch (item.getItemId()) {
		case R.id.switch_cat:
		// Both items flip the "mainLanguage" preference. apply() updates the in-memory value at
		// once, so isMainLanguage reads the new direction right after. Indexes for that direction
		// are loaded if needed and selected, and the adapter is set up again before the current
		// query is searched anew.
		case R.id.language_button_cat: {
			// switch indices...
			LookupController switchController = presenter;
			AppPrefs switchPrefs = switchController.settings;
			boolean switchedLanguage = !switchPrefs.isMainLanguage();
			SharedPreferences.Editor editor = switchPrefs.preferences.edit();
			editor.putBoolean("mainLanguage", switchedLanguage);
			editor.apply();
			boolean mainLanguage = switchPrefs.isMainLanguage();
			switchController.ensureIndexes(mainLanguage);
			switchController.selectIndexes(mainLanguage);
			presenter.setupAdapter(recyclerView);

			updateLanguageIcon();

			String query = editText.getEditableText().toString();

			boolean foundGuesses = presenter.searchAndScroll(query, true, recyclerView);
			setEditBackground(foundGuesses);

			LookupController controller = presenter;
			// When the current query is the tracked longest query, its entry and language are
			// refreshed from the new direction, so clearing the field later stores the switched
			// result. With mode 2 off, the tracked query is dropped.
			if (!controller.history.isModeActive(2)) {
				controller.longestQuery = "";
			} else if (!controller.longestQuery.equals("") && controller.longestQuery.equals(query)) {
				controller.longestQuery = query;
				controller.longestEntry = controller.currentIndex.getWord(controller.lastResultId);
				controller.longestLanguage = controller.isMainLanguage();
			}

			return true;
		}
		case R.id.rate_app_cat:
			// Both flags keep this trip out of the app from recording the query in onStop and from
			// counting a run in onRestart.
			leavingForSubActivity = true;
			skipRestartCheck = true;

			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getResources().getString(R.string.market_link)));

			try {
				// Without an app that can open the store link, the exception is dropped and the
				// item still counts as handled.
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// no app can open the store link
			}

			return true;
		case R.id.history_cat:
			leavingForSubActivity = true;
			skipRestartCheck = true;

			intent = new Intent(this, HistoryActivity.class);
			// Request code 1001 marks the history screen and 1000 the preferences screen;
			// onActivityResult branches on them.
			startActivityForResult(intent, 1001);
			return true;

		case R.id.preferences_cat:
			leavingForSubActivity = true;
			skipRestartCheck = true;

			intent = new Intent(this, PreferencesActivity.class);
			startActivityForResult(intent, 1000);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returning from preferences re-selects the indexes and builds a fresh ResultAdapter, so a
		// changed font size takes effect.
		if (requestCode == 1000) {
			// preferences have changed here...
			LookupController controller = presenter;
			RecyclerView view = recyclerView;
			AppPrefs prefs = controller.settings;

			controller.selectIndexes(prefs.isMainLanguage());

			// rebuild the adapter with the current font size
			Context context = view.getContext();
			DictionaryIndex index = controller.currentIndex;
			ResultAdapter adapter = new ResultAdapter(context, index, prefs.getFontSize(), controller.listener);
			adapter.baseTextSize = prefs.getFontSize();
			view.setAdapter(adapter);

			// change the input type if the prefs have changed
			if (settings.preferences.getBoolean("enableSuggestions", false)) {
				editText.setInputType(InputType.TYPE_CLASS_TEXT);
			} else {
				editText.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			}

			// search again
			updateSuggestions(editText.getText().toString());

			// skip the refresh in onResume
			resultsRefreshNeeded = true;
			resumeRefreshNeeded = true;

			// setupEditorAction installs the editor listener only if it is not there yet, so
			// enabling the search history mode in preferences takes effect now.
			setupEditorAction();
		} else if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
			// a history entry was picked
			LookupController controller = presenter;
			RecyclerView view = recyclerView;
			AppPrefs prefs = controller.settings;

			// A picked history entry rebuilds the adapter the same way, then switches direction if
			// the entry was recorded in the other language.
			controller.selectIndexes(prefs.isMainLanguage());

			// rebuild the adapter with the current font size
			Context context = view.getContext();
			DictionaryIndex index = controller.currentIndex;
			ResultAdapter adapter = new ResultAdapter(context, index, prefs.getFontSize(), controller.listener);
			adapter.baseTextSize = prefs.getFontSize();
			view.setAdapter(adapter);

			// search again
			String query = data.getStringExtra("HISTORY_DATA");
			// A missing language extra counts as the main language.
			boolean queryLanguage = data
					.getBooleanExtra("HISTORY_MAIN_LANGUAGE", true);

			if (presenter.isMainLanguage() != queryLanguage) {
				LookupController switchController = presenter;
				AppPrefs switchPrefs = switchController.settings;
				boolean switchedLanguage = !switchPrefs.isMainLanguage();
				SharedPreferences.Editor editor = switchPrefs.preferences.edit();
				editor.putBoolean("mainLanguage", switchedLanguage);
				editor.apply();
				boolean mainLanguage = switchPrefs.isMainLanguage();
				switchController.ensureIndexes(mainLanguage);
				switchController.selectIndexes(mainLanguage);
				presenter.setupAdapter(recyclerView);
				updateLanguageIcon();
			}

			if (query != null) {
				if (query.equals("")) {
					// Clearing the field fires the text watcher with an empty string, which may
					// store the longest query before the picked one is shown.
					TextKeyListener.clear(editText.getText());
				} else {
					// Every occurrence of the four article strings is removed from the query
					// before it is shown. setText then runs the watcher, which searches for the
					// result.
					query = query.replace(Articles.articleA, "");
					query = query.replace(Articles.articleB, "");
					query = query.replace(Articles.articleC, "");
					query = query.replace(Articles.articleD, "");

					editText.setText(query);
				}

				// The cursor is placed after the last character of the stripped query. Because
				// resultsRefreshNeeded stays false in this branch, onResume then selects the whole
				// text.
				editText.setSelection(query.length());
			}

			// skip the refresh in onResume
			resumeRefreshNeeded = true;
		} else if (requestCode == 1001) {
			// A cancelled history screen leaves resumeRefreshNeeded false, so onResume still sets
			// up the adapter and searches, but it does not select the text.
			resultsRefreshNeeded = true;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public final void setEditBackground(boolean foundGuesses) {
		// The red drawable marks a query with no guesses; both come from the same theme.
		if (foundGuesses) {
			editText.setBackground(getResources().getDrawable(R.drawable.apptheme_edit_text_holo_dark));
		} else {
			editText.setBackground(getResources().getDrawable(R.drawable.apptheme_edit_text_holo_dark_red));
		}
	}
	
	@Override
	public final void onStop() {
		super.onStop();
		
		// Leaving the app records the typed query when it is longer than two characters and
		// history mode 2 is on. Trips to this app's own screens are excluded by
		// leavingForSubActivity.
		if (!leavingForSubActivity && editText.getText().toString().length() > 2) {
			LookupController controller = presenter;
			String query = editText.getText().toString();
			SearchHistory history = controller.history;
			if (history.isModeActive(2)) {
				history.record(query, controller.currentIndex.getWord(controller.lastResultId),
						controller.isMainLanguage());
			}
		}
	}
	
	@Override
	public final void onResume() {
		super.onResume();

		// After an ordinary return the adapter is set up again and the query is searched anew.
		// Then the whole text is selected and focus is re-requested, so new typing replaces it.
		if (!resumeRefreshNeeded) {
			presenter.setupAdapter(recyclerView);
			updateSuggestions(editText.getText().toString());
		}

		// Both refresh flags and leavingForSubActivity are one-shot, and each resume consumes
		// them.
		resumeRefreshNeeded = false;

		if (!resultsRefreshNeeded) {
			editText.setSelection(0, editText.getText().toString().length());
			editText.clearFocus();
			editText.requestFocus();
		}

		resultsRefreshNeeded = false;

		leavingForSubActivity = false;
	}
	
	@Override
	public final void onRestart() {
		super.onRestart();
		
		// A restart not caused by this app's own screens counts one more run and re-checks
		// shouldShowAd. The banner is requested once, shown if already loaded, or hidden when ads
		// should no longer show.
		if (!skipRestartCheck) {
			AppPrefs prefs = AppPrefs.instance;
			int runNo = prefs.preferences.getInt("runNo", 0) + 1;
			SharedPreferences.Editor editor = prefs.preferences.edit();
			editor.putInt("runNo", runNo);
			editor.apply();

			if (shouldShowAd()) {
				if (!adShown) {
					adView.loadAd(adRequest);
					adShown = true;
				} else if (adLoaded) {
					adView.setVisibility(View.VISIBLE);
				}
			} else {
				adView.setVisibility(View.GONE);
			}
		}
			
		skipRestartCheck = false;
	}
	
	@Override
	public final void onHistoryItemSelected(final int position) {
		// With item click mode 0 a tap opens the entry's context menu; mode 1 moves this to a long
		// press in onItemLongClick.
		if (settings.getItemClickMode() == 0) {
			// show the context menu
			String entryString = presenter.currentIndex.getWord(position);

			// A null word at that position opens nothing.
			if (entryString != null) {
				boolean isPrimary = presenter.isMainLanguage();

				Bundle bundle = new Bundle();

				bundle.putString("entry", entryString);
				bundle.putBoolean("isPrimary", isPrimary);
				// menuId 2000 is the value onItemClick handles. Other ids are ignored.
				bundle.putInt("selectedIndex", -1);
				bundle.putInt("menuId", 2000);

				IconContextMenuDialogFragment newFragment = new IconContextMenuDialogFragment();
				newFragment.setArguments(bundle);
				newFragment.show(getSupportFragmentManager(), "ContextMenuDialogFragment");
			}
		}
	}
	
	@Override
	public final boolean onItemLongClick(final int position) {
		// Returning true consumes the long press only in mode 1; otherwise false lets the press
		// fall through.
		if (settings.getItemClickMode() == 1) {
			// show the context menu
			String entryString = presenter.currentIndex.getWord(position);

			if (entryString != null) {
				boolean isPrimary = presenter.isMainLanguage();

				Bundle bundle = new Bundle();

				bundle.putString("entry", entryString);
				bundle.putBoolean("isPrimary", isPrimary);
				bundle.putInt("selectedIndex", -1);
				bundle.putInt("menuId", 2000);

				IconContextMenuDialogFragment newFragment = new IconContextMenuDialogFragment();
				newFragment.setArguments(bundle);
				newFragment.show(getSupportFragmentManager(), "ContextMenuDialogFragment");
			}

			return true;
		}

		return false;
	}


	@Override
	public final void onItemClick(int index, IconContextMenu.ItemAction action, Bundle bundle) {
		// Only dialogs created with menuId 2000 are handled; other bundles are ignored.
		int menuId = bundle.getInt("menuId");

		if (menuId == 2000) {
			String entryString = bundle.getString("entry");
			boolean isPrimary = bundle.getBoolean("isPrimary");

			// Index -2 stores the entry as both query and entry when history mode 3 is on. It uses
			// the current direction, not the isPrimary saved in the bundle.
			if (index == -2) {
				// add the entry to the search history
				LookupController controller = presenter;
				SearchHistory history = controller.history;
				if (history.isModeActive(3)) {
					history.record(entryString, entryString, controller.isMainLanguage());
				}
			} else if (index == -1) {
				// Translations are looked up for the opposite of isPrimary; index -1 copies all of
				// them and shows them in a toast.
				String copyString = Articles.allTranslations(entryString, !isPrimary);
				ClipboardManager clipboard = (ClipboardManager) getSystemService(
						Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("All translations", copyString);
				clipboard.setPrimaryClip(clip);

				Toast toast = Toast
						.makeText(getApplicationContext(),
								(getResources()
										.getString(R.string.list_view_context_menu_copy_toast)) + copyString,
								Toast.LENGTH_SHORT);
				toast.show();
			} else {
				try {
					// Positive indexes are one-based into the translation list, so index 1 copies
					// translations.get(0). Index 0 and other actions do nothing.
					if (index > 0 && action == IconContextMenu.ItemAction.COPY) {
						ArrayList<String> translations = Articles
								.translations(entryString, !isPrimary);

						String copyString = translations.get(index - 1);

						ClipboardManager clipboard = (ClipboardManager) getSystemService(
								Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("Selected translation", copyString);
						clipboard.setPrimaryClip(clip);

						Toast toast = Toast.makeText(getApplicationContext(),
								(getResources().getString(R.string.list_view_context_menu_copy_toast)) + copyString,
								Toast.LENGTH_SHORT);
						toast.show();
					} else if (index > 0 && action == IconContextMenu.ItemAction.SEARCH) {
						// A SEARCH flips the language direction the same way as the menu button,
						// then puts the chosen search word into the field, where the watcher looks
						// it up in the new direction.
						ArrayList<String> translations = Articles.searchWords(entryString);

						LookupController switchController = presenter;
						AppPrefs switchPrefs = switchController.settings;
						boolean switchedLanguage = !switchPrefs.isMainLanguage();
						SharedPreferences.Editor editor = switchPrefs.preferences.edit();
						editor.putBoolean("mainLanguage", switchedLanguage);
						editor.apply();
						boolean mainLanguage = switchPrefs.isMainLanguage();
						switchController.ensureIndexes(mainLanguage);
						switchController.selectIndexes(mainLanguage);
						presenter.setupAdapter(recyclerView);

						updateLanguageIcon();

						String copyString = translations.get(index - 1);

						if (copyString.equals("")) {
							TextKeyListener.clear(editText.getText());
						} else {
							editText.setText(copyString);
						}

						editText.setSelection(copyString.length());
					}
				} catch (IndexOutOfBoundsException | NullPointerException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Called after each language change; it does nothing until the menu has been created.
	 */
	public final void updateLanguageIcon() {
		if (languageMenuItem == null)
			return;

		if (presenter.isMainLanguage()) {
			languageMenuItem.setIcon(R.drawable.language_button1);
			languageMenuItem.setTitle(R.string.language_button_title1);
		} else {
			languageMenuItem.setIcon(R.drawable.language_button2);
			languageMenuItem.setTitle(R.string.language_button_title2);
		}
	}

	public final void setupEditorAction() {
		int editorAction = settings.getHistoryMode();

		// The listener is added only when the stored history mode includes the search value, and
		// only once per activity.
		if (!editorActionAdded && SearchHistory.matchesMode(SearchHistory.HISTORY_MODE_SEARCH_VALUE, editorAction)) {
			editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// A null event comes from the soft keyboard's action key. A hardware enter
					// arrives with an event, as IME_NULL or, since Android 14, as the field's
					// own action (done).
					if (event == null) {
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							// the done key was clicked
							presenter.addToHistory(editText.getText().toString());
							return false;
						} else {
							return false;
						}
					} else if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
						// the enter key was clicked
						if (event.getAction() == KeyEvent.ACTION_DOWN) {
							presenter.addToHistory(editText.getText().toString());
						}

						// Every branch returns false, which leaves the event unconsumed so the
						// default editor action still runs.
						return false;
					} else {
						return false;
					}
				}
			});

			editorActionAdded = true;
		}
	}
}
