/*
 * Holds cache files in a LazyList folder on external storage when that storage is mounted, and
 * otherwise in the app's cache directory. Each key maps to a file named by the key's hash code.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileCache {
    private File cacheDir;

    public FileCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            cacheDir = new File(Environment.getExternalStorageDirectory(), "LazyList");
        else
            cacheDir = context.getCacheDir();
        // The directory is created up front so that the paths getFile returns have a parent.
        if (!cacheDir.exists())
            cacheDir.mkdirs();
    }

    public void remove(String name) {
        File f = getFile(name);
        if (f.exists()) {
            f.delete();
        }
    }

    // Files are named by the hash code of their key
    public File getFile(String url) {
        String filename = String.valueOf(url.hashCode());
        return new File(cacheDir, filename);

    }

    public void clear() {
        // listFiles returns null when the directory can't be listed, and clear then does nothing.
        File[] files = cacheDir.listFiles();
        if (files == null)
            return;
        for (File f : files)
            f.delete();
    }

}
