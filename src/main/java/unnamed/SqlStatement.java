/*
 * Query-only statement over a SqliteDatabase. Each bind is stored as a small callback in a list
 * sized by the argument count, and setListener replays the stored binds into a DataWriter in index
 * order. query passes the cursor to a caller-supplied mapper and then closes it; execute always
 * throws.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;

public final class SqlStatement implements SqliteStatement, ActionSource {
    public final ArrayList bindings;
    public final SqliteDatabase database;
    public final String sql;

    public SqlStatement(String str, SqliteDatabase sqliteDatabase, int i) {
        sqliteDatabase.getClass();
        this.sql = str;
        this.database = sqliteDatabase;
        // Slots start as null and are filled by index, so a bind at or past the count throws from
        // ArrayList.set.
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(null);
        }
        this.bindings = arrayList;
    }

    @Override
    public final void bindLong(int i, Long l) {
        // The middle argument tags the value type: 1 for longs and 0 for strings.
        SwitchFunction1 switchFunction1 = new SwitchFunction1(i, 1, l);
        ArrayList arrayList = this.bindings;
        arrayList.set(i, switchFunction1);
    }

    @Override
    public final void bindString(int i, String str) {
        SwitchFunction1 switchFunction1 = new SwitchFunction1(i, 0, str);
        ArrayList arrayList = this.bindings;
        arrayList.set(i, switchFunction1);
    }

    @Override
    public final void close() {
    }

    @Override
    public final long execute() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getLabel() {
        return this.sql;
    }

    @Override
    public final Object query(ScopeInitializer scopeInitializer) {
        Cursor cursor = this.database.query(this);
        Object obj;
        try {
            obj = ((ValueHolder8) scopeInitializer.invoke(new CursorHolder(cursor))).value;
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                InputStreamSource.closeQuietly(cursor, th);
                throw th2;
            }
        }
        cursor.close();
        return obj;
    }

    @Override
    public final void setListener(DataWriter dataWriter) {
        Iterator it = this.bindings.iterator();
        while (it.hasNext()) {
            ((ScopeInitializer) it.next()).invoke(dataWriter);
        }
    }

    @Override
    public final String toString() {
        return this.sql;
    }
}
