/*
 * Dialog click handler with an empty body, so a click does nothing.
 */
package dico.lookup;

import android.content.DialogInterface;

public final class ClearCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int item) {
    }
}
