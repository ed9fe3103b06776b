package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Opens the database for DatabaseHelper (androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper):
 * the callback creates or upgrades the schema, and getDatabase hands out the tree's SqliteDatabase
 * over the open database, the same wrapper while the database object stays the same (kept in
 * dbRef.target). A database that fails to open is retried once after 500 ms; a database that still
 * cannot be opened with an SQLiteException is deleted and opened anew when data loss on recovery
 * is allowed. A migration closes and reopens the database, so the schema is read afresh.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "SupportSQLite";
    private static final long SLEEP_TIME = 500L;

    private static final int ON_CREATE = 1;
    private static final int ON_UPGRADE = 2;
    private static final int ON_DOWNGRADE = 3;
    private static final int ON_OPEN = 4;

    /**
     * One lock per database path, shared by all helpers of that database in this process.
     */
    private static final HashMap<String, ReentrantLock> LOCKS = new HashMap<>();

    public final Context context;
    public final Cache dbRef;
    public final DatabaseCallback callback;
    public final boolean allowDataLossOnRecovery;
    private final ReentrantLock lock;
    private boolean migrated;
    private boolean opened;

    public DatabaseOpenHelper(Context context, String name, Cache dbRef, DatabaseCallback callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.version);
        this.context = context;
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        String lockKey = name == null ? java.util.UUID.randomUUID().toString() : name;
        synchronized (LOCKS) {
            ReentrantLock existing = LOCKS.get(lockKey);
            if (existing == null) {
                existing = new ReentrantLock();
                LOCKS.put(lockKey, existing);
            }
            this.lock = existing;
        }
    }

    public final SqliteDatabase getDatabase(boolean writable) {
        this.lock.lock();
        try {
            this.migrated = false;
            SQLiteDatabase db = innerGetDatabase(writable);
            if (this.migrated) {
                // The schema changed while opening: open again so the connection sees it.
                close();
                return getDatabase(writable);
            }
            return getWrappedDb(db);
        } finally {
            this.lock.unlock();
        }
    }

    private SQLiteDatabase innerGetDatabase(boolean writable) {
        String name = getDatabaseName();
        if (name != null && !this.opened) {
            File parentFile = this.context.getDatabasePath(name).getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
                if (!parentFile.isDirectory()) {
                    Log.w(TAG, "Invalid database parent file, not a directory: " + parentFile);
                }
            }
        }
        try {
            return getWritableOrReadableDatabase(writable);
        } catch (Throwable t) {
            // No good, just try again.
            super.close();
        }
        try {
            Thread.sleep(SLEEP_TIME);
        } catch (InterruptedException e) {
            // Go on to the retry.
        }
        Throwable openRetryError;
        try {
            return getWritableOrReadableDatabase(writable);
        } catch (Throwable t) {
            super.close();
            openRetryError = t;
        }
        if (openRetryError instanceof CallbackException) {
            CallbackException callbackException = (CallbackException) openRetryError;
            Throwable cause = callbackException.getCause();
            // A failure in the schema callbacks is not fixed by deleting the database.
            if (callbackException.callbackName != ON_OPEN) {
                throw sneakyThrow(cause);
            }
            if (!(cause instanceof SQLiteException)) {
                throw sneakyThrow(cause);
            }
        } else if (openRetryError instanceof SQLiteException) {
            if (name == null || !this.allowDataLossOnRecovery) {
                throw (SQLiteException) openRetryError;
            }
        } else {
            throw sneakyThrow(openRetryError);
        }
        this.context.deleteDatabase(name);
        try {
            return getWritableOrReadableDatabase(writable);
        } catch (CallbackException ex) {
            throw sneakyThrow(ex.getCause());
        }
    }

    private SQLiteDatabase getWritableOrReadableDatabase(boolean writable) {
        return writable ? getWritableDatabase() : getReadableDatabase();
    }

    public final SqliteDatabase getWrappedDb(SQLiteDatabase sqLiteDatabase) {
        FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase) this.dbRef.target;
        if (db == null || !db.isDelegate(sqLiteDatabase)) {
            db = new FrameworkSQLiteDatabase(sqLiteDatabase);
            this.dbRef.target = db;
        }
        return db;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        if (!this.migrated && this.callback.version != db.getVersion()) {
            // Keep the statement cache small while the schema is about to change.
            db.setMaxSqlCacheSize(1);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            this.callback.onCreate(getWrappedDb(sqLiteDatabase));
        } catch (Throwable t) {
            throw new CallbackException(ON_CREATE, t);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        this.migrated = true;
        try {
            this.callback.onUpgrade(getWrappedDb(sqLiteDatabase), oldVersion, newVersion);
        } catch (Throwable t) {
            throw new CallbackException(ON_UPGRADE, t);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.migrated = true;
        // The callback has no downgrade step.
        throw new CallbackException(ON_DOWNGRADE, new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        this.opened = true;
    }

    @Override
    public void close() {
        this.lock.lock();
        try {
            super.close();
            this.dbRef.target = null;
            this.opened = false;
        } finally {
            this.lock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A failure inside one of the open callbacks, with the callback it came from.
     */
    private static final class CallbackException extends RuntimeException {
        final int callbackName;

        CallbackException(int callbackName, Throwable cause) {
            super(cause);
            this.callbackName = callbackName;
        }
    }
}
