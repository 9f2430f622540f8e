/*
 * Runs each sync job end to end against a local BackendServer started for each test. A device
 * writes, deletes, moves or recolours notes through the browser's UI. serve then runs the requests
 * queued for UploadService one at a time, and a second device syncs and is checked. device
 * switches between simulated devices by swapping the AppSettingStore singleton and renaming note
 * folders into and out of the single path root, so only the active device's files sit there.
 * served records the model class of each handled request. Every test calls device first, because
 * root's contents, store() and the activity depend on it.
 */
package com.miraria.android.painting.note;

import static com.miraria.android.painting.note.NoteBrowserTest.check;
import static com.miraria.android.painting.note.NoteBrowserTest.choose;
import static com.miraria.android.painting.note.NoteBrowserTest.count;
import static com.miraria.android.painting.note.NoteBrowserTest.dialog;
import static com.miraria.android.painting.note.NoteBrowserTest.folders;
import static com.miraria.android.painting.note.NoteBrowserTest.idle;
import static com.miraria.android.painting.note.NoteBrowserTest.menu;
import static com.miraria.android.painting.note.NoteBrowserTest.notes;
import static com.miraria.android.painting.note.NoteBrowserTest.store;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miraria.android.painting.ActivityPainter;
import com.miraria.android.painting.R;
import com.miraria.android.painting.note.noteexplorer.NoteExplorerActivity;
import com.miraria.android.painting.service.UploadService;
import com.miraria.android.painting.sync.model.DeleteRequestModel;
import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.textnote.TextNoteActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import unnamed.AppSettingStore;
import unnamed.DirectoryModel;
import unnamed.FileHelper;
import unnamed.NoteFileUtils;
import unnamed.MemoNote;
import unnamed.PenColor;
import unnamed.SyncProgressDialog;

/**
 * Sync with the backend replacement, each job as a user runs it: notes saved in the browser, the
 * menu's Sync, the requests run by UploadService. A second device of the same user, with its own
 * device id, settings and note folder, receives what the first one sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyncTest {
    /**
     * Holds the server's data folder and the note folders of inactive devices, each parked under
     * its device id.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    /**
     * Started in setUp on a port the system picks and stopped in tearDown; job6 restarts it on the
     * same port.
     */
    BackendServer backend;
    /**
     * Note folder path for the pair 101 and 7, the same pair that names the AppSetting_101_7
     * preferences and the log_101_7 file cleared for a new device; each device's notes are moved
     * here while it is active.
     */
    String root;
    /**
     * Id of the active device; null until the first call to device.
     */
    String device;
    /**
     * Parked settings stores by device id; an absent key means that device has not logged in yet
     * in this test.
     */
    final Map<String, AppSettingStore> devices = new HashMap<String, AppSettingStore>();
    /**
     * Static so that the static serve can append to it; setUp does not clear it, so tests clear it
     * before asserting on what a sync sent.
     */
    static final List<String> served = new ArrayList<String>();

    /** Started in each test's environment, so the server's TLS takes the app's provider (Conscrypt). */
    @Before
    public void setUp() throws Exception {
        // new File(null) throws, so the test JVM must have the javax.net.ssl.trustStore system
        // property set.
        File store = new File(System.getProperty("javax.net.ssl.trustStore"));
        // Port 0 lets the server take a free port, which logIn reads back with getPort for the
        // login form.
        backend = BackendServer.start(0, data.newFolder("backend"), store, null);
        root = NoteFileUtils.getNoteDirPath(101, 7);
        // Removes root's parent folder with all its contents, so no notes left by an earlier test
        // in the run remain.
        NoteFileUtils.deleteRecursively(new File(root).getParentFile());
    }

    @After
    public void tearDown() {
        // Stops whichever server backend last refers to, including one restarted in job6.
        backend.stop();
    }

    /** Switches to the device, with its own settings and note folder; a new one logs in on the form. */
    NoteActivity device(String id) throws Exception {
        // Parks the outgoing device: its store is kept in the map, and its notes are renamed to a
        // folder named by its id, which leaves root free.
        if (device != null) {
            devices.put(device, store());
            new File(root).renameTo(new File(data.getRoot(), device));
        }
        device = id;
        // For a new id, get returns null, so the singleton is cleared before the fresh login
        // below.
        ReflectionHelpers.setStaticField(AppSettingStore.class, "instance", devices.get(id));
        if (devices.containsKey(id)) {
            // A returning device gets its parked folder back at root.
            new File(data.getRoot(), id).renameTo(new File(root));
        } else {
            // Clears both preference files and the log file, so the new device's login does not
            // see what the previous device left there.
            for (String prefs : new String[] {"AppSetting", "AppSetting_101_7"}) {
                RuntimeEnvironment.getApplication().getSharedPreferences(prefs, 0).edit().clear().commit();
            }
            RuntimeEnvironment.getApplication().deleteFile("log_101_7");
            logIn("demo", "demo123");
            // Set after the login on this device's store; job5 later shrinks width and height to
            // 100 so a painting arrives as a placeholder.
            store().setId(id);
            store().setWidth(480);
            store().setHeight(800);
        }
        // Each switch opens a new browser activity; activities from earlier switches are not used
        // again.
        return NoteBrowserTest.open(FileHelper.createNoteIntent());
    }

    void logIn(String user, String password) throws Exception {
        // Fills the real login form with the test server's host and port, the credentials, and
        // auto-login.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.tvDomain)).setText("localhost:" + backend.getPort());
        ((TextView) login.findViewById(R.id.id)).setText(user);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cbAutoLogin)).setChecked(true);
        // The click queues requests for UploadService; serve runs them, so the login has finished
        // when logIn returns.
        login.findViewById(R.id.buttonLogin).performClick();
        serve();
    }

    /** Runs at most n requests handed to UploadService, as the system would. */
    static void serve(int n) throws Exception {
        Intent sent;
        // The loop stops after n requests or when no started service is left. Because the
        // decrement is postfix, serve(1) runs exactly one request.
        while (n-- > 0 && (sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            assertFalse(sent.hasFileDescriptors()); // the system refuses such an intent
            // The model reaches the service as a parcel.
            Parcel p = Parcel.obtain();
            // Writing the model to a Parcel and reading it back exercises its parcel code and
            // gives the service a fresh copy, as crossing a process boundary would.
            p.writeParcelable(sent.getParcelableExtra("model"), 0);
            p.setDataPosition(0);
            // RequestModel's class loader is used to resolve whichever model subclass was written.
            Parcelable model = p.readParcelable(RequestModel.class.getClassLoader());
            p.recycle();
            // Records simple class names such as SyncRequestModel, which the tests check for.
            served.add(model.getClass().getSimpleName());
            // The copy replaces the original extra, and handleIntent runs the service
            // synchronously.
            Robolectric.buildIntentService(UploadService.class, sent.putExtra("model", model)).create().handleIntent();
            // Runs the main-thread work the service posted, such as toasts and dialog changes,
            // before the next request.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void serve() throws Exception {
        // Runs every queued request, including any queued while serving.
        serve(Integer.MAX_VALUE);
    }

    static void startSync(NoteActivity a) throws Exception {
        // Picks the third entry of the All menu, which these tests use as Sync. No request is run
        // yet, so job6 can watch the progress dialog between requests.
        menu(a, R.id.menuAll);
        choose(a, 2);
    }

    static void sync(NoteActivity a) throws Exception {
        // Starts the sync, runs every request it leads to, then lets the browser settle.
        startSync(a);
        serve();
        idle();
    }

    static void save(Activity editor) {
        // Builds the editor's options menu on a RoboMenu and selects Save, as tapping the action
        // bar would.
        RoboMenu menu = new RoboMenu(editor);
        editor.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        editor.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.menuSave));
    }

    /** A new note from the browser's write menu: a drawn painting, or a text note with a photo. */
    static void write(NoteActivity a, String title, boolean painting) throws Exception {
        // The write menu's second entry opens the new-note dialog; job4 uses the first entry for a
        // folder.
        menu(a, R.id.menuWrite);
        choose(a, 1);
        ((EditText) dialog(a).findViewById(R.id.edTitle)).setText(title);
        // Clicking radPublic makes the browser start the painter. Without it the text editor
        // starts, which is what the branch below expects.
        if (painting) {
            dialog(a).findViewById(R.id.radPublic).performClick();
        }
        dialog(a).findViewById(R.id.btOk).performClick();
        idle();
        // The browser starts the editor for a result; that intent is used to build the editor, and
        // later to deliver its answer.
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        Activity editor;
        if (painting) {
            editor = Robolectric.buildActivity(ActivityPainter.class, started.intent).setup().visible().get();
            View world = editor.findViewById(R.id.paintingWorld);
            // ACTION_DOWN is 0, ACTION_UP is 1 and ACTION_MOVE is 2, so the three events fall at x
            // 20, 120 and 220 on y 40, a stroke for the painting to save.
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                world.dispatchTouchEvent(MotionEvent.obtain(0, action * 50, action, 20 + action * 100, 40, 0));
            }
        } else {
            editor = Robolectric.buildActivity(TextNoteActivity.class, started.intent).setup().visible().get();
            ((EditText) editor.findViewById(R.id.etContent)).append("Milk");
            editor.findViewById(R.id.ivAttachment).performClick();
            editor.findViewById(R.id.btPhoto).performClick();
            // Writes a 40 by 30 PNG into the cache and answers the picker with its file Uri; job1
            // checks that this photo reaches the other device.
            File image = new File(editor.getCacheDir(), "photo.png");
            FileOutputStream out = new FileOutputStream(image);
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(image)));
            ListView attachments = (ListView) editor.findViewById(R.id.lstAttachment);
            // The attachment row appears asynchronously, so this polls up to 100 times at 20 ms,
            // about two seconds, until the list has a row.
            for (int i = 0; i < 100 && attachments.getCount() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        idle();
        // Saving finishes the editor. Its result intent is then given to the browser as the answer
        // to the request that started it, and job1 sees one logged request per saved note.
        save(editor);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();
    }

    /** Opens the text note from the browser, types more at its end and saves it. */
    static void edit(NoteActivity a, String note, String more) throws Exception {
        // Notes are tapped by their name without the extension.
        NoteBrowserTest.tap(notes(a), base(note));
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        TextNoteActivity editor = Robolectric.buildActivity(TextNoteActivity.class, started.intent).setup().visible().get();
        idle();
        ((EditText) editor.findViewById(R.id.etContent)).append(more);
        save(editor);
        // There is no idle here; each caller syncs next.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    }

    /** The note folder's files whose names match, sorted. */
    String[] files(final String regex) {
        // File.list returns null when root is missing, and Arrays.sort then throws
        // NullPointerException, so the active device's folder must be in place.
        String[] names = new File(root).list(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.matches(regex);
            }
        });
        // Sorting lets two devices' listings be compared with assertArrayEquals.
        Arrays.sort(names);
        return names;
    }

    static String base(String name) {
        // Keeps the text before the first dot, for example abc from abc.hbr_1. A name without a
        // dot makes indexOf return -1, and substring then throws.
        return name.substring(0, name.indexOf('.'));
    }

    @Test
    public void job1SavedNotesAreUploadedWithTheirFilesAndTheOtherDeviceShowsThem() throws Exception {
        NoteActivity a = device("phone");
        write(a, "sketch", true);
        write(a, "list", false);
        // The browser goes to the background and the app's process ends; the next start reads the log.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
        // With the singleton dropped, the store() below is not the instance that the writes used;
        // the two logged uploads, one per note, must still be there.
        ReflectionHelpers.setStaticField(AppSettingStore.class, "instance", null);
        a = NoteBrowserTest.open(FileHelper.createNoteIntent());
        assertEquals(2, store().getRequestLog().size());

        sync(a);
        // A completed sync leaves no request in the log.
        assertEquals(0, store().getRequestLog().size());
        // The server's ids are kept in the names.
        String[] sent = files(".*\\.(hbr_1|hbt_2|png|att_2)");
        assertEquals(5, sent.length);
        String photo = root + files(".*\\.att_2")[0] + "/photo.png";
        assertTrue(new File(photo).length() > 0);

        NoteActivity b = device("tablet");
        sync(b);
        // The tablet ends up with exactly the same names, server ids included.
        assertArrayEquals(sent, files(".*\\.(hbr_1|hbt_2|png|att_2)"));
        assertTrue(new File(photo).length() > 0);
        assertEquals("Milk", new MemoNote(new FileInputStream(root + files(".*\\.hbt_2")[0])).getContent());
        assertEquals(2, count(notes(b)));
        assertEquals(0, store().getRequestLog().size());
    }

    @Test
    public void job2ADeletedNoteGoesFromTheServerAndTheOtherDevice() throws Exception {
        NoteActivity a = device("phone");
        write(a, "sketch", true);
        sync(a);
        String note = files(".*\\.hbr_1")[0];
        sync(device("tablet"));
        assertTrue(new File(root + note).exists());

        a = device("phone");
        menu(a, R.id.menuAll);
        // The All menu's first entry lets notes be checked; the checked note is then deleted with
        // menuDelete and the confirmation dialog's positive button.
        choose(a, 0);
        check(notes(a), base(note));
        a.findViewById(R.id.menuDelete).performClick();
        idle();
        ((AlertDialog) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(NoteActivity.dialogKey)).getDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The logged delete carries the server id 1, the same number as in the note's hbr_1
        // suffix.
        assertEquals("1", ((DeleteRequestModel) store().getRequestLog().get(0)).getPi_idx());
        sync(a);
        assertEquals(0, store().getRequestLog().size());

        NoteActivity b = device("tablet");
        sync(b);
        // Both the painting and its preview are gone from the tablet's root.
        assertEquals(0, files(".*\\.(hbr_1|png)").length);
        assertEquals(0, count(notes(b)));
    }

    @Test
    public void job3AMovedNoteMovesOnTheOtherDevice() throws Exception {
        NoteActivity a = device("phone");
        write(a, "sketch", true);
        sync(a);
        String note = files(".*\\.hbr_1")[0];
        sync(device("tablet"));

        a = device("phone");
        // Work is created directly on disk, so the move has a target.
        DirectoryModel.createDirectory(root, "Work", 0, a);
        menu(a, R.id.menuAll);
        // The All menu's fourth entry is used here to check notes for a move.
        choose(a, 3);
        check(notes(a), base(note));
        a.findViewById(R.id.menuMove).performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        NoteExplorerActivity explorer = Robolectric.buildActivity(NoteExplorerActivity.class, pick.intent).setup().visible().get();
        idle();
        ((ListView) explorer.findViewById(android.R.id.list)).getChildAt(0).findViewById(R.id.imv_detail).performClick();
        idle();
        ListView rows = (ListView) explorer.findViewById(android.R.id.list);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        explorer.findViewById(R.id.imv_ok).performClick();
        // The explorer's result code and intent are relayed to the browser as the answer to its
        // request.
        shadowOf(a).receiveResult(pick.intent, shadowOf(explorer).getResultCode(), shadowOf(explorer).getResultIntent());
        idle();
        // Cleared so that only this sync's models are counted.
        served.clear();
        sync(a);
        assertTrue(served.contains("MoveRequestModel"));
        assertEquals(0, store().getRequestLog().size());

        NoteActivity b = device("tablet");
        sync(b);
        // On the tablet the note now sits under Work, nothing is left at root, and the browser at
        // root lists no notes.
        assertTrue(new File(root + "Work/" + note).exists());
        assertEquals(0, files(".*\\.(hbr_1|png)").length);
        assertEquals(0, count(notes(b)));
    }

    @Test
    public void job4AFolderMadeOrRecolouredReachesTheOtherDevice() throws Exception {
        NoteActivity a = device("phone");
        menu(a, R.id.menuWrite);
        // The write menu's first entry opens the new-folder dialog.
        choose(a, 0);
        ((EditText) dialog(a).findViewById(R.id.edTitle)).setText("Work");
        // The view with id 2 picks the colour that is checked as PenColor.VALUE3; id 5 below gives
        // VALUE6.
        dialog(a).findViewById(2).performClick();
        dialog(a).findViewById(R.id.btOk).performClick();
        idle();
        sync(a);
        assertEquals(0, store().getRequestLog().size());

        NoteActivity b = device("tablet");
        sync(b);
        assertEquals(PenColor.VALUE3.getColor(), DirectoryModel.readConfigValue(new File(root, "Work")));
        NoteBrowserTest.find(folders(b), "Work");
        // The folder change is done, not kept for the next sync.
        assertEquals(0, store().getRequestLog().size());

        a = device("phone");
        // Pressing the folder reopens its dialog so the colour can be changed.
        NoteBrowserTest.press(folders(a), "Work");
        dialog(a).findViewById(5).performClick();
        dialog(a).findViewById(R.id.btOk).performClick();
        idle();
        sync(a);
        sync(device("tablet"));
        assertEquals(PenColor.VALUE6.getColor(), DirectoryModel.readConfigValue(new File(root, "Work")));
    }

    @Test
    public void job5ChangesFromTheOtherDeviceArriveAtTheNextSync() throws Exception {
        NoteActivity a = device("phone");
        write(a, "list", false);
        write(a, "sketch", true);
        sync(a);
        String list = files(".*\\.hbt_1")[0];
        String sketch = files(".*\\.hbr_2")[0];

        // A painting larger than this screen arrives as a "temp" placeholder beside its preview.
        NoteActivity b = device("tablet");
        // The painting is larger than this 100 by 100 screen, so it arrives as a temp_2
        // placeholder beside its preview.
        store().setWidth(100);
        store().setHeight(100);
        sync(b);
        assertFalse(new File(root + sketch).exists());
        assertTrue(new File(root + base(sketch) + ".temp_2").exists());
        assertTrue(new File(root + base(sketch) + ".png").length() > 0);
        // The date of this sync, compared after the next one.
        long date = store().getLastUpdate();
        assertTrue(date > 0);

        a = device("phone");
        edit(a, list, " and bread");
        sync(a);

        b = device("tablet");
        // Cleared so that the downloads counted below belong to the second sync only.
        served.clear();
        sync(b);
        assertEquals("Milk and bread", new MemoNote(new FileInputStream(root + list)).getContent());
        assertEquals(2, count(notes(b)));
        // Only the changed note's files (note, preview, photo) came again; the sync's date is kept.
        assertEquals(3, java.util.Collections.frequency(served, "DownloadRequestItemModel"));
        assertTrue(store().getLastUpdate() > date);
    }

    @Test
    public void job6TheProgressShowsUntilTheLastAnswerAndAFailureSaysSo() throws Exception {
        NoteActivity a = device("phone");
        write(a, "list", false);
        sync(a);
        String list = files(".*\\.hbt_1")[0];
        sync(device("tablet"));
        a = device("phone");
        edit(a, list, " and bread");
        // Kept so the server can be restarted where the stored login settings point.
        int port = backend.getPort();
        startSync(a);
        SyncProgressDialog progress = (SyncProgressDialog) a.getSupportFragmentManager().findFragmentByTag(NoteActivity.dialogKey);
        assertTrue(progress.getDialog().isShowing());
        serve(1); // the sync is answered; then the edit's upload finds the replacement stopped
        backend.stop();
        serve();
        // The failed upload shows the connection-error toast.
        assertEquals(a.getString(R.string.note_intenet_error), ShadowToast.getTextOfLatestToast());
        // The failure also dismisses the progress dialog.
        assertNull(progress.getDialog());
        // The edit's upload stays logged for the next sync.
        assertEquals(1, store().getRequestLog().size());
        assertEquals(2, files(".*\\.(hbt_1|att_1)").length); // the edited note keeps the server's id

        // Restarted on the same port, with the same data folder and key store, so the server keeps
        // what it already holds.
        backend = BackendServer.start(port, new File(data.getRoot(), "backend"), backend.getKeyStore(), null);
        startSync(a);
        progress = (SyncProgressDialog) a.getSupportFragmentManager().findFragmentByTag(NoteActivity.dialogKey);
        served.clear();
        // Runs the sync and the upload. The dialog stays up because SyncDoneRequestModel has not
        // been handled yet.
        serve(2);
        assertEquals(Arrays.asList("SyncRequestModel", "UploadRequestModel"), served);
        assertTrue(progress.getDialog().isShowing());
        serve();
        assertEquals("SyncDoneRequestModel", served.get(2));
        assertNull(progress.getDialog());
        assertEquals(0, store().getRequestLog().size());
        // The other device's download finds the replacement stopped: its copy stays as it was.
        NoteActivity b = device("tablet");
        startSync(b);
        // Only the tablet's first request is answered before the server stops.
        serve(1);
        backend.stop();
        serve();
        assertEquals("Milk", new MemoNote(new FileInputStream(root + list)).getContent());
        backend = BackendServer.start(port, new File(data.getRoot(), "backend"), backend.getKeyStore(), null);
        sync(b);
        assertEquals("Milk and bread", new MemoNote(new FileInputStream(root + list)).getContent());

        // A later request, here the logout, is no part of a sync.
        a = device("phone");
        write(a, "sketch", true);
        served.clear();
        menu(a, R.id.menuAll);
        // The All menu's fifth entry logs out; only the logout request is served.
        choose(a, 4);
        serve();
        assertEquals(Arrays.asList("LogOutRequest"), served);
        // The unsent note stays with its user, not with the next one.
        logIn("kim", "kim123");
        assertEquals(0, store().getRequestLog().size());
    }
}
