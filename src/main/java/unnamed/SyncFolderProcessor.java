/*
 * Applies a folder change from the server inside the user's note directory. With a non-empty old
 * name, it renames the old folder to the new one and then records the new folder through
 * DirectoryModel with the new color. Otherwise it only creates the new folder. Each name is joined
 * to the note directory path and rejected if it resolves outside that directory. The request is
 * returned whatever happens.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.sync.model.SyncFolderItem;

import java.io.File;
import java.io.IOException;

public class SyncFolderProcessor implements ResponseProcessor {

    private RequestModel request;

    public SyncFolderProcessor(RequestModel request) {
        this.request = request;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Object process(Object response, Context context) {
        SyncFolderItem item = (SyncFolderItem) request;
        final String directoryPath = NoteFileUtils.getNoteDirPath(item.getU_no(), item.getCn());

        try {
            // A null old name and an empty one both lead to a plain create.
            if (item.getOldDir() != null && !"".equals(item.getOldDir())) {
                final String newFilePath = resolveInDirectory(directoryPath, item.getNewDir());
                final String orginalFilePath = resolveInDirectory(directoryPath, item.getOldDir());
                final File oldFile = new File(orginalFilePath);
                final File newFile = new File(newFilePath);
                LogUtil.logVerboseTagged("SyncFolderProcessor" , "oldPath" + orginalFilePath);
                LogUtil.logVerboseTagged("SyncFolderProcessor" , "newFile" + newFile);
                // The boolean from renameTo is ignored, so createDirectory runs even when the
                // rename fails.
                oldFile.renameTo(newFile);
                DirectoryModel.createDirectory(newFilePath, null,
                        item.getNewColor(),context);
            } else {
                DirectoryModel.createDirectory(resolveInDirectory(directoryPath, item.getNewDir()), null,
                        item.getNewColor(),context);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return request;
    }

    private static String resolveInDirectory(String directoryPath, String name) throws IOException {
        // This is plain concatenation: if directoryPath has no trailing separator, /notes plus a
        // gives /notesa, which fails the check below.
        final String path = directoryPath + name;
        final String base = new File(directoryPath).getCanonicalPath();
        final String target = new File(path).getCanonicalPath();
        // A target equal to the base is allowed, so an empty name points at the note directory
        // itself, while ../x canonicalises outside and throws.
        if (!target.equals(base) && !target.startsWith(base + File.separator)) {
            throw new IOException("Folder is outside the note directory: " + name);
        }
        return path;
    }

}
