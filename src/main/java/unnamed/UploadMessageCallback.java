/*
 * Routes each reply by its what code, passing msg.obj and the activity held since construction to
 * NoteActivity's static success or failure notifier.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.miraria.android.painting.note.NoteActivity;
import com.miraria.android.painting.service.UploadService;

/**
 * Hands UploadService's replies, sent through the Messenger, to NoteActivity.
 */
public class UploadMessageCallback implements Handler.Callback {
    final NoteActivity activity;

    public UploadMessageCallback(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case UploadService.MSG_SUCCESS:
                NoteActivity.notifyRequestSucceeded(activity, msg.obj);
                return true;
            case UploadService.MSG_FAILURE:
                NoteActivity.notifyRequestFailed(activity, msg.obj);
                return true;
        }
        // Returning false for any other code lets the Handler fall back to its own handleMessage.
        return false;
    }
}
