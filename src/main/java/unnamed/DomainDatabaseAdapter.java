/*
 * Wraps the domains table: open obtains a writable database through DatabaseHelper, the other
 * methods read or change rows through it, and close releases it. open must run before any other
 * method, since it sets both the helper and the database they use. Domain values are unique, as
 * enforced by the column definition in DatabaseHelper.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

public class DomainDatabaseAdapter {

    public final static String TAG = "DatabaseCategoryAdapter";

    public final static String DOMAINS_TABLE = "DOMAINS";
    public final static String COLUMN_ID = "_id";
    public final static String COLUMN_DOMAIN = "domain";

    public final static String QUERY_ALL = "SELECT " + COLUMN_ID + " ," + COLUMN_DOMAIN
            + " FROM " + DOMAINS_TABLE;

    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;
    private Context context;

    public DomainDatabaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two threads cannot each build a helper. The helper survives close, while the
     * database handle is fetched again on every call, so reopening after close works.
     */
    public synchronized DomainDatabaseAdapter open() {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(context);
        }
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void deleteAll() {
        database.delete(DOMAINS_TABLE, null, null);
    }

    public void close() {
        database.close();
        dbHelper.close();
    }

    /**
     * Checks first and then inserts, so a known domain is skipped without reaching the unique
     * constraint.
     */
    public void addDomain(String domain) {
        if (!hasDomain(domain)) {
            ContentValues values = buildValues(domain);
            database.insert(DOMAINS_TABLE, null, values);
        }
    }

    public boolean hasDomain(String domain) {
        Cursor cursor = database.rawQuery("select 1 from " + DOMAINS_TABLE + " where " + COLUMN_DOMAIN + "=?",
                new String[]{domain});
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        return exists;
    }

    /**
     * Skips the lookup and relies on the unique column to refuse a duplicate.
     */
    public void insertDomainSilently(String domain) {
        try {
            ContentValues values = buildValues(domain);
            database.insert(DOMAINS_TABLE, null, values);
        } catch (SQLiteConstraintException e) {

        }
    }

    public DatabaseCursorAdapter newCursorAdapter() {
        return new DatabaseCursorAdapter(context, dbHelper, QUERY_ALL, null);
    }

    /**
     * Returns every row, positioned on the first one; on an empty table moveToFirst fails and the
     * cursor stays before the first row. The caller must close it.
     */
    public Cursor getAllDomains() {
        Cursor cursor = database.query(DOMAINS_TABLE, new String[]{COLUMN_ID,
                        COLUMN_DOMAIN}, null, null, null,
                null, null);
        cursor.moveToFirst();
        return cursor;
    }

    public Cursor getDomain(long domainId) {
        Cursor cursor = database.query(true, DOMAINS_TABLE,
                new String[]{COLUMN_DOMAIN}, COLUMN_ID + " = "
                        + domainId, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * True only when a row with that _id existed and was removed.
     */
    public boolean deleteDomain(long domainId) {
        return database.delete(DOMAINS_TABLE, COLUMN_ID + "=" + domainId, null) > 0;
    }

    private ContentValues buildValues(String domain) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_DOMAIN, domain);
        return values;
    }
}
