/*
 * Reads and changes rows of the user table through a database opened by DatabaseHelper, which also
 * creates the table with a unique name column. Call open before anything else, since it sets both
 * the helper and the database every other method uses. Call close when done; it closes both the
 * database and the helper.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

public class UserDatabaseAdapter {

    public final static String TAG = "DatabaseCategoryAdapter";

    public final static String USER_TABLE = "user";
    public final static String COLUMN_ID = "_id";
    public final static String COLUMN_NAME = "name";

    public final static String QUERY_ALL = "SELECT " + COLUMN_ID + " ," + COLUMN_NAME
            + " FROM " + USER_TABLE;

    public static final String QUERY_EXISTS =
            "SELECT 1 from " + USER_TABLE + " where " + COLUMN_NAME + " =%s";

    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;
    private Context context;

    public UserDatabaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent calls share one helper. Each call fetches the writable database
     * again, so reopening after close works.
     */
    public synchronized UserDatabaseAdapter open() {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(context);
        }
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void deleteAll() {
        database.delete(USER_TABLE, null, null);
    }

    public void close() {
        database.close();
        dbHelper.close();
    }

    /**
     * The name is bound as a parameter, and the result is true when at least one row matches.
     */
    public boolean hasUser(String name) {
        Cursor cursor = database.rawQuery("select 1 from " + USER_TABLE + " where " + COLUMN_NAME + " =?",
                new String[]{name});
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        return exists;
    }

    /**
     * Looks the name up first, so an existing user is skipped before the unique constraint comes
     * into play.
     */
    public void addUser(String name) {
        if (!hasUser(name)) {
            ContentValues values = buildValues(name);
            database.insert(USER_TABLE, null, values);
        }
    }

    /**
     * Skips the lookup and leaves a duplicate name to the unique column.
     */
    public void insertUserSilently(String user) {
        try {
            ContentValues values = buildValues(user);
            database.insert(USER_TABLE, null, values);
        } catch (SQLiteConstraintException e) {

        }
    }

    public DatabaseCursorAdapter newCursorAdapter() {
        return new DatabaseCursorAdapter(context, dbHelper, QUERY_ALL, null);
    }

    /**
     * The cursor is positioned on the first row when any exist; the caller closes it.
     */
    public Cursor getAllUsers() {
        Cursor cursor = database.query(USER_TABLE, new String[]{COLUMN_ID,
                        COLUMN_NAME}, null, null, null,
                null, null);
        cursor.moveToFirst();
        return cursor;
    }

    public Cursor getUser(long userId) {
        Cursor cursor = database.query(true, USER_TABLE,
                new String[]{COLUMN_NAME}, COLUMN_ID + " = "
                        + userId, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * True only when a row with that _id was removed.
     */
    public boolean deleteUser(long userId) {
        return database.delete(USER_TABLE, COLUMN_ID + "=" + userId, null) > 0;
    }

    private ContentValues buildValues(String name) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        return values;
    }
}
