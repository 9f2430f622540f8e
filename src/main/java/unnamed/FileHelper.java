package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * File helpers of the note browser.
 */
public class FileHelper {
    /**
     * Asks for any openable file; the note browser answers it.
     */
    public static Intent createNoteIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * The entries of a folder; empty, never null, when it can't be listed.
     */
    public static File[] listFiles(String path) {
        File[] files = new File(path).listFiles();
        return files != null ? files : new File[0];
    }

    /**
     * The extension with its dot, e.g. ".png"; "" without one.
     */
    public static String getExtension(String filename) {
        int dot = filename.lastIndexOf('.');
        return dot >= 0 ? filename.substring(dot) : "";
    }

    public static File getFile(Uri uri) {
        return new File(uri.getPath());
    }
}
