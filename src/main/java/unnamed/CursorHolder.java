package unnamed;

import android.database.Cursor;

/**
 * A database cursor handed to a query's row mapper: columns are read by index, and a null column
 * reads as null. autoRequery and dataValid serve the cursor observer (requery on change).
 */
public final class CursorHolder {
    public final Cursor cursor;
    public boolean autoRequery;
    public boolean dataValid;

    public CursorHolder(Cursor cursor) {
        this.cursor = cursor;
        this.dataValid = cursor != null;
    }

    public final String getString(int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    public final Long getLong(int index) {
        return cursor.isNull(index) ? null : Long.valueOf(cursor.getLong(index));
    }

    public final Double getDouble(int index) {
        return cursor.isNull(index) ? null : Double.valueOf(cursor.getDouble(index));
    }

    public final byte[] getBytes(int index) {
        return cursor.isNull(index) ? null : cursor.getBlob(index);
    }

    public final boolean next() {
        return cursor.moveToNext();
    }
}
