/*
 * Holds one NoteActivity and, on each broadcast it receives, shows the storage_removed toast, then
 * passes null as the file to NoteActivity.finishWithFileFor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.miraria.android.painting.R;
import com.miraria.android.painting.note.NoteActivity;

/**
 * When the storage goes, the note browser finishes with no file chosen.
 */
public class MediaRemovedReceiver extends BroadcastReceiver {
    final NoteActivity activity;

    public MediaRemovedReceiver(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The toast uses the receiver's context and is shown before the activity is finished.
        Toast.makeText(context, R.string.storage_removed, Toast.LENGTH_LONG).show();
        NoteActivity.finishWithFileFor(activity, null);
    }
}
