/*
 * Forwards every file-system event on the watched path to its loader, marking the loader's content
 * as changed.
 */
package unnamed;

import android.os.FileObserver;

class MemoFileObserver extends FileObserver {
    final MemoListLoader owner;

    MemoFileObserver(MemoListLoader owner, String path, int mask) {
        super(path, mask);
        this.owner=owner;
    }

    @Override
    public void onEvent(int i, String s) {
        owner.onContentChanged();
    }
}
