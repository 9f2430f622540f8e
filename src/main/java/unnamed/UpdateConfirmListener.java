/*
 * Handles a dialog button by opening the store page for the activity's own package.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miraria.android.painting.note.ConfigActivity;

public class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final ConfigActivity activity;

    public UpdateConfirmListener(ConfigActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens this package's page in the store.
     */
    @Override
    public void onClick(DialogInterface dialog, int i) {
        // With no app to handle market: URIs, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
