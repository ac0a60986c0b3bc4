/*
 * Stand-in for the set-top box's content providers (login_info, stbconfig), for tests: every
 * query answers a cursor of the rows it is given.
 */
package stb;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class RowsProvider extends ContentProvider {
    private String[] columns = {};
    private Object[][] rows = {};

    public void setRows(String[] columns, Object[]... rows) {
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Every argument is ignored in this stub, so each query returns all the columns and rows last
     * given to setRows, in that order, unlike a provider that filters by its selection or
     * projection.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
