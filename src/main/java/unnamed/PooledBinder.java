package unnamed;

import java.util.Iterator;

/**
 * Runs one pooled update or delete statement per item. It acquires a statement, binds the item
 * through the subclass, executes it, and releases it in finally even when binding or execution
 * throws. The batch forms reuse one statement for every item and return the sum of affected row
 * counts, so empty input returns 0.
 */
public abstract class PooledBinder extends SharedStatement {
    public PooledBinder(androidx.room.RoomDatabase database) {
        super(database);
    }

    public final int handle(Object object) {
        androidx.sqlite.db.SupportSQLiteStatement timedIntSource = this.acquire();
        try {
            this.bind(timedIntSource, object);
            int n = timedIntSource.executeUpdateDelete();
            return n;
        }
        finally {
            this.release(timedIntSource);
        }
    }

    public final int handleMultiple(Iterable<Object> iterable) {
        // Fails with a NullPointerException on a null iterable, before any statement is acquired.
        iterable.getClass();
        androidx.sqlite.db.SupportSQLiteStatement timedIntSource = this.acquire();
        try {
            Iterator<Object> iterator = iterable.iterator();
            int n2 = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                this.bind(timedIntSource, item);
                n2 += timedIntSource.executeUpdateDelete();
            }
            int n = n2;
            return n;
        }
        finally {
            this.release(timedIntSource);
        }
    }

    public final int handleMultiple(Object[] objectArray) {
        objectArray.getClass();
        androidx.sqlite.db.SupportSQLiteStatement timedIntSource = this.acquire();
        try {
            int n2;
            int n = 0;
            int n3 = objectArray.length;
            for (n2 = 0; n2 < n3; ++n2) {
                Object t = objectArray[n2];
                this.bind(timedIntSource, t);
                n += timedIntSource.executeUpdateDelete();
            }
            n2 = n;
            return n2;
        }
        finally {
            this.release(timedIntSource);
        }
    }

    /**
     * Subclasses write one item's values into the statement parameters; called once per item,
     * before each execute.
     */
    public abstract void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item);
}
