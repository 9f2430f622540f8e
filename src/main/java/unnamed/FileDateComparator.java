/*
 * Orders files newest first by last-modified time, for sorting directory lists.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

class FileDateComparator implements Comparator<File> {
    final FileListLoader owner;

    FileDateComparator(FileListLoader owner) {
        this.owner = owner;
    }

    @Override
    public int compare(File lhs, File rhs) {
        return compareByModified(lhs, rhs);
    }

    /**
     * A null on either side, the same object or equal times all give 0; an older left file gives 1
     * so it sorts later, e.g. left 100 and right 200 returns 1.
     */
    public int compareByModified(File leftFile, File rightFile) {
        if (leftFile == rightFile) {
            return 0;
        } else if (leftFile == null) {
            return 0;
        } else if (rightFile == null) {
            return 0;
        } else if ((leftFile.lastModified() < rightFile.lastModified())) {
            return 1;
        } else if (leftFile.lastModified() > rightFile.lastModified()) {
            return -1;
        } else {
            return 0;
        }
    }
}
