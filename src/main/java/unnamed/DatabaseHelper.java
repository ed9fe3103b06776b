/*
 * Wraps a database open helper that is built lazily. The constructor only stores the name,
 * callback, read-only and cache flags, and gives LazyValue a ContinuationDispatcher of kind 25,
 * bound to this object, as its factory. openSession forces that value and asks it for a database.
 * close touches the helper only if the value already exists, so closing an unused instance never
 * builds one.
 */
package unnamed;

import android.content.Context;

public final class DatabaseHelper implements ResourceHandle {
    public final DatabaseCallback settings;
    public final Context context;
    public final LazyValue sessionHolder;
    public boolean closed;
    public final String name;
    public final boolean readOnly;
    public final boolean allowCache;
    // Write-ahead logging for the open helper, applied when it is built (ContinuationDispatcher kind 25).
    public boolean writeAheadLoggingEnabled;

    public DatabaseHelper(Context context, String dbName, DatabaseCallback settings, boolean dbReadOnly, boolean allowCache) {
        this.context = context;
        this.name = dbName;
        this.settings = settings;
        this.readOnly = dbReadOnly;
        this.allowCache = allowCache;
        ContinuationDispatcher factory = new ContinuationDispatcher(this, 25);
        this.sessionHolder = new LazyValue(factory);
    }

    public final SqliteDatabase openSession() {
        // The first call here is what creates the open helper; getDatabase is always asked with
        // true.
        return ((DatabaseOpenHelper) this.sessionHolder.getValue()).getDatabase(true);
    }

    @Override
    public final void close() {
        LazyValue sessionHolder = this.sessionHolder;
        // only close the helper if it was ever created
        if (sessionHolder.isInitialized()) {
            ((DatabaseOpenHelper) sessionHolder.getValue()).close();
        }
    }
}
