/*
 * Settings screen backed by AppPrefs. onCreateView fills each spinner and check box from the
 * stored values before it attaches this fragment as their listener. It also tags every spinner
 * with its stored position, so the selection the first layout reports does not count as a change.
 * Any later difference sets hasUnsavedChanges, which decides, as PreferencesTest shows, whether
 * leaving asks first. save writes every control in one editor, retags the spinners and clears the
 * flag.
 */
package dico.lookup;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.pelnedor.dico_ger_pol.R;

import java.util.Arrays;

/**
 * The settings screen: one control per setting, started from the stored values. Nothing is stored
 * before Save; any change until then sets hasUnsavedChanges.
 */
public class PreferenceFragment extends Fragment
        implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    public boolean hasUnsavedChanges = false;

    public Spinner locale;
    public Spinner nightMode;
    public Spinner fontSize;
    public Spinner itemClickMode;
    public Spinner historyMode;
    public Spinner trailingDelay;
    public CheckBox enableSuggestions;
    public CheckBox bidirectionalSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.preferences, container, false);
        AppPrefs settings = AppPrefs.getInstance(requireContext().getApplicationContext());

        // The list settings store their position, but the locale stores its code.
        String[] locales = getResources().getStringArray(R.array.locale_values);
        // indexOf gives the stored code's position in locale_values, and save maps the position
        // back through the same array, so both must use one array.
        locale = setupSpinner(view, R.id.locale,
                Arrays.asList(locales).indexOf(settings.preferences.getString("locale", "")));
        nightMode = setupSpinner(view, R.id.nightMode, settings.getNightMode());
        fontSize = setupSpinner(view, R.id.fontSize, settings.getFontSize());
        itemClickMode = setupSpinner(view, R.id.itemClickMode, settings.getItemClickMode());
        historyMode = setupSpinner(view, R.id.historyMode, settings.getHistoryMode());
        trailingDelay = setupSpinner(view, R.id.trailingDelay, settings.getTrailingDelay());
        enableSuggestions = setupCheckBox(view, R.id.enableSuggestions,
                settings.preferences.getBoolean("enableSuggestions", false));
        bidirectionalSearch = setupCheckBox(view, R.id.bidirectionalSearch,
                settings.preferences.getBoolean("bidirectionalSearch", true));

        view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                save(settings, locales);
            }
        });
        return view;
    }

    public final Spinner setupSpinner(View view, int id, int position) {
        Spinner spinner = view.findViewById(id);
        spinner.setSelection(position);
        // the stored position, which the first layout reports as a selection too
        spinner.setTag(position);
        spinner.setOnItemSelectedListener(this);
        return spinner;
    }

    public final CheckBox setupCheckBox(View view, int id, boolean checked) {
        CheckBox checkBox = view.findViewById(id);
        // The box is checked before the listener is set, so the initial state does not set
        // hasUnsavedChanges.
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(this);
        return checkBox;
    }

    public final void save(AppPrefs settings, String[] locales) {
        SharedPreferences.Editor editor = settings.preferences.edit();
        editor.putString("locale", locales[locale.getSelectedItemPosition()]);
        // lists and keys run in parallel, so a new list setting needs an entry at the same index
        // in both. Positions are saved as strings because AppPrefs parses them with
        // Integer.valueOf.
        Spinner[] lists = {nightMode, fontSize, itemClickMode, historyMode, trailingDelay};
        String[] keys = {"nightMode", "fontSize", "itemClickMode", "historyMode", "trailingDelay"};
        for (int i = 0; i < lists.length; i++) {
            editor.putString(keys[i], String.valueOf(lists[i].getSelectedItemPosition()));
            // The saved position becomes the new baseline for onItemSelected, so a later selection
            // event at that position is not reported as a change.
            lists[i].setTag(lists[i].getSelectedItemPosition());
        }
        locale.setTag(locale.getSelectedItemPosition());
        editor.putBoolean("enableSuggestions", enableSuggestions.isChecked());
        editor.putBoolean("bidirectionalSearch", bidirectionalSearch.isChecked());
        // apply updates the in-memory store at once and writes to disk in the background, so
        // readers see the new values immediately.
        editor.apply();
        hasUnsavedChanges = false;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The tag holds the position last stored. setupSpinner sets it on every spinner this
        // fragment listens to, so the cast never sees null. Selecting the stored value again
        // leaves the flag set.
        if (position != (Integer) parent.getTag())
            hasUnsavedChanges = true;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle counts, even one that restores the stored value.
        hasUnsavedChanges = true;
    }
}
