package unnamed;

import android.content.Context;
import android.os.FileObserver;
import android.support.v4.content.AsyncTaskLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the subdirectories of one directory, newest first, and watches that directory with a
 * FileObserver while loading is active.
 */
public class FileListLoader extends AsyncTaskLoader {
    public FileListLoader(Context context, String directoryPath) {
        super(context);
        this.directoryPath = directoryPath;
    }

    private Comparator<File> dateComparator = new FileDateComparator(this);
    private List<File> files;
    private FileObserver observer;

    /**
     * Covers changes to entries inside the directory and to the directory itself; every one of
     * them reaches FileChangeObserver.onEvent.
     */
    private static final int eventMask = FileObserver.CREATE | FileObserver.DELETE | FileObserver.DELETE_SELF |
            FileObserver.MODIFY | FileObserver.MOVED_FROM | FileObserver.MOVED_TO | FileObserver.MOVE_SELF;


    @Override
    public void onCanceled(Object result) {
        onFilesCanceled((List<File>) result);
    }

    @Override
    public void deliverResult(Object result) {
        deliverFiles((List<File>) result);
    }

    private String directoryPath;

    @Override
    public Object loadInBackground() {
        return scanDirectory();
    }

    /**
     * Returns only subdirectories, so plain files are never added. Directories whose FilePath
     * extension starts with "server" or "att" are skipped. A null path gives an empty list, never
     * null.
     */
    public List<File> scanDirectory() {
        List<File> files = new ArrayList<File>();
        if (directoryPath != null) {
            File[] parsedFiles = FileHelper.listFiles(directoryPath);

            for (File file : parsedFiles) {
                FilePath filePath = new FilePath(file.getName());

                if (file.isDirectory()) {
                    if (filePath.getExtension().startsWith("server")) {
                        continue;
                    } else if (filePath.getExtension().startsWith("att")) {
                        continue;
                    }
                    files.add(file);
                }
            }
            // Newest first; see FileDateComparator.
            Collections.sort(files, dateComparator);
            return files;
        } else {
            return files;
        }
    }

    public void deliverFiles(List<File> files) {
        if (isReset()) {
            // The Loader has been reset; ignore the result and invalidate the data.
            stopObserving(files);
            return;
        }

        // Hold a reference to the old data so it doesn't get garbage collected.
        // We must protect it until the new data has been delivered.
        List<File> oldFiles = this.files;
        this.files = files;

        if (isStarted()) {
            // If the Loader is in a started state, have the superclass deliver the
            // results to the client.
            super.deliverResult(files);
        }

        // Invalidate the old data as we don't need it any more. The observer keeps watching
        // while loading is active.
        if (oldFiles != null && oldFiles != files && !isStarted()) {
            stopObserving(oldFiles);
        }
    }

    @Override
    protected void onStartLoading() {
        if (directoryPath != null) {
            // Deliver any previously loaded data immediately.
            if (files != null) {
                deliverFiles(files);
            }

            // Begin monitoring the underlying file if needed
            if (observer == null) {
                // One observer is reused until stopObserving clears it, and a new one is built the
                // next time this branch runs.
                observer = new FileChangeObserver(this, directoryPath, eventMask);
            }
            observer.startWatching();

            if (takeContentChanged() || files == null) {
                // Reload if the content changed or nothing has been loaded yet.
                forceLoad();
            }
        }
    }

    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        // Ensure the loader is stopped
        onStopLoading();

        // At this point we can release the resources associated with 'files'
        // if needed.
        if (files != null) {
            stopObserving(files);
            files = null;
        }
    }

    /**
     * Hands the list to the superclass first and only then stops the directory observer, unless a
     * reload while started cancelled this load.
     */
    public void onFilesCanceled(List<File> canceledFiles) {
        super.onCanceled(canceledFiles);

        // At this point we can release the resources associated with 'files'
        // if needed.
        if (!isStarted()) {
            stopObserving(canceledFiles);
        }
    }

    /**
     * The list argument is ignored. This only stops the single directory observer and drops it.
     */
    protected void stopObserving(List<File> files) {
        // Stop monitoring for changes.
        if (observer != null) {
            observer.stopWatching();
            observer = null;
        }
    }
}
