/*
 * Accepts regular files whose names don't start with a dot, so directories and hidden files are
 * left out.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

class VisibleFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        String fileName = file.getName();
        return file.isFile() && !fileName.startsWith(".");
    }
}
