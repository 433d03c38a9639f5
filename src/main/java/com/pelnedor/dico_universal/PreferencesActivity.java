/*
 * Hosts the PreferenceFragment settings screen below an action bar showing the app's full name.
 * The locale is applied before super.onCreate and night mode after it. The fragment is added only
 * on a first creation, because after recreation the fragment manager restores it under the same
 * tag. Back presses check that fragment for unsaved changes and show a warning dialog instead of
 * leaving.
 */
package com.pelnedor.dico_universal;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import dico.lookup.AppPrefs;
import dico.lookup.LocaleActivity;
import dico.lookup.PreferenceFragment;
import dico.lookup.PreferencesWarningDialogFragment;

import com.pelnedor.dico_ger_pol.R;

public class PreferencesActivity extends LocaleActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		AppPrefs settings = AppPrefs.getInstance(getApplicationContext());
		setLocale(settings.preferences.getString("locale", ""));
		super.onCreate(savedInstanceState);
		setNightMode (settings.getNightMode());

    if (savedInstanceState == null) 
    {
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, new PreferenceFragment(), "PreferenceFragment").commit();
    }
		
		ActionBar ab = getSupportActionBar();
		
		if (ab != null) 
		{
			// Show custom view, home icon and title
			ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
			ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
			ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_TITLE);
			
			ab.setIcon(R.mipmap.ic_launcher_actionbar);
			String actionBarTitle = this.getResources().getString(R.string.app_name_full);
			ab.setTitle(actionBarTitle);
		}
	}

	@Override
	public void onBackPressed() 
	{
		// Looked up by the tag used in onCreate; the result is null if it was never added.
		PreferenceFragment frag = (PreferenceFragment)getSupportFragmentManager().findFragmentByTag("PreferenceFragment");

		// Show exit warning only while the fragment is visible
		if (frag != null && frag.isVisible())
		{
			if (frag.hasUnsavedChanges) 
			{
				PreferencesWarningDialogFragment newFragment = new PreferencesWarningDialogFragment();
				newFragment.show(getSupportFragmentManager(), "PreferencesWarningDialogFragment");
				return;
			}
		}

		// Reached when there are no unsaved changes or the fragment is not visible.
		super.onBackPressed();
	}
}
