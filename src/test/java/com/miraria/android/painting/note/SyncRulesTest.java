/*
 * Robolectric tests of sync: how a server answer becomes download requests and folder changes on
 * disk, and how the upload log merges with a sync answer. Both tests use the shared store and the
 * activity helpers from NoteBrowserTest, with the logged-in user 101 and 7. The first test feeds a
 * raw answer through ResponseProcessorFactory and checks the file paths and folder colours that
 * result. The second edits notes through NoteActivity, replies to the started sync service through
 * its Messenger, and then checks the log, the disk and the services started.
 */
package com.miraria.android.painting.note;

import static com.miraria.android.painting.note.NoteBrowserTest.choose;
import static com.miraria.android.painting.note.NoteBrowserTest.menu;
import static com.miraria.android.painting.note.NoteBrowserTest.notes;
import static com.miraria.android.painting.note.NoteBrowserTest.store;
import static com.miraria.android.painting.note.NoteBrowserTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.Messenger;

import com.miraria.android.painting.service.UploadService;
import com.miraria.android.painting.sync.model.DownloadRequestItemModel;
import com.miraria.android.painting.sync.model.DownloadRequestModel;
import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.sync.model.SyncFolderItem;
import com.miraria.android.painting.sync.model.SyncRequestModel;
import com.miraria.android.painting.sync.model.UploadRequestModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DirectoryModel;
import unnamed.FileHelper;
import unnamed.NoteFileUtils;
import unnamed.ResponseProcessorFactory;

/** The rules under sync: where a sync answer puts notes and folders, and how the request log merges. */
@RunWith(RobolectricTestRunner.class)
public class SyncRulesTest {
    Context context = RuntimeEnvironment.getApplication();
    String root;

    @Before
    public void setUp() throws Exception {
        NoteBrowserTest.resetStore();
        store().setCurrentUser(101, 7);
        store().setLoggedIn(true);
        store().setHeight(800);
        store().setWidth(480);
        root = NoteFileUtils.getNoteDirPath(101, 7);
        // The user's whole note tree is deleted and recreated, so each test starts from empty
        // folders.
        NoteFileUtils.deleteRecursively(new File(root).getParentFile());
        new File(root).mkdirs();
    }

    @Test
    public void aSyncAnswerPlacesNotesInTheirFoldersAndRenamesFolders() throws Exception {
        DirectoryModel.createDirectory(root, "Old", 3, context);
        // The answer uses unquoted keys and single quotes, and its paths are percent-encoded:
        // "Work%2FSub%7C2%2F1" is "Work/Sub|2/1", and "%7C" is a bare "|", meaning the root.
        String answer = "{syncdate:5,result:["
                + "{action:'F',oldDir:'Old',newDir:'New',color:'4',u_no:101,cn:7},"
                + "{action:'A',pi_idx:9,result:{path:'Work%2FSub%7C2%2F1',w_momo:10,h_momo:10},files_info:["
                + "{files_type:'png',files_name:'n.png',pa_idx:2},{files_type:'hbr',files_name:'n.hbr',pa_idx:1}]},"
                + "{action:'D',pi_idx:8,result:{path:'%7C'},files_info:[{files_type:'hbt',files_name:'m.hbt',pa_idx:3}]}]}";
        List<RequestModel> requests = ((DownloadRequestModel) ResponseProcessorFactory.createProcessor(new SyncRequestModel())
                .process(answer, context)).getRequests();
        // Four requests: the folder rename, the two files of note 9 and the one file of note 8.
        assertEquals(4, requests.size());

        SyncFolderItem folder = (SyncFolderItem) requests.get(0);
        // Processing a folder item with a null body applies the rename locally.
        ResponseProcessorFactory.createProcessor(folder).process(null, context);
        assertFalse(new File(root, "Old").exists());
        assertEquals(4, DirectoryModel.readConfigValue(new File(root, "New")));
        // The folder item's file is the new path, without a trailing slash.
        assertEquals(root + "New", folder.getFile());

        // The note comes before its preview; the folders on its way take their colours, leaf first.
        assertEquals(root + "Work/Sub/n.hbr_9", requests.get(1).getFile());
        // The preview keeps its plain name, while the note file gets "_" plus its pi_idx, here
        // "_9".
        assertEquals(root + "Work/Sub/n.png", requests.get(2).getFile());
        // With "Work/Sub|2/1", Sub takes colour 2 and Work takes 1.
        assertEquals(1, DirectoryModel.readConfigValue(new File(root, "Work")));
        assertEquals(2, DirectoryModel.readConfigValue(new File(root, "Work/Sub")));
        // A path with no folder names puts note 8 directly in the root as m.hbt_8.
        assertEquals(root + "m.hbt_8", requests.get(3).getFile());
    }

    @Test
    public void theLogKeepsOneUploadPerNoteAndTheServersCopyWins() throws Exception {
        for (String name : new String[] {"a.hbt_7", "b.hbt"}) {
            new FileOutputStream(root + name).close();
            // Each note gets an empty preview, with the ".hbt" and any suffix replaced by ".png".
            new FileOutputStream(root + name.replaceAll("\\.hbt.*", ".png")).close();
        }
        NoteActivity a = NoteBrowserTest.open(FileHelper.createNoteIntent());
        // Note a is edited twice and b once, and each edit returns its upload through the activity
        // result.
        for (String name : new String[] {"a", "a", "b"}) {
            tap(notes(a), name);
            UploadRequestModel edited = new UploadRequestModel();
            edited.setFile1(root + name + (name.equals("a") ? ".hbt_7" : ".hbt"));
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("r", (android.os.Parcelable) edited));
        }
        List<RequestModel> log = store().getRequestLog();
        // The second upload of a replaced the first, so the log keeps one entry per note.
        assertEquals(2, log.size());
        // The server id comes from the "_7" suffix, and b, which has no suffix, gets an empty
        // string.
        assertEquals("7", ((UploadRequestModel) log.get(0)).getPi_idx());
        assertEquals("", ((UploadRequestModel) log.get(1)).getPi_idx());

        // The sync answer brings the server's copy of a, and a note named without a server id.
        menu(a, com.miraria.android.painting.R.id.menuAll);
        choose(a, 2);
        Intent sync = shadowOf(a).getNextStartedService();
        DownloadRequestItemModel other = new DownloadRequestItemModel();
        other.setFile(root + "c.hbr");
        DownloadRequestItemModel server = new DownloadRequestItemModel();
        server.setFile(root + "a.hbt_7");
        DownloadRequestModel answer = new DownloadRequestModel();
        answer.setRequests(Arrays.<RequestModel>asList(other, server));
        // A success reply carrying the answer is sent through the Messenger the sync intent holds.
        Message reply = Message.obtain(null, UploadService.MSG_SUCCESS);
        reply.obj = answer;
        ((Messenger) sync.getParcelableExtra(UploadService.MESSENGER_KEY)).send(reply);
        NoteBrowserTest.idle();

        // The server's entry for a has taken the place of a's local upload, and the log reads
        // server, other, then b's upload.
        assertEquals(Arrays.asList(server, other, log.get(2)), log);
        assertEquals(root + "b.hbt", log.get(2).getFile());
        // The local copy of a and its preview are deleted, while b, which the answer does not
        // mention, stays.
        assertFalse(new File(root + "a.hbt_7").exists());
        assertFalse(new File(root + "a.png").exists());
        assertTrue(new File(root + "b.hbt").exists());
        // Every log entry is started as a service with its request under the "model" extra, in log
        // order.
        for (RequestModel queued : log) {
            assertEquals(queued, shadowOf(a).getNextStartedService().getParcelableExtra("model"));
        }
    }
}
