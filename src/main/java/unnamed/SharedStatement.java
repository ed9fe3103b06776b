/*
 * Lends out one cached compiled statement at a time. acquire hands out the cached statement when
 * an atomic flag is free and otherwise compiles a fresh statement from createQuery. release frees
 * the flag only when it is given the cached instance. Subclasses supply the query, and acquire
 * refuses to run on the main thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {
    private final androidx.room.RoomDatabase database;
    private final AtomicBoolean lock;
    private final Lazy2 stmt$delegate;

    public SharedStatement(androidx.room.RoomDatabase database) {
        database.getClass();
        this.database = database;
        this.lock = new AtomicBoolean(false);
        // The cached statement is compiled on first use (room's stmt by lazy { createNewStatement() }).
        NoArgAction factory = () -> _access$createNewStatement(this);
        this.stmt$delegate = new Lazy(factory);
    }

    /**
     * Used by the lazy factory; compiles a new statement for this subclass's query.
     */
    public static final androidx.sqlite.db.SupportSQLiteStatement _access$createNewStatement(SharedStatement sharedStatement) {
        String s = sharedStatement.createQuery();
        return sharedStatement.database.compileStatement(s);
    }

    public androidx.sqlite.db.SupportSQLiteStatement acquire() {
        assertNotMainThread();
        // compareAndSet lets only one caller hold the cached statement until it is released.
        if (this.lock.compareAndSet(false, true)) {
            return (androidx.sqlite.db.SupportSQLiteStatement) this.stmt$delegate.getValue();
        }
        String s = createQuery();
        return this.database.compileStatement(s);
    }

    public void assertNotMainThread() {
        this.database.assertNotMainThread();
    }

    public void release(androidx.sqlite.db.SupportSQLiteStatement statement) {
        statement.getClass();
        // This is an identity check, so releasing a freshly compiled statement leaves the flag
        // set.
        if (statement == (androidx.sqlite.db.SupportSQLiteStatement) this.stmt$delegate.getValue()) {
            this.lock.set(false);
        }
    }

    public abstract String createQuery();
}
