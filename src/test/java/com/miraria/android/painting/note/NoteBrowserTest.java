/*
 * Exercises NoteActivity's browser of folders and notes as a user would, by tapping,
 * long-pressing, choosing rows in menu dialogs and handing back activity results. Shared helpers
 * open the browser and run the main looper while loaders work on other threads. Other helpers find
 * folder-list and note-grid entries by name, and read the request log that AppSettingStore keeps
 * for the server. Before each test the settings instance is dropped, the canvas height is set to
 * 800 and the note root is emptied; after each test, tearDown destroys the browser last opened.
 * The tests also check what each action adds to or removes from the request log.
 */
package com.miraria.android.painting.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miraria.android.painting.ActivityPainter;
import com.miraria.android.painting.MainActivity;
import com.miraria.android.painting.R;
import com.miraria.android.painting.WidthHeightActivity;
import com.miraria.android.painting.note.noteexplorer.NoteExplorerActivity;
import com.miraria.android.painting.sync.model.DeleteRequestModel;
import com.miraria.android.painting.sync.model.FolderModifiedModel;
import com.miraria.android.painting.sync.model.MoveRequestModel;
import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.sync.model.UploadRequestModel;
import com.miraria.android.painting.textnote.TextNoteActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppSettingStore;
import unnamed.BaseFileModel;
import unnamed.DirectoryModel;
import unnamed.FileHelper;
import unnamed.FileModel;
import unnamed.NoteFileUtils;
import unnamed.MemoNote;
import unnamed.PenColor;

/**
 * The note browser's jobs, run through NoteActivity as a user does them, on folders and notes
 * made in the run's own external storage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteBrowserTest {
    /**
     * The note root, ending with a slash so names can be appended directly; tests drop the last
     * character where a plain folder path is needed.
     */
    String root;

    @Before
    public void setUp() throws Exception {
        resetStore();
        // A nonzero height. noteButtonOpensTheBrowserAtTheNoteRootAfterTheCanvasSize sets 0
        // instead and then expects the browser to ask WidthHeightActivity for the canvas size.
        store().setHeight(800);
        // NoteFileUtils fixes the storage paths once per class loader, so every test shares them.
        root = NoteFileUtils.getNoteDirPath(-1, -1);
        // Deleting the root's parent also removes what earlier tests left beside the root, such as
        // the folder the explorer test creates there.
        NoteFileUtils.deleteRecursively(new File(root).getParentFile());
        new File(root).mkdirs();
    }

    static void resetStore() throws Exception {
        // instance is private and static, so reflection is needed to clear it; the next store()
        // call builds a new AppSettingStore.
        Field instance = AppSettingStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static AppSettingStore store() {
        return AppSettingStore.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, animations included, while the loaders work on their own threads. */
    static void idle() throws Exception {
        // 25 rounds of 40 ms give one second of looper time. The 10 ms real sleep in each round
        // lets background loaders post their results between rounds.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(10);
        }
    }

    /**
     * Static so tearDown can reach the controller of the browser last opened.
     */
    static ActivityController<NoteActivity> opened;

    static NoteActivity open(Intent intent) throws Exception {
        // visible attaches the window, so list rows are laid out and can be reached through
        // getChildAt.
        opened = Robolectric.buildActivity(NoteActivity.class, intent).setup().visible();
        idle();
        return opened.get();
    }

    /** A browser left open would go on watching the note folder of the next test. */
    @After
    public void tearDown() {
        if (opened != null) {
            opened.pause().stop().destroy();
            opened = null;
        }
    }

    static void menu(NoteActivity a, int id) throws Exception {
        // The activity fills a RoboMenu as it would its options menu, and then the item with the
        // given id is selected.
        RoboMenu menu = new RoboMenu(a);
        a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
        idle();
    }

    static View dialog(NoteActivity a) {
        // Looks up the open dialog by NoteActivity.dialogKey; when none is shown, the cast gives
        // null and getView throws.
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(NoteActivity.dialogKey)).getView();
    }

    /** A row of the menu dialog, then its OK. */
    static void choose(NoteActivity a, int row) throws Exception {
        ListView list = (ListView) dialog(a).findViewById(R.id.listMenu);
        // The row is clicked before OK, so OK acts on that choice.
        list.performItemClick(list.getChildAt(row), row, row);
        dialog(a).findViewById(R.id.btOk).performClick();
        idle();
    }

    static AdapterView<?> folders(Activity a) {
        return (AdapterView<?>) a.findViewById(R.id.listview);
    }

    static AdapterView<?> notes(Activity a) {
        return (AdapterView<?>) a.findViewById(R.id.gridView);
    }

    static int find(AdapterView<?> view, String name) {
        for (int i = 0; i < view.getCount(); i++) {
            Object item = view.getItemAtPosition(i);
            // Only BaseFileModel items can match, and the match is on getName, which for notes
            // leaves out the extension: a.hbr_3 is found as "a".
            if (item instanceof BaseFileModel && name.equals(((BaseFileModel) item).getName())) {
                return i;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    /** The entries shown; the grid also counts filler cells. */
    static int count(AdapterView<?> view) {
        int n = 0;
        for (int i = 0; i < view.getCount(); i++) {
            n += view.getItemAtPosition(i) instanceof BaseFileModel ? 1 : 0;
        }
        return n;
    }

    static void tap(AdapterView<?> view, String name) throws Exception {
        int i = find(view, name);
        // getChildAt takes the index among visible rows, which equals the position only while the
        // list is scrolled to the top.
        view.performItemClick(view.getChildAt(i), i, i);
        idle();
    }

    static void press(AdapterView<?> view, String name) throws Exception {
        int i = find(view, name);
        // Calls the long-click listener directly with the row's view and position.
        view.getOnItemLongClickListener().onItemLongClick(view, view.getChildAt(i), i, i);
        idle();
    }

    static void check(AdapterView<?> view, String name) {
        // Clicks the row's own checkbox, which is how entries are selected for delete and move.
        view.getChildAt(find(view, name)).findViewById(R.id.checkBox).performClick();
    }

    void note(String name) throws Exception {
        MemoNote memo = new MemoNote();
        // The title is "Title " plus the base name, which the details test reads back as "Title
        // plan".
        memo.setTitle("Title " + new unnamed.FilePath(name).getBaseName());
        memo.setContent("text");
        memo.writeTo(new FileOutputStream(root + name));
        // An empty PNG beside each note. The regex replaces everything from the first dot of the
        // last path segment, so a.hbr_3 gets a.png and Work/x.hbt gets Work/x.png.
        new FileOutputStream(root + name.replaceAll("\\.[^/]*$", ".png")).close();
    }

    static UploadRequestModel upload(String file, String piIdx) {
        // A queued upload for the given path with piIdx as its index, which the tests pass as null
        // or empty where the file name has no index.
        UploadRequestModel upload = new UploadRequestModel();
        upload.setFile1(file);
        upload.setPi_idx(piIdx);
        return upload;
    }

    static <T extends RequestModel> T queued(Class<T> type) {
        // Returns the first entry of that type in the store's request log, or null when there is
        // none.
        for (RequestModel r : store().getRequestLog()) {
            if (type.isInstance(r)) {
                return type.cast(r);
            }
        }
        return null;
    }

    @Test
    public void noteButtonOpensTheBrowserAtTheNoteRootAfterTheCanvasSize() throws Exception {
        // With a height of 0, the browser asks for the canvas size after opening.
        store().setHeight(0);
        File storage = new File(root).getParentFile().getParentFile();
        // An old lower-case "note" folder holding an old.hbr entry, with no "Note" folder beside
        // it, so opening must move the folder across.
        File legacy = new File(storage, "note");
        new File(legacy, "old.hbr").mkdirs();
        NoteFileUtils.deleteRecursively(new File(storage, "Note"));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.bt_note).performClick();
        // The home button starts a chooser whose EXTRA_INTENT is a GET_CONTENT pick, which the
        // package manager resolves to NoteActivity.
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals(NoteActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(pick, 0).get(0).activityInfo.name);

        NoteActivity a = open(pick);
        // Opening leaves a .nomedia file in the root and moves the legacy folder to "Note".
        assertTrue(new File(root, ".nomedia").exists());
        assertTrue(new File(storage, "Note/old.hbr").exists());
        assertFalse(legacy.exists());
        // The fragment's path has no trailing slash, hence the slash appended before the
        // comparison.
        assertEquals(root, ((unnamed.NoteFragment) a.getSupportFragmentManager()
                .findFragmentByTag(NoteActivity.fragKey)).getPath() + "/");

        // After that the size request goes out; the sizer finishes itself once visible, and its
        // result is handed back to the browser.
        IntentForResult size = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(WidthHeightActivity.class.getName(), size.intent.getComponent().getClassName());
        Activity sizer = Robolectric.buildActivity(WidthHeightActivity.class, size.intent).setup().visible().get();
        idle();
        assertTrue(sizer.isFinishing());
        shadowOf(a).receiveResult(size.intent, shadowOf(sizer).getResultCode(), shadowOf(sizer).getResultIntent());
        // The store is cleared so the height is read again from what was saved.
        resetStore();
        assertTrue(store().getHeight() > 0);
    }

    @Test
    public void foldersListAndATapEntersHomeGoesUpAndTheStripFolds() throws Exception {
        // Two levels of folders plus one note at the root.
        DirectoryModel.createDirectory(root, "Work", PenColor.VALUE2.getColor(), null);
        DirectoryModel.createDirectory(root + "Work", "Inner", PenColor.VALUE4.getColor(), null);
        note("a.hbt");
        NoteActivity a = open(FileHelper.createNoteIntent());
        assertEquals(1, count(folders(a)));
        assertEquals(1, count(notes(a)));

        tap(folders(a), "Work");
        // Inside Work the first folder row is Inner, no notes are shown and the Up arrow is on.
        assertEquals("Inner", ((TextView) folders(a).getChildAt(0).findViewById(R.id.tvFolderName)).getText());
        assertEquals(0, count(notes(a)));
        assertTrue((a.getSupportActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The Up item returns to the root, shows its note again and takes the Up arrow off.
        a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        idle();
        assertEquals(1, count(notes(a)));
        assertEquals(0, a.getSupportActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // At the root, Back leaves the activity open. vExpand toggles the folder strip: once
        // selected, the list is laid out taller than before.
        View expand = a.findViewById(R.id.vExpand);
        int folded = folders(a).getHeight();
        expand.performClick();
        idle();
        assertTrue(expand.isSelected());
        assertTrue(folders(a).getHeight() > folded);

        // the folder shown is the one kept when the activity is put away
        tap(folders(a), "Work");
        // The saved state holds the folder path without a trailing slash.
        Bundle state = new Bundle();
        a.onSaveInstanceState(state);
        assertEquals(root + "Work", state.getString(NoteActivity.pathKey));

        // notes written meanwhile into the folder shown come into view
        for (String name : new String[] { "Work/x.hbt", "Work/y.hbt" }) {
            // Each note is written while the browser is open, and idle gives the browser time to
            // reload the folder.
            note(name);
            idle();
        }
        assertEquals(2, count(notes(a)));
    }

    @Test
    public void notesOpenByTheirKind() throws Exception {
        // One note per kind: a painting named with the _3 suffix, a text note, a .server folder
        // holding an HTML page, and a .temp file.
        note("a.hbr_3");
        note("b.hbt");
        new File(root + "c.server").mkdirs();
        FileOutputStream html = new FileOutputStream(root + "c.server/c.html");
        html.write("<p>web note</p>".getBytes());
        html.close();
        new FileOutputStream(root + "d.temp").close();
        NoteActivity a = open(FileHelper.createNoteIntent());

        tap(notes(a), "a");
        // Paintings open ActivityPainter for a result, with the full path in the "file" extra;
        // text notes open TextNoteActivity the same way.
        IntentForResult painter = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ActivityPainter.class.getName(), painter.intent.getComponent().getClassName());
        assertEquals(root + "a.hbr_3", painter.intent.getStringExtra("file"));
        tap(notes(a), "b");
        Intent text = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(TextNoteActivity.class.getName(), text.getComponent().getClassName());
        assertEquals(root + "b.hbt", text.getStringExtra("file"));
        // A .server folder opens its c.html in WebViewActivity, and a .temp entry opens the
        // matching .png with ACTION_VIEW.
        tap(notes(a), "c");
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(root + "c.server/c.html", web.getStringExtra(WebViewActivity.EXTRA_LINK));
        tap(notes(a), "d");
        Intent image = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, image.getAction());
        assertEquals(Uri.fromFile(new File(root + "d.png")), image.getData());

        ActivityController<WebViewActivity> pages = Robolectric.buildActivity(WebViewActivity.class, web).setup().visible();
        idle();
        // a recreated page keeps its container, the page and the Up arrow
        WebViewActivity page = pages.recreate().get();
        idle();
        // The WebView sits two levels inside frameLayoutContainer; after recreation its last
        // loaded data must still be the page's HTML.
        WebView view = (WebView) ((android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(R.id.frameLayoutContainer)).getChildAt(0)).getChildAt(0);
        assertEquals("<p>web note</p>", shadowOf(view).getLastLoadDataWithBaseURL().data.trim());
        assertTrue((page.getSupportActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // A note added before the painter's result arrives must be listed after it, making five
        // notes with a, b, c and d.
        note("e.hbt");
        // The painter's result carries an UploadRequestModel under "r", which the browser adds to
        // the request log.
        shadowOf(a).receiveResult(painter.intent, Activity.RESULT_OK,
                new Intent().putExtra("r", (android.os.Parcelable) upload(root + "a.hbr_3", null)));
        idle();
        assertEquals(root + "a.hbr_3", queued(UploadRequestModel.class).getFile());
        assertEquals(5, count(notes(a)));
    }

    @Test
    public void newNoteDialogOpensThePainterOrTheTextEditorOnThisFolder() throws Exception {
        NoteActivity a = open(FileHelper.createNoteIntent());
        // Row 1 of the write dialog leads to the note form.
        menu(a, R.id.menuWrite);
        choose(a, 1);
        ((EditText) dialog(a).findViewById(R.id.edTitle)).setText("sketch");
        // With radPublic clicked, the form opens the painter with this folder, without its
        // trailing slash, in "p" and the title as the name. The second pass leaves it unclicked
        // and gets the text editor.
        dialog(a).findViewById(R.id.radPublic).performClick();
        dialog(a).findViewById(R.id.btOk).performClick();
        idle();
        Intent painter = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ActivityPainter.class.getName(), painter.getComponent().getClassName());
        assertEquals(root.substring(0, root.length() - 1), painter.getStringExtra("p"));
        assertEquals("sketch", painter.getStringExtra("key_virtual_name"));

        menu(a, R.id.menuWrite);
        choose(a, 1);
        ((EditText) dialog(a).findViewById(R.id.edTitle)).setText("list");
        dialog(a).findViewById(R.id.btOk).performClick();
        idle();
        Intent text = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(TextNoteActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("list", text.getStringExtra("key_virtual_name"));
    }

    @Test
    public void newFolderTakesItsColourAndALongPressRecoloursIt() throws Exception {
        NoteActivity a = open(FileHelper.createNoteIntent());
        menu(a, R.id.menuWrite);
        // Row 0 of the write dialog leads to the folder form.
        choose(a, 0);
        ((EditText) dialog(a).findViewById(R.id.edTitle)).setText("Work");
        // The colour button with id 2 is expected to give PenColor.VALUE3, both in the folder's
        // config and as the row's background.
        dialog(a).findViewById(2).performClick();
        dialog(a).findViewById(R.id.btOk).performClick();
        idle();
        assertEquals(PenColor.VALUE3.getColor(), DirectoryModel.readConfigValue(new File(root, "Work")));
        assertEquals(PenColor.VALUE3.getColor(), ((android.graphics.drawable.ColorDrawable) folders(a).getChildAt(0).getBackground()).getColor());
        // Creation queues a FolderModifiedModel with an empty old name, the new name and the
        // colour.
        FolderModifiedModel created = queued(FolderModifiedModel.class);
        assertEquals("", created.getOldDir());
        assertEquals("Work", created.getNewDir());
        assertEquals(PenColor.VALUE3.getColor(), created.getColor());

        press(folders(a), "Work");
        // In the long-press form the name is disabled, so only the colour changes; the button with
        // id 5 is expected to give VALUE6.
        assertFalse(dialog(a).findViewById(R.id.edTitle).isEnabled());
        dialog(a).findViewById(5).performClick();
        dialog(a).findViewById(R.id.btOk).performClick();
        idle();
        assertEquals(PenColor.VALUE6.getColor(), DirectoryModel.readConfigValue(new File(root, "Work")));
        // The recolour is the second logged request and names the folder as its old directory.
        FolderModifiedModel changed = (FolderModifiedModel) store().getRequestLog().get(1);
        assertEquals("Work", changed.getOldDir());
        assertEquals(PenColor.VALUE6.getColor(), changed.getColor());
    }

    @Test
    public void aFolderOfAnotherVisibilityOpensEmpty() throws Exception {
        DirectoryModel.createDirectory(root, "Shared", 0, null);
        // writeConfig stores 0 and 2 for the folder. The browser still enters it, yet lists
        // nothing and shows the empty-folder message.
        DirectoryModel.writeConfig(new File(root, "Shared"), 0, 2);
        NoteActivity a = open(FileHelper.createNoteIntent());
        tap(folders(a), "Shared");
        assertEquals(root + "Shared", ((unnamed.NoteFragment) a.getSupportFragmentManager()
                .findFragmentByTag(NoteActivity.fragKey)).getPath());
        assertEquals(a.getString(R.string.note_empty_directory_msg), ((TextView) a.findViewById(R.id.textView)).getText());
    }

    @Test
    public void longPressOnANoteShowsItsDetails() throws Exception {
        DirectoryModel.createDirectory(root, "Work", 0, null);
        note("Work/plan.hbt");
        // The "p" extra opens the browser directly in Work.
        NoteActivity a = open(FileHelper.createNoteIntent().putExtra("p", root + "Work"));
        press(notes(a), "plan");
        View details = dialog(a);
        assertEquals("Title: Title plan", ((TextView) details.findViewById(R.id.tvTitle)).getText());
        assertTrue(((TextView) details.findViewById(R.id.tvFileSize)).getText().toString().startsWith("File size: "));
        assertTrue(((TextView) details.findViewById(R.id.tvTime)).getText().length() > 6);
        // The path line is built from the folder and the note's title, not from its file name.
        assertEquals("Path: /Work/Title plan", ((TextView) details.findViewById(R.id.tvFilePath)).getText());
    }

    @Test
    public void deleteRemovesTheCheckedNotesAndFoldersAfterAConfirmAndQueuesTheServerOnes() throws Exception {
        DirectoryModel.createDirectory(root, "Work", 0, null);
        note("Work/w.hbr_12");
        note("a.hbt_7");
        // An a.att_7 folder beside the note, which the delete must remove along with a.hbt_7 and
        // a.png.
        new File(root + "a.att_7").mkdirs();
        note("b.hbt");
        NoteActivity a = open(FileHelper.createNoteIntent());
        menu(a, R.id.menuAll);
        // Row 0 of the menu is chosen before entries are checked and the delete button is pressed.
        choose(a, 0);
        check(notes(a), "a");
        check(folders(a), "Work");
        // The delete button only asks; the files go once the confirm dialog's positive button is
        // pressed.
        a.findViewById(R.id.menuDelete).performClick();
        idle();
        ((android.app.AlertDialog) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(NoteActivity.dialogKey))
                .getDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(new File(root + "a.hbt_7").exists());
        assertFalse(new File(root + "a.png").exists());
        assertFalse(new File(root + "a.att_7").exists());
        assertFalse(new File(root + "Work").exists());
        assertTrue(new File(root + "b.hbt").exists());
        assertEquals(0, count(folders(a)));
        assertEquals(1, count(notes(a)));
        // Two requests: the note inside Work, logged by its path relative to the root, and a.hbt_7
        // by its index 7. b.hbt was not checked and stays.
        assertEquals(2, store().getRequestLog().size());
        assertEquals("/Work/w.hbr_12", store().getRequestLog().get(0).getFile());
        assertEquals("7", ((DeleteRequestModel) store().getRequestLog().get(1)).getPi_idx());
    }

    @Test
    public void moveSendsTheCheckedNotesToTheFolderPickedInTheExplorer() throws Exception {
        DirectoryModel.createDirectory(root, "Work", PenColor.VALUE2.getColor(), null);
        note("a.hbt_7");
        NoteActivity a = open(FileHelper.createNoteIntent());
        menu(a, R.id.menuAll);
        // Row 3 of the menu is chosen before the note is checked and move is pressed.
        choose(a, 3);
        check(notes(a), "a");
        a.findViewById(R.id.menuMove).performClick();
        // Move asks NoteExplorerActivity for a target folder through an activity result.
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(NoteExplorerActivity.class.getName(), pick.intent.getComponent().getClassName());

        ActivityController<NoteExplorerActivity> explorers = Robolectric.buildActivity(NoteExplorerActivity.class, pick.intent).setup().visible();
        NoteExplorerActivity explorer = explorers.get();
        idle();
        ListView rows = (ListView) explorer.findViewById(android.R.id.list);
        // The explorer starts with a single row for the root, shown as "/".
        assertEquals("/", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_folder_name)).getText());
        // the listing follows its folder
        File other = new File(new File(root).getParentFile(), "Other");
        other.mkdirs();
        idle();
        assertEquals(2, rows.getAdapter().getCount());
        other.delete();
        idle();
        assertEquals(1, rows.getAdapter().getCount());
        // imv_detail enters the root, where Work is the first row and gets selected.
        rows.getChildAt(0).findViewById(R.id.imv_detail).performClick();
        idle();
        rows = (ListView) explorer.findViewById(android.R.id.list);
        assertEquals("Work", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_folder_name)).getText());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // the choice outlives a recreation
        explorer = explorers.recreate().get();
        // OK after the recreation must still return Work.
        explorer.findViewById(R.id.imv_ok).performClick();
        assertTrue(explorer.isFinishing());
        explorers.pause().stop().destroy();

        // The explorer's result is handed to the browser, which moves both the note and its PNG.
        shadowOf(a).receiveResult(pick.intent, shadowOf(explorer).getResultCode(), shadowOf(explorer).getResultIntent());
        idle();
        assertTrue(new File(root + "Work/a.hbt_7").exists());
        assertTrue(new File(root + "Work/a.png").exists());
        assertFalse(new File(root + "a.hbt_7").exists());
        MoveRequestModel move = queued(MoveRequestModel.class);
        assertEquals(root + "Work/a.hbt_7", move.getFile());
        // The link carries the 7 from the file name as pi_idx.
        assertTrue(move.buildLink(a).contains("&pi_idx=7&"));
        assertEquals(0, count(notes(a)));
    }

    @Test
    public void settingsItemOpensConfig() throws Exception {
        NoteActivity a = open(FileHelper.createNoteIntent());
        menu(a, R.id.menuAll);
        // Row 1 of the full menu starts ConfigActivity.
        choose(a, 1);
        assertEquals(ConfigActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removedStorageFinishesTheChooserWithNoFile() throws Exception {
        NoteActivity a = open(FileHelper.createNoteIntent().putExtra(Intent.EXTRA_LOCAL_ONLY, true));
        // A MEDIA_REMOVED broadcast for external storage ends a chooser opened with
        // EXTRA_LOCAL_ONLY, which returns RESULT_CANCELED and no file.
        a.sendBroadcast(new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.fromFile(Environment.getExternalStorageDirectory())));
        idle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void aDeletedNoteIsQueuedOnlyWhenTheServerKnowsIt() throws Exception {
        NoteActivity a = open(FileHelper.createNoteIntent());
        // The folder path without the trailing slash, in the form the log entries use.
        String dir = root.substring(0, root.length() - 1);
        MoveRequestModel moved = new MoveRequestModel();
        moved.setFile1(dir + "/m.hbr_6");
        // The log starts with an upload without an index for n.hbr, an upload with index 5 for
        // e.hbr_5 and a move for m.hbr_6.
        store().getRequestLog().add(upload(dir + "/n.hbr", null));
        store().getRequestLog().add(upload(dir + "/e.hbr_5", "5"));
        store().getRequestLog().add(moved);
        // n.hbr loses its queued upload and queues nothing. e.hbr_5 and m.hbr_6 have their entries
        // give way to deletes with 5 and 6. k.hbr_4 queues a delete with 4. l.hbr has neither an
        // index nor an entry and queues nothing.
        for (String name : new String[] { "n.hbr", "e.hbr_5", "m.hbr_6", "k.hbr_4", "l.hbr" }) {
            FileModel deleted = new FileModel();
            deleted.setPath(dir + "/" + name);
            a.onFileDeleted(deleted);
        }
        StringBuilder log = new StringBuilder();
        for (RequestModel r : store().getRequestLog()) {
            // Every remaining entry is cast to DeleteRequestModel, so any upload or move left in
            // the log fails the test; getFile gives the path relative to the root.
            log.append(((DeleteRequestModel) r).getPi_idx()).append(r.getFile()).append(' ');
        }
        assertEquals("5/e.hbr_5 6/m.hbr_6 4/k.hbr_4 ", log.toString());
    }

    @Test
    public void onlyTheDeleteConfirmDeletes() throws Exception {
        note("a.hbt");
        NoteActivity a = open(FileHelper.createNoteIntent());
        menu(a, R.id.menuAll);
        choose(a, 0);
        check(notes(a), "a");
        // A positive answer for another dialog id and a negative answer for the delete dialog must
        // both leave the checked note in place.
        a.onResult(true, NoteActivity.dialogDelete + 1);
        a.onResult(false, NoteActivity.dialogDelete);
        assertTrue(new File(root + "a.hbt").exists());
    }

    @Test
    public void aMoveIntoItselfIsRefusedAndAMovedNoteKeepsItsQueuedUpload() throws Exception {
        DirectoryModel.createDirectory(root, "Work", 0, null);
        note("a.hbt");
        // An upload with an empty index is queued for a.hbt before any move.
        store().getRequestLog().add(upload(root + "a.hbt", ""));
        NoteActivity a = open(FileHelper.createNoteIntent());
        menu(a, R.id.menuAll);
        choose(a, 3);
        // Pass 0 checks both the note and Work and targets Work, a move into itself, so it is
        // refused and the note stays. Pass 1 checks only the note, and it moves.
        for (int pass = 0; pass < 2; pass++) {
            check(notes(a), "a");
            if (pass == 0) {
                check(folders(a), "Work");
            }
            a.findViewById(R.id.menuMove).performClick();
            // The explorer is skipped: its result is handed back directly, with Work under
            // KEY_SELECTED.
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra(NoteExplorerActivity.KEY_SELECTED, root + "Work"));
            idle();
            assertEquals(pass == 0, new File(root + "a.hbt").exists());
        }
        // The refusal's toast from pass 0 is still the latest toast.
        assertEquals(a.getString(R.string.move_alert_1), ShadowToast.getTextOfLatestToast());
        // The move adds no request; the one queued upload now names the note's new path.
        assertEquals(1, store().getRequestLog().size());
        assertEquals(root + "Work/a.hbt", store().getRequestLog().get(0).getFile());
    }
}
