/*
 * Negative-button listener for the update prompt; it keeps its UpdateDialog and takes no action
 * when clicked.
 */
package unnamed;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final UpdateDialog owner;

    UpdateCancelListener(UpdateDialog owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
    }
}
