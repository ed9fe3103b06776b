/*
 * Declares the database operations used over an Android SQLite-style store: transaction control,
 * state checks, cursor queries (one cancellable through a CancellationSignal), raw SQL, record
 * updates and compiled statements, with close inherited from Closeable.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
    void beginTransaction();
    boolean inTransaction();
    void setTransactionSuccessful();
    void endTransaction();

    boolean isOpen();

    boolean isReadOnly();

    Cursor query(ActionSource query);

    Cursor queryWithCancel(ActionSource query, CancellationSignal cancellationSignal);

    void execSQL(String sql);

    Cursor rawQuery(String query);

    int updateRecords(final ContentValues values, final Object[] whereClause);

    TimedIntSource compileStatement(String sql);
    void execSQLWithArgs(Object[] bindArgs);

    void beginTransactionNonExclusive();
}
