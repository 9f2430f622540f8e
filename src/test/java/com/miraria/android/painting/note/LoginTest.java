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
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.miraria.android.painting.R;
import com.miraria.android.painting.service.UploadService;

import java.io.File;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import unnamed.AppSettingStore;
import unnamed.NetworkErrorDialogFragment;

/** Log in and log out against the backend replacement (stubs/backend), as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static BackendServer backend;


    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Started once, inside the first test's environment: the server's TLS then takes the same
     * security provider (Conscrypt) as the app's.
     */
    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            File store = new File(System.getProperty("javax.net.ssl.trustStore"));
            backend = BackendServer.start(0, store.getParentFile(), store, null);
        }
        restart();
    }

    /** Each test, and each restart, reads the settings afresh. */
    private static void restart() {
        ReflectionHelpers.setStaticField(AppSettingStore.class, "instance", null);
    }

    @Test
    public void rightPasswordLogsInStoresTheUserAndOpensTheNotes() {
        LoginActivity login = type("localhost:" + backend.getPort(), "demo", "demo123");
        ((CheckBox) login.findViewById(R.id.cbAutoLogin)).setChecked(true);
        login.findViewById(R.id.buttonLogin).performClick();
        serve(login);

        assertEquals(NoteActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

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
        for (String domain : new String[] {"localhost:" + backend.getPort(), "localhost:1"}) {
            LoginActivity login = type(domain, "demo", "wrong");
            login.findViewById(R.id.buttonLogin).performClick();
            serve(login);

            assertEquals(login.getString(R.string.login_domain_incorrect_warning), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(login).getNextStartedActivity());
            assertFalse(login.isFinishing());
            assertEquals(-1, AppSettingStore.getInstance(login).getUNo());
        }
    }

    @Test
    public void withoutNetworkTheErrorDialogShowsAndNothingIsSent() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity login = type("localhost:" + backend.getPort(), "demo", "demo123");
        login.findViewById(R.id.buttonLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(login.getSupportFragmentManager().findFragmentByTag("dialog") instanceof NetworkErrorDialogFragment);
        assertNull(shadowOf(login).getNextStartedService());
        assertFalse(login.isFinishing());
    }

    private static LoginActivity type(String domain, String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.tvDomain)).setText(domain);
        ((TextView) login.findViewById(R.id.id)).setText(user);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        return login;
    }

    /** Runs the request that the activity handed to UploadService, and delivers its reply. */
    private static void serve(Activity activity) {
        Intent sent = shadowOf(activity).getNextStartedService();
        Robolectric.buildIntentService(UploadService.class, sent).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
