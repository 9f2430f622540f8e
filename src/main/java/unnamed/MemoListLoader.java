/*
 * Background loader that splits a directory's entries into memo files and folders, each sorted
 * newest first, and keeps them current. onStartLoading redelivers any cached pair, starts a
 * MemoFileObserver on the directory, and forces a load when content changed or nothing is cached.
 * loadInBackground builds the pair, and deliverResult routes it through setResult, which caches it
 * and passes it on while started. Reset and cancellation stop and drop the single shared observer.
 */
package unnamed;

import android.content.Context;
import android.os.FileObserver;
import android.support.v4.content.AsyncTaskLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MemoListLoader extends AsyncTaskLoader {
    private static final int WATCH_EVENTS = 4034;
    private String directory;
    /**
     * Sorts both lists newest first.
     */
    private Comparator<BaseFileModel> comparator = new ModifiedComparator(this);
    private FileObserver observer;
    private FileListPair cachedData;

    @Override
    public void deliverResult(Object result){
        setResult((FileListPair) result);
    }

    @Override
    public void onCanceled(Object result){
        onResultCanceled((FileListPair) result);
    }

    @Override
    public Object loadInBackground(){
        return loadMemoList();
    }

    public MemoListLoader(Context ctx, String directory) {
        super(ctx);
        this.directory = directory;
    }

    /**
     * A null directory gives two empty lists; a folder that fails to load is printed and skipped.
     */
    public FileListPair loadMemoList() {
        List<BaseFileModel> memoList = new ArrayList<BaseFileModel>();
        List<BaseFileModel> folderList = new ArrayList<BaseFileModel>();
        if(directory != null) {
            for(File file : FileHelper.listFiles(directory)) {
                FilePath path = new FilePath(file.getName());

                // Directories whose extension starts with server or att are not taken as folders
                // and fall through to the file checks below.
                if (file.isDirectory() && !path.getExtension().startsWith("server") && !path.getExtension().startsWith("att")) {
                    try {
                        folderList.add(DirectoryModel.loadDirectoryModel(file));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                // A file is listed only with a non-zero strict type code and a legacy code from 4
                // to 7; all others are skipped.
                int type = FileModel.getTypeCodeStrict(file.getName());
                if (type == 0)
                    continue;
                int t = DirectoryModel.getLegacyTypeCode(file.getName());
                switch (t) {
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        memoList.add(buildMemo(file, type));
                        break;
                }
            }
            Collections.sort(memoList, comparator);
            Collections.sort(folderList, comparator);

            return new FileListPair(memoList, folderList);
        } else
            return new FileListPair(memoList, folderList);
    }

    /**
     * A base name starting with No memo, such as "No memo 2", is shown as just "No memo"; other
     * names keep their base name.
     */
    public static FileModel buildMemo(File file, int type) {
        FilePath path = new FilePath(file.getName());

        FileModel model = new FileModel();
        if (path.getBaseName().startsWith("No memo")){
            model.setName("No memo");
        } else {
            model.setName(path.getBaseName());
        }
        model.setLastModified(file.lastModified());
        model.setExtension(path.getExtension());
        model.setPath(file.getAbsolutePath());
        model.setType(type);
        return model;
    }

    /**
     * After reset the result is dropped and the observer stopped; otherwise it becomes the cache
     * and is delivered only while started.
     */
    public void setResult(FileListPair result) {
        if (isReset()) {
            stopWatching(result);
            return;
        }

        FileListPair old = cachedData;
        cachedData = result;

        if (isStarted())
            super.deliverResult(result);

        // stopWatching ignores its argument and stops the single shared observer, which keeps
        // watching while loading is active.
        if (old != null && old != result && !isStarted()) {
            stopWatching(old);
        }
    }

    @Override
    protected void onStartLoading() {
        if(directory == null)
            return;

        // Redelivers cached data at once, so the caller sees it before any reload finishes.
        if (cachedData != null) {
            setResult(cachedData);
        }

        // Created lazily, and created again after stopWatching clears it.
        if (observer == null) {
            observer = new MemoFileObserver(this, directory, WATCH_EVENTS);
        }
        observer.startWatching();

        // takeContentChanged reports an observer event that arrived while stopped; either that or
        // an empty cache triggers a fresh load.
        if (takeContentChanged() || cachedData == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        // A load in progress is cancelled; its result then goes to onCanceled rather than
        // deliverResult.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        onStopLoading();

        if (cachedData != null) {
            stopWatching(cachedData);
            cachedData = null;
        }

    }

    /**
     * A cancelled load's result is dropped and, unless a reload while started cancelled it, the
     * observer stops; the next onStartLoading creates a new one.
     */
    public void onResultCanceled(FileListPair obj) {
        super.onCanceled(obj);
        if (!isStarted()) {
            stopWatching(obj);
        }
    }

    protected void stopWatching(FileListPair result) {
        if (observer != null) {
            observer.stopWatching();
            observer = null;
        }
    }
}
