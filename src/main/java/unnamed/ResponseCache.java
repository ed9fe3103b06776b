/*
 * Runs SQL statements against a database that is opened lazily, keeping statements in an LRU cache
 * keyed by an integer id. Each call goes through withCache, which takes the statement out of the
 * cache, binds it, runs the block on it, then puts it back, or closes it when there is no key.
 * pendingKeys maps key strings to sets of entries, which invalidate gathers under a lock. close
 * empties the cache and then closes either the source or the database.
 */
package unnamed;

import android.util.LruCache;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ResponseCache implements Closeable, DatabaseDriver {
    public final ResourceHandle source;
    public final ThreadLocal threadLocalScope;
    public final Lazy database;
    public final ResponseMemoryCache lruCache;
    public final LinkedHashMap pendingKeys;

    /**
     * memorySize is the capacity given to ResponseMemoryCache.
     */
    public ResponseCache(ResourceHandle context, SqliteDatabase connection, int memorySize) {
        this.source = context;

        // exactly one of the two sources must be given
        boolean hasSource = context != null;
        boolean hasConnection = connection != null;
        if (!(hasSource ^ hasConnection)) {
            ThrowHelpers.throwIllegalArgument("Failed requirement.");
            throw null;
        }
        this.threadLocalScope = new ThreadLocal();
        // The database is built on the first getValue, from task kind 15 with this cache and the
        // connection.
        SwitchTask2 task = new SwitchTask2(15, this, connection);
        this.database = new Lazy(task);
        this.lruCache = new ResponseMemoryCache(memorySize);
        this.pendingKeys = new LinkedHashMap();
    }

    @Override
    public final ValueHolder8 execute(Integer identifier, String sql, ScopeInitializer binders) {
        return get(identifier, sql, binders);
    }

    /**
     * Statements for this call come from task kind 16 with the SQL text, and ScriptStep(8) is the
     * block run on each one.
     */
    public final ValueHolder8 get(Object num, String str, ScopeInitializer block) {
        Object value = this.withCache((Integer) num,
                new SwitchTask2(16, this, str),
                block, new ScriptStep(8));
        return new ValueHolder8(value);
    }

    @Override
    public final void close() throws IOException {
        this.lruCache.evictAll();
        ResourceHandle src = this.source;
        if (src != null) {
            src.close();
        } else {
            getDatabase().close();
        }
    }

    public final Object withCache(Integer cacheKey, NoArgAction keyProvider, ScopeInitializer beforeUse, ScopeInitializer block) {
        LruCache cache = this.lruCache;

        // Because the statement is removed for the length of the call, another caller with the
        // same key meanwhile builds its own statement from keyProvider instead of sharing this
        // one.
        SqliteStatement responseItem = cacheKey != null ? (SqliteStatement) cache.remove(cacheKey) : null;

        boolean isDefaultResponseItem = responseItem == null;

        if (isDefaultResponseItem) {
            responseItem = (SqliteStatement) keyProvider.invoke();
        }

        Object value;

        try {
            if (beforeUse != null) {
                beforeUse.invoke(responseItem);
            }

            value = block.invoke(responseItem);
        } catch (Throwable throwable) {
            // On failure the statement still goes back into the cache, or is closed when there is
            // no key, before the error is rethrown.
            if (cacheKey != null) {
                SqliteStatement resp = (SqliteStatement) cache.put(cacheKey, responseItem);

                if (resp != null) {
                    resp.close();
                }
            } else {
                responseItem.close();
            }

            throw throwable;
        }

        if (cacheKey != null) {
            // If put displaced an entry stored under this key while the call ran, that older
            // statement is closed, so only one statement stays cached per key.
            SqliteStatement previous = (SqliteStatement) cache.put(cacheKey, responseItem);
            if (previous != null) {
                previous.close();
            }

            return value;
        }

        // Without a key, the statement is used once and then closed.
        responseItem.close();

        return value;
    }

    @Override
    public final ValueHolder8 getOrLoad(Integer cacheKey, String keyProvider, ScopeInitializer statusExtractor, int cacheTtlSeconds, ScopeInitializer binder) {
        // The statement is built from the SQL string and cacheTtlSeconds through DispatchTask2.
        // binder runs before use, and the result is read through a ResultForwarder wrapping
        // statusExtractor.
        return new ValueHolder8(withCache(cacheKey,
                new DispatchTask2(keyProvider, this, cacheTtlSeconds, 2),
                binder,
                new ResultForwarder(0, statusExtractor)));
    }

    public final SqliteDatabase getDatabase() {
        return (SqliteDatabase) this.database.getValue();
    }

    public final void invalidate(String... keys) {
        LinkedHashSet collected = new LinkedHashSet();
        // The sets are copied out while the map's lock is held, and the LinkedHashSet drops any
        // entry listed under more than one key. When no key has entries, the method returns
        // without doing anything.
        synchronized (this.pendingKeys) {
            for (String s : keys) {
                Set set = (Set) this.pendingKeys.get(s);
                if (set != null) {
                    collected.addAll(set);
                }
            }
        }
        Iterator iterator = collected.iterator();
        if (!iterator.hasNext()) {
            return;
        }
        iterator.next().getClass();
        Checks.fail();
    }

    public ResponseCache(SqliteDatabase connection) {
        // Connection-only form with a memory cache size of 1.
        this(null, connection, 1);
    }
}
