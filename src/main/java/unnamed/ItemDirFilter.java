/*
 * Filters a directory listing down to subdirectories whose names contain an underscore and do not
 * start with a dot. The stored item is never consulted by accept.
 */
package unnamed;

import com.miraria.android.painting.sync.model.SyncResponseItemModel;

import java.io.File;
import java.io.FileFilter;

public class ItemDirFilter implements FileFilter {

    final SyncResponseItemModel item;

    public ItemDirFilter(final SyncResponseItemModel item) {
        this.item = item;
    }

    @Override
    public boolean accept(File pathname) {
        final String name = pathname.getName();
        return pathname.isDirectory() && ((!name.startsWith(".")) && name.contains("_"));
    }
}
