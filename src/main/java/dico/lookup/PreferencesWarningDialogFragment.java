/*
 * Confirmation dialog for leaving the settings. Discard finishes the hosting activity without
 * writing anything, so the stored values stay as they were, and stay only dismisses the dialog.
 */
package dico.lookup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelnedor.dico_ger_pol.R;

/**
 * Asked on leaving the settings with unsaved changes: discard them and leave, or stay.
 */
public class PreferencesWarningDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.preferences_warning_title);
        builder.setMessage(R.string.preferences_warning_message);
        builder.setPositiveButton(R.string.preferences_warning_discard, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // requireActivity needs the fragment to be attached, and the activity that shows
                // the dialog is the one that gets finished.
                requireActivity().finish();
            }
        });
        // staying only closes the dialog
        builder.setNegativeButton(R.string.preferences_warning_stay, null);
        return builder.create();
    }
}
