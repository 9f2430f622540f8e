/*
 * Creates and versions the SQLite database shared by the domain and user adapters. Each holds one
 * table with an autoincrement _id and a unique text column.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs the next time
     * the database is opened.
     */
    private final static int DB_VERSION = 10;
    private final static String DB_NAME = "MiraRiaGroupware";

    private static final String CREATE_DOMAINS_SQL = "CREATE TABLE " + DomainDatabaseAdapter.DOMAINS_TABLE + " "
            + "(" + DomainDatabaseAdapter.COLUMN_ID + " integer primary key autoincrement,"
            + DomainDatabaseAdapter.COLUMN_DOMAIN + " text unique)";

    private static final String CREATE_USER_SQL = "CREATE TABLE " + UserDatabaseAdapter.USER_TABLE + " "
            + "(" + DomainDatabaseAdapter.COLUMN_ID + " integer primary key autoincrement,"
            + UserDatabaseAdapter.COLUMN_NAME + " text unique)";

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_DOMAINS_SQL);
        db.execSQL(CREATE_USER_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Upgrades do not migrate. Both tables are dropped and rebuilt empty whatever the old and
        // new versions are, so every stored domain and user is lost.
        Log.w(DatabaseHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");

        db.execSQL("DROP TABLE IF EXISTS " + DomainDatabaseAdapter.DOMAINS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + UserDatabaseAdapter.USER_TABLE);
        onCreate(db);
    }
}
