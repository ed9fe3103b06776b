package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * Binds a query's arguments into a platform SQLiteProgram (androidx.sqlite FrameworkSQLiteProgram):
 * the DataWriter a query (ActionSource.setListener) writes its arguments to, by 1-based index.
 */
public final class QueryCallback implements DataWriter {
    public final SQLiteProgram delegate;

    public QueryCallback(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void writeBytes(int index, byte[] bytes) {
        this.delegate.bindBlob(index, bytes);
    }

    @Override
    public final void writeDouble(double value, int index) {
        this.delegate.bindDouble(index, value);
    }

    /** Binds null at the index. */
    @Override
    public final void writeInt(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public final void writeLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public final void writeString(int index, String value) {
        this.delegate.bindString(index, value);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }
}
