/*
 * Orders file models by last-modified time, newest first; identical or null items compare as
 * equal.
 */
package unnamed;

import java.util.Comparator;

class ModifiedComparator implements Comparator {
    final MemoListLoader owner;

    ModifiedComparator(MemoListLoader owner) {
        this.owner=owner;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareModified((BaseFileModel)lhs, (BaseFileModel)rhs);
    }
    public int compareModified(BaseFileModel lhs, BaseFileModel rhs) {

        // Shortcut if the items are identical
        if (lhs == rhs) {
            return 0;
        }

        int result = 0;

        // Reverse order because we want most recent first.
        if (lhs == null || rhs == null) {
            result = 0;
        } else if (lhs.getLastModified() < rhs.getLastModified()) {
            // Example: lhs modified at 100 and rhs at 200 gives 1, so rhs sorts ahead of lhs.
            result = 1;
        } else if (lhs.getLastModified() > rhs.getLastModified()) {
            result = -1;
        } else {
            result = 0;
        }
        return result;
    }
}
