/*
 * Adapts a ScreenLambda to the Android SQLiteDatabase.CursorFactory interface so that the database
 * can ask it for cursors.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class FrameworkCursorFactory implements SQLiteDatabase.CursorFactory {
    public final ScreenLambda delegate;

    public FrameworkCursorFactory(ScreenLambda delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        String[] strArr = FrameworkSQLiteDatabase.b;
        // All four framework arguments go to the delegate in the order received. The result is
        // cast to Cursor, so any other non-null return throws ClassCastException.
        return (Cursor) this.delegate.invoke(sQLiteDatabase, masterQuery, editTable, query);
    }
}
