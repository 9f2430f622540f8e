/*
 * Stand-in for the Google Services Framework's settings provider that a Google device holds at
 * content://com.google.android.gsf.gservices (read by ConfigActivity.getAndroidId). It answers a
 * query whose selection arguments are keys with one (key, value) row a key; it holds one setting,
 * android_id, a decimal 64-bit number drawn when the provider is created, as a device's is at its
 * first check-in. Register it as the device would hold it, in tests and the launcher:
 *   Robolectric.setupContentProvider(GservicesStandIn.class, GservicesStandIn.AUTHORITY);
 */
package market.gservices;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class GservicesStandIn extends ContentProvider {
    public static final String AUTHORITY = "com.google.android.gsf.gservices";

    private final Map<String, String> settings = new HashMap<String, String>();

    @Override
    public boolean onCreate() {
        settings.put("android_id", Long.toString(new SecureRandom().nextLong()));
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] { "key", "value" });
        for (String key : selectionArgs == null ? new String[0] : selectionArgs)
            cursor.addRow(new Object[] { key, settings.get(key) });
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
