/*
 * Keeps the app's login, device and screen settings plus a per-user request history in memory,
 * backed by SharedPreferences and private files. The constructor reads the shared AppSetting
 * preferences first. It then reads the per-user preferences named by the last saved user number
 * and cn, and then that user's serialized request log. Setters change only memory, and persist
 * writes the shared preferences, the per-user preferences and the log. setCurrentUser swaps the
 * log and per-user values when the user number changes, and getInstance hands out one shared
 * instance built from the first context passed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.miraria.android.painting.sync.model.RequestModel;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.Vector;

public class AppSettingStore {
    /**
     * Per-user preferences file name; user number 12 with cn 3 gives AppSetting_12_3, and no user
     * gives AppSetting_-1_-1.
     */
    public static final String USER_PREFS_FORMAT = "AppSetting_%d_%d";
    public static final String PREFS_NAME = "AppSetting";
    /**
     * Marker for "no current user"; saveRequestLog writes nothing while uNo holds it.
     */
    public static final int NO_VALUE = -1;

    private static final String KEY_PASS = "pass";
    private static final String KEY_DOMAIN = "domain";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_ID = "id";
    private static final String KEY_UPDATE = "update";
    private static final String KEY_WIDTH = "w";
    private static final String KEY_HEIGHT = "h";
    private static final String KEY_U_NO = "u_no";
    private static final String KEY_LAST_U_NO = "last_u_no";
    private static final String KEY_LAST_CN = "last_cn";
    private static final String KEY_U_CN = "u_cn";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_AUTOLOGIN = "autologin";

    /** User Name Filed **/
    private String username;
    /** Password filed **/
    private String pass;
    /**
     * Current user number; starts as NO_VALUE and is replaced from the per-user preferences in the
     * constructor.
     */
    private int uNo = NO_VALUE;
    private int uCn;
    /** Date of last update */
    private long lastUpdate;
    /** domain **/
    private String domain;
    /** device id **/
    private String id;
    /** width of device screen **/
    private int width;
    /** height of device screen **/
    private int height;
    /** saved the requests history **/
    private Vector<RequestModel> requestLog;

    /**
     * Kept in memory and written by persist under the login key; auto-login is stored elsewhere,
     * see isAutoLogin.
     */
    private boolean loggedIn;
    
    private Context context;
    
    private static AppSettingStore instance;
    
    /**
     * Request log file name in the app's private files, e.g. log_12_3 for user number 12 and cn 3.
     */
    private static final String LOG_FILE_FORMAT = "log_%d_%d";

    /**
     * Lazily creates the shared instance; synchronized so two threads cannot both build one, and
     * later calls ignore their context argument.
     */
    public static synchronized AppSettingStore getInstance(Context context) {
        if (instance == null)
            instance = new AppSettingStore(context);
        return instance;
    }
    
    public AppSettingStore(Context context) {
        this.context = context;
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        username = settings.getString(KEY_USERNAME, "");
        pass = settings.getString(KEY_PASS, "");
        domain = settings.getString(KEY_DOMAIN, "");
        id = settings.getString(KEY_ID, "");
        height = settings.getInt(KEY_HEIGHT, 0);
        width = settings.getInt(KEY_WIDTH, 0);
        loggedIn = settings.getBoolean(KEY_LOGIN, false);
        
        // setup current user or the last user if unspecified.
        int uNo = settings.getInt(KEY_LAST_U_NO, NO_VALUE);
        int uCn = settings.getInt(KEY_LAST_CN, NO_VALUE);
        // loadUserSettings overwrites this.uNo and this.uCn with the values stored in that user's
        // file, so a file without them leaves both at NO_VALUE.
        loadUserSettings(uNo, uCn);
        
        // A device id comes from DeviceUtils only when none was stored; it stays in memory until
        // persist writes it.
        if ("".equals(id)) {
            id = DeviceUtils.getDeviceUuid(context);
        }
        try {
            // Uses the user number and cn just read from the per-user file, not the locals above.
            loadRequestLog(context, this.uNo, this.uCn);
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // loadRequestLog catches its own read errors and leaves requestLog untouched, so a
            // missing or unreadable file ends up here as an empty log.
            if(requestLog == null) {
                requestLog = new Vector<RequestModel>();
            }
        }
    }
    
    /**
     * Reads one user's last update time, user number and cn from the preferences file named after
     * uNo and uCn; missing keys give 0 and NO_VALUE.
     */
    private void loadUserSettings(int uNo, int uCn) {
        String userSettingKey = String.format(USER_PREFS_FORMAT, uNo, uCn);
        SharedPreferences prefs = context.getSharedPreferences(userSettingKey,
                Context.MODE_PRIVATE);
        lastUpdate = prefs.getLong(KEY_UPDATE, 0);
        this.uNo = prefs.getInt(KEY_U_NO, NO_VALUE);
        this.uCn = prefs.getInt(KEY_U_CN, NO_VALUE);
    }
    
    /**
     * The arguments only pick the file name; the values written and the log saved come from the
     * fields, and persist passes the fields themselves so both agree.
     */
    private void saveUserSettings(int uNo, int uCn) throws IOException {
        String userSettingKey = String.format(USER_PREFS_FORMAT, uNo, uCn);
        SharedPreferences prefs = context.getSharedPreferences(userSettingKey,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(KEY_UPDATE, lastUpdate);
        editor.putInt(KEY_U_NO, this.uNo);
        editor.putInt(KEY_U_CN, this.uCn);
        // commit writes synchronously, so the preferences are on disk before the log is saved.
        editor.commit();

        // save requests history
        saveRequestLog(context, this.uNo, this.uCn);
    }

    /**
     * Switching happens only when the user number differs; a call with the same number but another
     * cn changes nothing.
     */
    public synchronized void setCurrentUser(int uNo, int uCn) {
        if (uNo != this.uNo) {
            // The request log is the user's own: the last user's is saved, the new user's loaded.
            try {
                saveRequestLog(context, this.uNo, this.uCn);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The log is reset before loading so that, if the new user's file is missing or
            // unreadable, the previous user's entries are not carried over.
            requestLog = new Vector<RequestModel>();
            try {
                loadRequestLog(context, uNo, uCn);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reads the new user's last update from its file; the two assignments after it then
            // set the user from the arguments, since that file may not hold them yet.
            loadUserSettings(uNo, uCn);
            this.uNo = uNo;
            this.uCn = uCn;
        }
    }
    
    public void persist() {
        // Without a context nothing can be written, so the call returns early.
        if (context == null)
            return;
        LogUtil.logVerboseTagged(PREFS_NAME, "perSistenceData");
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_PASS, pass);
        editor.putString(KEY_USERNAME, username);
        editor.putString(KEY_DOMAIN, domain);
        editor.putString(KEY_ID, id);
        editor.putInt(KEY_WIDTH, width);
        editor.putInt(KEY_HEIGHT, height);
        // Saving the current user as the last one lets the next construction reopen that user's
        // settings and log.
        editor.putInt(KEY_LAST_U_NO, uNo);
        editor.putInt(KEY_LAST_CN, uCn);
        editor.putBoolean(KEY_LOGIN, loggedIn);
        editor.commit();

        try {
            // Failures in the per-user save are only printed; the shared preferences above are
            // already committed by then.
            saveUserSettings(uNo, uCn);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void finalize() throws Throwable {
        // State is saved when the object is finalized, before the superclass finalizer runs.
        persist();
        super.finalize();
    }

    /**
     * Save request log.
     * 
     * @throws IOException
     */
    private void saveRequestLog(Context context, int uNo, int uCn) throws IOException {
        // With no current user there is no file name to use, so nothing is written.
        if (uNo == NO_VALUE) {
            return;
        }
        String fileName = String.format(LOG_FILE_FORMAT, uNo, uCn);
        FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(fos);
            // Serializes the whole Vector; a write error is printed and swallowed, but a failure
            // while closing the streams still reaches the caller.
            out.writeObject(requestLog);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                out.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Load recorded requests from file
     * 
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    private void loadRequestLog(Context context, int uNo, int uCn) throws IOException {
        FileInputStream inFile = null;
        ObjectInputStream objectIn = null;
        try {
            String fileName = String.format(LOG_FILE_FORMAT, uNo, uCn);
            inFile = context.openFileInput(fileName);
            objectIn = new ObjectInputStream(inFile);
            // Replaces requestLog only when a whole object is read, and the unchecked cast does
            // not verify element types; any read error, including a missing file, is printed and
            // leaves the current log as it was.
            requestLog = (Vector<RequestModel>) objectIn.readObject();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectIn != null) {
                objectIn.close();
            }
            if (inFile != null) {
                inFile.close();
            }
        }
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUNo() {
        return uNo;
    }

    public int getUCn() {
        return uCn;
    }

    /**
     * Returns the lastUpdate.
     * 
     * @return the lastUpdate
     */
    public long getLastUpdate() {
        LogUtil.logVerbose("getLastUpdate  : " + lastUpdate);
        return lastUpdate;
    }

    /**
     * Sets the lastUpdate.
     * 
     * @param lastUpdate
     *            the lastUpdate to set
     */
    public void setLastUpdate(long lastUpdate) {
        LogUtil.logVerbose("setLastUpdate  : " + lastUpdate);
        this.lastUpdate = lastUpdate;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Returns the live Vector, so entries callers add are what saveRequestLog later writes.
     */
    public Vector<RequestModel> getRequestLog() {
        return requestLog;
    }

    /**
     * The new log is what the next persist or user switch writes to the current user's file.
     */
    public void setRequestLog(Vector<RequestModel> requestLog) {
        this.requestLog = requestLog;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isAutoLogin() {
        // Reads the preferences PreferenceUtils returns for the application context, not the
        // AppSetting file, afresh on each call; an absent key gives false.
        Context context = this.context.getApplicationContext();
        SharedPreferences preferences = PreferenceUtils.getPreferences(context);
        return preferences.getBoolean(KEY_AUTOLOGIN, false);
    }

    public void setAutoLogin(boolean autologin) {
        Context context = this.context.getApplicationContext();
        SharedPreferences preferences = PreferenceUtils.getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_AUTOLOGIN, autologin);
        // Written at once with commit, unlike the other setters, which wait for persist.
        editor.commit();
    }
    
}
