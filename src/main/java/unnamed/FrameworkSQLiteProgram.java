package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * Binds the arguments of a statement or query to Android's SQLiteProgram (androidx.sqlite's
 * FrameworkSQLiteProgram): indices start at 1, writeInt binds NULL at the index.
 */
public class FrameworkSQLiteProgram implements DataWriter {
    public final SQLiteProgram delegate;

    public FrameworkSQLiteProgram(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void writeInt(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public void writeLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public void writeDouble(double value, int index) {
        this.delegate.bindDouble(index, value);
    }

    @Override
    public void writeString(int index, String value) {
        this.delegate.bindString(index, value);
    }

    @Override
    public void writeBytes(int index, byte[] bytes) {
        this.delegate.bindBlob(index, bytes);
    }

    @Override
    public void close() {
        this.delegate.close();
    }
}
