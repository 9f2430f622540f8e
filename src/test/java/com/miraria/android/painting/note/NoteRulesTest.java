/*
 * Robolectric tests of the rules under the note browser, run against real folders under the app's
 * files directory. Folders are created through DirectoryModel with a colour each, and their
 * relative path is checked as it is encoded, parsed back and rebuilt under another root. The list,
 * folder and grid adapters are checked for what recycled rows show and toggle. The grid adapters
 * are checked for day headers, and the explorer adapter for how it replaces and appends rows.
 */
package com.miraria.android.painting.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miraria.android.painting.R;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseFileModel;
import unnamed.DirectoryModel;
import unnamed.FileExplorerAdapter;
import unnamed.FileItem;
import unnamed.FileListAdapter;
import unnamed.FileModel;
import unnamed.FolderGridAdapter;
import unnamed.FolderListAdapter;
import unnamed.ListBaseAdapter;
import unnamed.MemoListLoader;
import unnamed.NoteGridAdapter;

/**
 * The rules under the note browser: folder paths and colours as DirectoryModel keeps them, and
 * the adapters' rows.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteRulesTest {
    Context context = RuntimeEnvironment.getApplication();
    /**
     * Every test shares this folder and none deletes it, so each one only adds the folders it
     * needs, and mkdirs tolerates ones a previous test left.
     */
    String root = context.getFilesDir() + "/n/";

    @Test
    public void foldersKeepTheirColoursAndTheirPathsGoBothWays() throws Exception {
        new File(root).mkdirs();
        // A negative colour such as -3 is stored as given and read back below.
        DirectoryModel.createDirectory(root, "a", -3, context);
        File b = DirectoryModel.createDirectory(root + "a", "b", 5, context);
        DirectoryModel model = DirectoryModel.loadDirectoryModel(b);
        assertEquals(5, model.getColor());
        // A newly created folder reports visibility 1.
        assertEquals(1, model.getVisibility());

        // leaf first, as the server is told
        String path = DirectoryModel.buildRelativePath(b, root);
        // Names run from root to leaf before the bar and colours run leaf first after it, so 5
        // belongs to b and -3 to a.
        assertEquals("a/b|5/-3", path);
        // From "a/b|5/-3" the parsed number is 5, the leaf's colour.
        assertEquals(5, DirectoryModel.parseLeadingNumber(path));
        String copy = context.getFilesDir() + "/m/";
        new File(copy).mkdirs();
        // Rebuilding under another root with true returns the leaf path with a trailing slash, and
        // the next two checks show each folder got its own colour from the path.
        assertEquals(copy + "a/b/", DirectoryModel.buildDirectoryPaths(path, copy, true, context));
        assertEquals(-3, DirectoryModel.readConfigValue(new File(copy, "a")));
        assertEquals(5, DirectoryModel.readConfigValue(new File(copy, "a/b")));

        // The renamed folder takes the new colour 7, and the old directory no longer exists, so
        // the rename moves rather than copies.
        File renamed = DirectoryModel.renameFolder(b, "c", 7);
        assertEquals(7, DirectoryModel.loadDirectoryModel(renamed).getColor());
        assertTrue(!b.exists());
    }

    @Test
    public void aRecycledRowDoesNotChangeThePreviousEntry() throws Exception {
        new File(root, "x").mkdirs();
        new File(root, "y").mkdirs();
        // Each adapter gets freshly loaded models, so a selection left by one pass cannot leak
        // into the next.
        for (ListBaseAdapter adapter : new ListBaseAdapter[] { new FileListAdapter(context),
                new FolderListAdapter(context), new NoteGridAdapter(context) }) {
            BaseFileModel x = DirectoryModel.loadDirectoryModel(new File(root, "x"));
            BaseFileModel y = DirectoryModel.loadDirectoryModel(new File(root, "y"));
            x.setSelected(true);
            adapter.setItems(new ArrayList<BaseFileModel>(Arrays.asList(x, y)));
            adapter.setSelectionMode(1);
            FrameLayout parent = new FrameLayout(context);
            // The row is first bound to x, which is selected in selection mode 1, and is then
            // recycled for y.
            android.view.View row = adapter.getView(0, null, parent);
            adapter.getView(1, row, parent);
            // Rebinding the row to y must not write y's unselected state back onto x.
            assertTrue(adapter.getClass().getSimpleName(), x.isSelected());
            ((CheckBox) row.findViewById(R.id.checkBox)).performClick();
            // A click on the recycled row's checkbox must reach y, the entry now bound, and not x.
            assertTrue(y.isSelected());
        }
    }

    @Test
    public void aRecycledRowShowsItsOwnEntry() throws Exception {
        new File(root, "x").mkdirs();
        BaseFileModel folder = DirectoryModel.loadDirectoryModel(new File(root, "x"));
        // The memo is built from a ".server" file; the folder adapter shows it below as "w",
        // without the extension.
        BaseFileModel web = MemoListLoader.buildMemo(new File(root, "w.server"), 3);
        FrameLayout parent = new FrameLayout(context);
        FileListAdapter notes = new FileListAdapter(context);
        notes.setItems(new ArrayList<BaseFileModel>(Arrays.asList(web, folder)));
        // The row is bound first to the memo, then recycled for the folder, and must show the
        // folder's own name.
        View row = notes.getView(1, notes.getView(0, null, parent), parent);
        assertEquals("x", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        FolderListAdapter folders = new FolderListAdapter(context);
        folders.setItems(new ArrayList<BaseFileModel>(Arrays.asList(folder, web)));
        // The same check in the folder adapter, with the row recycled from the folder to the memo.
        row = folders.getView(1, folders.getView(0, null, parent), parent);
        assertEquals("w", ((TextView) row.findViewById(R.id.tvFolderName)).getText().toString());
    }

    @Test
    public void notesOfOneDayShareOneHeader() {
        // Noon of a fixed local day, so both timestamps below stay inside that day.
        long noon = new GregorianCalendar(2026, 2, 14, 12, 0).getTimeInMillis();
        for (ListBaseAdapter adapter : new ListBaseAdapter[] { new FolderGridAdapter(context), new NoteGridAdapter(context) }) {
            FileModel a = new FileModel();
            a.setLastModified(noon + 100);
            FileModel b = new FileModel();
            // 3600250 ms is one hour and 250 ms after noon, the same day as a, so both headers
            // must match.
            b.setLastModified(noon + 3600250);
            adapter.setItems(new ArrayList<BaseFileModel>(Arrays.asList(a, b)));
            StickyGridHeadersSimpleAdapter grid = (StickyGridHeadersSimpleAdapter) adapter;
            assertEquals(adapter.getClass().getSimpleName(), grid.getHeaderId(0), grid.getHeaderId(1));
        }
    }

    @Test
    public void explorerRowsAreTheFoldersOfTheLastListing() {
        // The adapter is built with null as its second argument, and this test never needs that
        // argument.
        FileExplorerAdapter adapter = new FileExplorerAdapter(context, null);
        adapter.setFiles(new ArrayList<File>(Arrays.asList(new File("/a"), new File("/b"))));
        List<File> again = new ArrayList<File>(Arrays.asList(new File("/c")));
        // A second setFiles replaces the earlier rows instead of appending, so only /c remains.
        adapter.setFiles(again);
        assertEquals(1, adapter.getCount());
        assertEquals(new File("/c"), ((FileItem) adapter.getItem(0)).getFile());
        // addFile appends after the current rows, so /e lands at index 1.
        adapter.addFile(new File("/e"));
        assertEquals(new File("/e"), ((FileItem) adapter.getItem(1)).getFile());
        adapter.clearFiles();
        // After clearFiles, setFiles fills the adapter again from index 0.
        adapter.setFiles(new ArrayList<File>(Arrays.asList(new File("/d"))));
        assertEquals(new File("/d"), ((FileItem) adapter.getItem(0)).getFile());
    }
}
