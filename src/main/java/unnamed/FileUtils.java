/*
 * Small helpers for showing a byte count and for cutting an absolute path down to its folder
 * relative to the note directory.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public class FileUtils {

    /**
     * Divides bytes by 1024 and prints two decimals in the default locale, e.g. 1536 gives 1.50,
     * with the decimal separator set by that locale.
     */
    public static String formatSize(long size) {
        return String.format(Locale.getDefault(), "%.2f", (float) size / 1024);
    }

    public static String getRelativeDirectory(Context context, String absoluteDirectory) {
        String noteDirectoryPath = NoteFileUtils.getNoteDirPath(AppSettingStore.getInstance(context).getUNo(), AppSettingStore.getInstance(context).getUCn());
        // Every occurrence of the note directory path becomes "/", then everything after the last
        // slash, the file name, is dropped.
        absoluteDirectory = absoluteDirectory.replace(noteDirectoryPath, "/");
        int lastSlash = absoluteDirectory.lastIndexOf("/");
        return absoluteDirectory.substring(0, lastSlash + 1);
    }
}
