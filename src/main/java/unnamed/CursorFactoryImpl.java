/*
 * Supplies cursors to SQLiteDatabase queries in one of two modes chosen by kind. With kind 0 the
 * target is an ActionSource that gets a QueryCallback around each new query before a plain
 * SQLiteCursor is returned. Any other kind passes all four arguments to the target's create and
 * casts the result to Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class CursorFactoryImpl implements SQLiteDatabase.CursorFactory {

    public final int kind;
    public final Object target;

    public CursorFactoryImpl(Object target,int kind) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String sql, SQLiteQuery query) {
        Object target = this.target;
        int kind = this.kind;
        switch(kind) {
            case 0:
                ActionSource source = (ActionSource) target;
                // requireNonNull throws NullPointerException on a null query before any listener
                // is set.
                source.setListener(new QueryCallback(Objects.requireNonNull(query)));
                return new SQLiteCursor(driver, sql, query);
            default:
                return (Cursor) ((CursorOrTypefaceFactory) target).create(database, driver, sql, query);
        }
    }
}
