/*
 * Runs LoginActivity and NoteActivity against a BackendServer listening on a local port. serve
 * executes each request handed to UploadService on the test thread, and idling the main looper
 * delivers its reply. logIn fills the form and presses login. A success stores the user in
 * AppSettingStore and opens NoteActivity; a failure leaves the form open. Logout queues a
 * LogOutRequest that outlives the notes activity. The store's cached instance is cleared before
 * each test and at each simulated restart, so the assertions read the settings afresh.
 */
package com.miraria.android.painting.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.miraria.android.painting.R;
import com.miraria.android.painting.service.UploadService;
import com.miraria.android.painting.sync.model.LogOutRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import unnamed.AppSettingStore;
import unnamed.NetworkErrorDialogFragment;

/** Log in and log out against the backend replacement (stubs/backend), typed as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Static so one server serves the whole class; startBackend starts it only while it is null,
     * and stopBackend clears it.
     */
    private static BackendServer backend;

    /**
     * Started once, inside the first test's environment: the server's TLS then takes the same
     * security provider (Conscrypt) as the app's.
     */
    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            // The trust store named by the javax.net.ssl.trustStore property, and its folder, are
            // handed to the server, which takes port 0 and so gets a free port read later through
            // getPort.
            File store = new File(System.getProperty("javax.net.ssl.trustStore"));
            backend = BackendServer.start(0, store.getParentFile(), store, null);
        }
        // Also cleared here, so each test starts by reading the settings afresh.
        restart();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        backend = null;
    }

    @Test
    public void rightPasswordLogsInStoresTheUserAndOpensTheNotes() {
        LoginActivity login = logIn("localhost:" + backend.getPort(), "demo", "demo123");

        assertEquals(NoteActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Clearing the cached store makes the reads below come from what the login stored, not
        // from the object the login used.
        restart();
        AppSettingStore s = AppSettingStore.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(101, s.getUNo());
        assertEquals(7, s.getUCn());
        assertEquals("localhost:" + backend.getPort(), s.getDomain());
        assertEquals("demo", s.getUsername());
        assertTrue(s.isLoggedIn());
        assertTrue(s.isAutoLogin());

        // The stored user skips the form.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(NoteActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOrNoServerWarnsAndStays() {
        // Nothing listens on localhost port 1, so the second pass fails on the connection rather
        // than on the password; both passes must give the same warning.
        for (String domain : new String[] {"localhost:" + backend.getPort(), "localhost:1"}) {
            LoginActivity login = logIn(domain, "demo", "wrong");

            assertEquals(login.getString(R.string.login_domain_incorrect_warning), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(login).getNextStartedActivity());
            assertFalse(login.isFinishing());
            // -1 as the user number means no user was stored.
            assertEquals(-1, AppSettingStore.getInstance(login).getUNo());
        }
    }

    @Test
    public void withoutNetworkTheErrorDialogShowsAndNothingIsSent() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the app sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity login = type("localhost:" + backend.getPort(), "demo", "demo123");
        login.findViewById(R.id.buttonLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The error dialog is found under the tag "dialog", and no service was started, so no
        // request left the app.
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("dialog") instanceof NetworkErrorDialogFragment);
        assertNull(shadowOf(login).getNextStartedService());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logoutIsSentAndTheFormComesBackAfterARestart() {
        // A second account, so the user number 102 below differs from the first test's 101.
        LoginActivity login = logIn("localhost:" + backend.getPort(), "kim", "kim123");
        // The intent the login started is used to build the notes activity, as the system would.
        ActivityController<NoteActivity> notes = Robolectric.buildActivity(NoteActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        assertEquals(102, AppSettingStore.getInstance(login).getUNo());

        RoboMenu menu = new RoboMenu(notes.get());
        notes.get().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // menuAll opens a list dialog. Row 4 followed by OK is the choice that the assertions
        // below tie to logging out.
        notes.get().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.menuAll));
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) notes.get().getSupportFragmentManager().findFragmentByTag(NoteActivity.dialogKey)).getView();
        ((ListView) dialog.findViewById(R.id.listMenu)).performItemClick(null, 4, 4);
        dialog.findViewById(R.id.btOk).performClick();
        assertTrue(notes.get().isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(notes.get()).getNextStartedActivity().getComponent().getClassName());
        // The notes activity is fully destroyed before its request is served, which shows the
        // request does not depend on it.
        notes.pause().stop().destroy();

        // The request outlives the activity, and the server takes it.
        assertNull(shadowOf(login).getNextStoppedService());
        // Started services go to one queue for the whole app, so the login's shadow returns the
        // request that the notes activity started.
        Intent sent = shadowOf(login).getNextStartedService();
        assertTrue(sent.getParcelableExtra("model") instanceof LogOutRequest);
        final List<Object> replies = new ArrayList<Object>();
        // A Messenger on the main looper records msg.obj for MSG_SUCCESS and null otherwise. add
        // returns true, which marks the message as handled.
        sent.putExtra(UploadService.MESSENGER_KEY, new Messenger(new Handler(Looper.getMainLooper(), new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                return replies.add(msg.what == UploadService.MSG_SUCCESS ? msg.obj : null);
            }
        })));
        serve(sent);
        // The idle inside serve has already delivered the reply, so it is in the list by now.
        assertEquals("ok", replies.get(0));

        restart();
        AppSettingStore s = AppSettingStore.getInstance(RuntimeEnvironment.getApplication());
        // -1 and the cleared flag show that logout wiped the stored user.
        assertEquals(-1, s.getUNo());
        assertFalse(s.isLoggedIn());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no logged-in user stored, the activity stays on the form.
        assertFalse(again.isFinishing());
        // The form shows the auto-login choice that the login stored.
        assertTrue(((CheckBox) again.findViewById(R.id.cbAutoLogin)).isChecked());
    }

    /** Each test, and each restart, reads the settings afresh. */
    private static void restart() {
        // Sets the private static instance to null, so the next getInstance builds a new store.
        ReflectionHelpers.setStaticField(AppSettingStore.class, "instance", null);
    }

    private static LoginActivity type(String domain, String user, String password) {
        // Builds the login activity and fills domain, user and password without pressing anything,
        // so each caller decides what happens next.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.tvDomain)).setText(domain);
        ((TextView) login.findViewById(R.id.id)).setText(user);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        return login;
    }

    /** Types the account with auto-login checked, presses login and lets the request run. */
    private static LoginActivity logIn(String domain, String user, String password) {
        LoginActivity login = type(domain, user, password);
        ((CheckBox) login.findViewById(R.id.cbAutoLogin)).setChecked(true);
        login.findViewById(R.id.buttonLogin).performClick();
        // The login press only starts the service; serve runs it here.
        serve(shadowOf(login).getNextStartedService());
        return login;
    }

    /** Runs a request handed to UploadService, as the system would, and delivers its reply. */
    private static void serve(Intent sent) {
        // handleIntent runs the request on the test thread; the idle then runs whatever the
        // request posted to the main looper, including its reply.
        Robolectric.buildIntentService(UploadService.class, sent).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
