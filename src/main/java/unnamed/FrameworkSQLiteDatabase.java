package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

/**
 * The tree's SqliteDatabase over Android's SQLiteDatabase (androidx.sqlite's
 * FrameworkSQLiteDatabase), as DatabaseOpenHelper hands it out. A query's arguments are bound
 * when its cursor is made, through the query's listener.
 */
public final class FrameworkSQLiteDatabase implements SqliteDatabase {
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    public final SQLiteDatabase delegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    /**
     * Whether this wraps the given database object.
     */
    public final boolean isDelegate(SQLiteDatabase sqLiteDatabase) {
        return this.delegate == sqLiteDatabase;
    }

    @Override
    public void beginTransaction() {
        this.delegate.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        this.delegate.beginTransactionNonExclusive();
    }

    @Override
    public boolean inTransaction() {
        return this.delegate.inTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        this.delegate.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        this.delegate.endTransaction();
    }

    @Override
    public boolean isOpen() {
        return this.delegate.isOpen();
    }

    @Override
    public boolean isReadOnly() {
        return this.delegate.isReadOnly();
    }

    @Override
    public Cursor query(ActionSource query) {
        return this.delegate.rawQueryWithFactory((db, masterQuery, editTable, sqLiteQuery) -> {
            query.setListener(new FrameworkSQLiteProgram(sqLiteQuery));
            return new SQLiteCursor(masterQuery, editTable, sqLiteQuery);
        }, query.getLabel(), EMPTY_STRING_ARRAY, null);
    }

    @Override
    public Cursor queryWithCancel(ActionSource query, CancellationSignal cancellationSignal) {
        return this.delegate.rawQueryWithFactory((db, masterQuery, editTable, sqLiteQuery) -> {
            query.setListener(new FrameworkSQLiteProgram(sqLiteQuery));
            return new SQLiteCursor(masterQuery, editTable, sqLiteQuery);
        }, query.getLabel(), EMPTY_STRING_ARRAY, null, cancellationSignal);
    }

    /**
     * A query with no arguments to bind.
     */
    @Override
    public Cursor rawQuery(String query) {
        return this.delegate.rawQuery(query, null);
    }

    @Override
    public void execSQL(String sql) {
        this.delegate.execSQL(sql);
    }

    @Override
    public TimedIntSource compileStatement(String sql) {
        return new FrameworkSQLiteStatement(this.delegate.compileStatement(sql));
    }

    /**
     * The table, conflict rule and WHERE text of this update are not in the tree (nothing calls
     * it), so it cannot run.
     */
    @Override
    public int updateRecords(ContentValues values, Object[] whereClause) {
        throw new UnsupportedOperationException("updateRecords: its table and WHERE clause are unknown");
    }

    /**
     * The statement text of this call is not in the tree (nothing calls it), so it cannot run.
     */
    @Override
    public void execSQLWithArgs(Object[] bindArgs) {
        throw new UnsupportedOperationException("execSQLWithArgs: its statement is unknown");
    }

    @Override
    public void close() {
        this.delegate.close();
    }
}
