/*
 * Drives ConfigActivity's preference screen. The auto-login entry follows AppSettingStore's
 * logged-in flag. Tapping the version entry asks a local HTTP server from MarketStandIn, fed by an
 * accounts file and a packages file, whether a newer version exists. That answer shows as an
 * update dialog, a toast or an error dialog. Every AsyncTask runs on a paused executor, so
 * checkVersion decides when the network work runs and then drains the main looper before the
 * dialog or toast is inspected.
 */
package com.miraria.android.painting.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListView;

import com.miraria.android.painting.R;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import market.gservices.GservicesStandIn;
import market.server.MarketStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppSettingStore;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    /**
     * Account data for a sign-in that succeeds; refusedSignInShowsTheMarketError passes an empty
     * file instead.
     */
    private static final Path ACCOUNTS = Paths.get("stubs/market/server/accounts.txt");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Queued AsyncTask work waits here until runAll, so nothing reaches the server before the test
     * allows it.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private HttpServer market;

    @Before
    public void device() {
        Robolectric.setupContentProvider(GservicesStandIn.class, GservicesStandIn.AUTHORITY);
        // Registers GservicesStandIn under its AUTHORITY and makes background the executor for
        // every AsyncTask the activity starts.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stop() {
        // shutdownNow drops any task still queued; market stays null in tests that never call
        // checkVersion.
        background.shutdownNow();
        if (market != null)
            market.stop(0);
    }

    @Test
    public void settingsScreenShowsAutoLoginOnceLoggedInAndTheVersion() {
        AppSettingStore.getInstance(RuntimeEnvironment.getApplication()).setLoggedIn(false);
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().visible().get();
        assertFalse(config.findPreference("autologin").isEnabled());
        assertEquals("Version 1.0", config.findPreference("version").getTitle().toString());

        // The flag is set before the activity is rebuilt, so the new screen reads it while being
        // created. The finally block clears it again even when an assertion fails.
        AppSettingStore.getInstance(config).setLoggedIn(true);
        try {
            config = Robolectric.buildActivity(ConfigActivity.class).setup().visible().get();
            tap(config, "autologin");
            // The value is read from a newly constructed store rather than the instance that
            // getInstance returns.
            assertTrue(new AppSettingStore(config).isAutoLogin());
        } finally {
            AppSettingStore.getInstance(config).setLoggedIn(false);
        }
    }

    @Test
    public void newerVersionOffersTheStorePage() throws Exception {
        ConfigActivity config = checkVersion(ACCOUNTS, Paths.get("stubs/market/server/packages.txt"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(config.getString(R.string.update_go), shadowOf(dialog).getMessage().toString());

        // The positive button starts the store page. Idling the main looper lets the click's work
        // run before the started activity is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(config).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.miraria.android.painting", store.getDataString());
    }

    @Test
    public void sameVersionTellsItIsTheNewest() throws Exception {
        // The server lists the app at 1.0, the installed version, so no dialog appears and a toast
        // says the app is the newest.
        ConfigActivity config = checkVersion(ACCOUNTS, file("com.miraria.android.painting 1.0"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(config.getString(R.string.newversion), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionsAreComparedByNumber() throws Exception {
        // 1.9 against 1.10. Compared as text, "1.10" sorts before "1.9". Compared part by part as
        // numbers, 10 > 9, so the update dialog must appear.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.miraria.android.painting").versionName = "1.9";
        ConfigActivity config = checkVersion(ACCOUNTS, file("com.miraria.android.painting 1.10"));
        assertEquals(config.getString(R.string.update_go), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void refusedSignInShowsTheMarketError() throws Exception {
        // An empty accounts file makes the sign-in fail, which shows as a dialog titled
        // market_error.
        ConfigActivity config = checkVersion(file(""), Paths.get("stubs/market/server/packages.txt"));
        assertEquals(config.getString(R.string.market_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Starts the Market stand-ins on the given data, opens the settings and taps "version". */
    private ConfigActivity checkVersion(Path accounts, Path packages) throws Exception {
        // Port 0 lets the system pick a free port. market.url tells the app where the server
        // listens, and it is set before the activity starts the check.
        market = MarketStandIn.start(0, accounts, packages);
        System.setProperty("market.url", "http://localhost:" + market.getAddress().getPort());
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().visible().get();
        // The tap only queues the task; runAll runs it, and the idle delivers its result to the
        // screen.
        tap(config, "version");
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return config;
    }

    private static void tap(ConfigActivity config, String key) {
        ListView list = config.getListView();
        // Rows are matched by preference key. getChildAt counts only rows on screen, hence the
        // offset by the first visible position. A key not in the list leaves nothing clicked.
        for (int i = 0; i < list.getCount(); i++)
            if (key.equals(((Preference) list.getItemAtPosition(i)).getKey()))
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
    }

    private Path file(String line) throws Exception {
        // Each call writes the line as UTF-8 into a fresh file under the rule's temporary folder,
        // which is removed after the test.
        return Files.write(folder.newFile().toPath(), line.getBytes("UTF-8"));
    }
}
