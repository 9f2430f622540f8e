/*
 * Builds a spinner dialog that can't be cancelled and shows the sync menu item's string;
 * newInstance makes the fragment, the framework calls onCreateDialog when it is shown, and close
 * dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.miraria.android.painting.R;

/**
 * Spinner shown while a sync runs; NoteActivity closes it when the last reply has come.
 */
public class SyncProgressDialog extends SherlockDialogFragment {
    public static SyncProgressDialog newInstance() {
        SyncProgressDialog dialog = new SyncProgressDialog();
        // With cancelling turned off, back presses and outside touches leave the spinner up until
        // close() dismisses it.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(getString(R.string.menu_item_sync));
        return dialog;
    }

    public void close() {
        dismiss();
    }
}
