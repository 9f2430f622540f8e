/*
 * Shows a fixed network error alert whose OK button has no listener, so pressing it only dismisses
 * the cancelable dialog and the caller gets no result.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.miraria.android.painting.R;

public class NetworkErrorDialogFragment extends SherlockDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_network_error_title)
                .setMessage(R.string.app_network_error_msg)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(true)
                .create();
    }
}
