package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

/**
 * Offers the text column (the second) of a query's rows, e.g. the stored domains or user names,
 * as the suggestions of an AutoCompleteTextView. The query runs again for each filtering.
 */
public class DatabaseCursorAdapter extends CursorAdapter {

    private SQLiteOpenHelper dbHelper;
    private String query;
    private String[] selectionArgs;

    public DatabaseCursorAdapter(Context context, SQLiteOpenHelper dbHelper, String query, String[] selectionArgs) {
        super(context, null, false);
        this.dbHelper = dbHelper;
        this.query = query;
        this.selectionArgs = selectionArgs;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view).setText(convertToString(cursor));
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        return cursor.getString(1);
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        return dbHelper.getReadableDatabase().rawQuery(query, selectionArgs);
    }
}
