/*
 * Watches one path for the events in the given mask and tells the owning loader its content
 * changed on every event, whatever kind or file fired it.
 */
package unnamed;

import android.os.FileObserver;

class FileChangeObserver extends FileObserver {
    FileChangeObserver(FileListLoader owner, String path, int mask) {
        super(path, mask);
        this.owner = owner;
    }

    final FileListLoader owner;

    @Override
    public void onEvent(int event, String path) {
        owner.onContentChanged();
    }
}
