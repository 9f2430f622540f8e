/*
 * Shows the subfolders of one path as a list: a FileListLoader loads them, a FileExplorerAdapter
 * shows them, and taps are passed on to NoteExplorerActivity. The path comes from the arguments
 * set by newInstance, or external storage when there are no arguments. onActivityCreated installs
 * the adapter, hides the list behind a progress indicator and starts the loader; onLoadFinished
 * fills the adapter and reveals the list. Row taps select a file, while clicks on views whose tag
 * holds a row position open a directory.
 */
package unnamed;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import com.miraria.android.painting.note.noteexplorer.NoteExplorerActivity;

import java.io.File;
import java.util.List;

public class NoteExplorerFragment extends ListFragment implements LoaderManager.LoaderCallbacks, View.OnClickListener {
    private FileExplorerAdapter adapter;
    private String currentPath;

    private static final int LOADER_ID = 0;

    private View selectedView;

    public NoteExplorerFragment() {

    }

    /**
     * The path travels in the arguments bundle, which the framework restores when it re-creates
     * the fragment.
     */
    public static NoteExplorerFragment newInstance(String path) {
        NoteExplorerFragment f = new NoteExplorerFragment();

        Bundle b = new Bundle();
        b.putString(NoteExplorerActivity.KEY_PATH, path);
        f.setArguments(b);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create an empty adapter we will use to display the loaded data.
        adapter = new FileExplorerAdapter(getActivity(), this);

        // Must run before onCreateLoader reads currentPath; if arguments exist without the path
        // key, currentPath is null and the equals check in onActivityCreated throws.
        currentPath = getArguments() != null ? getArguments().getString(NoteExplorerActivity.KEY_PATH) : Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(adapter);

        // Start out with a progress indicator.
        setListShown(false);
        setSelection(0);

        // The root flag is set on the adapter before any data is loaded.
        if (currentPath.equals(NoteExplorerActivity.rootPath)) {
            adapter.setRootMode(true);
        } else {
            adapter.setRootMode(false);
        }

        // Prepare the loader.  Either re-connect with an existing one,
        // or start a new one.
        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Unchecked casts; the loader made in onCreateLoader delivers a list of File.
        onFilesLoaded((Loader<List<File>>) loader, (List<File>) data);
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag text must be an integer row position, or parseInt throws
        // NumberFormatException.
        int position = Integer.parseInt(v.getTag().toString());

        FileItem fileItem = (FileItem) adapter.getItem(position);

        File file = fileItem.getFile();

        // currentPath now tracks the last clicked file, and any loader created after this reads
        // that path.
        currentPath = file.getAbsolutePath();
        ((NoteExplorerActivity) getActivity()).openDirectory(file, v);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        FileExplorerAdapter fileAdapter = (FileExplorerAdapter) l.getAdapter();
        if (fileAdapter != null) {
            // At most one row view stays highlighted: the previous one is cleared first, but the
            // FileItem selected flag is only ever set here, never cleared.
            if (selectedView != null) {
                selectedView.setSelected(false);
            }

            v.setSelected(true);
            selectedView = v;

            FileItem fileItem = (FileItem) fileAdapter.getItem(position);

            File file = fileItem.getFile();

            fileItem.setSelected(true);

            currentPath = file.getAbsolutePath();
            ((NoteExplorerActivity) getActivity()).selectFile(file, v);
        }
    }

    /**
     * initLoader calls this only when no loader with LOADER_ID exists, so a surviving loader keeps
     * the path it was made with.
     */
    @Override
    public Loader<List<File>> onCreateLoader(int id, Bundle args) {
        // This is called when a new Loader needs to be created.  There is
        // only one Loader, so the ID is ignored.

        return new FileListLoader(getActivity(), currentPath);
    }

    public void onFilesLoaded(Loader<List<File>> loader, List<File> data) {
        adapter.setFiles(data);

        // The list should now be shown.
        if (isResumed()) {
            setListShown(true);
        } else {
            setListShownNoAnimation(true);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // The loader's data is being released, so the adapter drops its files and no longer shows
        // them.
        adapter.clearFiles();
    }
}
