/*
 * Runnable that builds and shows the update prompt for a ConfigActivity, with OK handled by
 * UpdateConfirmListener and Cancel by UpdateCancelListener. Showing a dialog needs the activity's
 * looper thread, which is why VersionHandler posts it to the activity's handler.
 */
package unnamed;

import android.app.AlertDialog;

import com.miraria.android.painting.R;
import com.miraria.android.painting.note.ConfigActivity;

public class UpdateDialog implements Runnable {
    final ConfigActivity activity;

    public UpdateDialog(ConfigActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.config_update_title))
                .setMessage(activity.getResources().getString(R.string.config_should_update_msg))
                .setPositiveButton(activity.getResources().getString(android.R.string.ok),
                        new UpdateConfirmListener(activity))
                .setNegativeButton(activity.getResources().getString(android.R.string.cancel),
                        new UpdateCancelListener(this)).show();
    }
}
