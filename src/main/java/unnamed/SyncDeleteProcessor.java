/*
 * Carries out a local delete that the server ordered. The item's file is removed only if it exists
 * and lies inside the user's note directory. Its attachment is removed too when the attachment
 * path has an att extension and exists. The request itself is returned as the result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.sync.model.SyncDeleteItem;

import java.io.File;
import java.io.IOException;

public class SyncDeleteProcessor implements ResponseProcessor {

    private RequestModel request;

    public SyncDeleteProcessor(RequestModel request) {
        this.request = request;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Object process(Object response, Context context) {
        SyncDeleteItem item = (SyncDeleteItem) request;
        File file = new File(item.getFile());
        LogUtil.logVerbose("delete file : " + file);
        // The containment check compares canonical paths, so a path that resolves outside the base
        // through .. or a symlink is skipped.
        if (file.exists() && inNoteDirectory(file, context)) {
            NoteFileUtils.deleteRecursively(file);

            final FilePath filePath = new FilePath(file.getAbsolutePath());
            // The attachment path comes from the deleted file's path string, which stays valid
            // after the deletion.
            final File attachment = new File(filePath.getAttachmentPath());
            final FilePath attachmentFilePath = new FilePath(attachment.getAbsolutePath());
            if (attachmentFilePath.getExtension().startsWith("att") && attachment.exists()) {
                NoteFileUtils.deleteRecursively(attachment);
            }

        }

        return request;
    }

    /** As the folder processor does, only what lies inside the user's note folder is deleted. */
    private static boolean inNoteDirectory(File file, Context context) {
        AppSettingStore store = AppSettingStore.getInstance(context);
        try {
            final String base = new File(NoteFileUtils.getNoteDirPath(store.getUNo(), store.getUCn())).getCanonicalPath();
            // Appending the separator stops a sibling such as /notesX from matching the base
            // /notes, and it also rejects the base itself.
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            // Any failure to canonicalise counts as outside, so nothing is deleted.
            return false;
        }
    }

}
