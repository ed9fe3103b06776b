package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;

/**
 * Queues map changes in pendingOps and applies them to pool only under lock in flushPending, so
 * readers of pool see whole batches.
 */
public final class EventBatcher extends EventSink {
    public final ChunkArrays pool;
    public final ArrayList pendingOps;
    public final ObjectChunkArrays stateHolder;
    public final ChunkArrays callbackCache;
    public final MultiCallback cleanup;

    public EventBatcher() {
        this.pool = Platform.newMap();
        this.pendingOps = new ArrayList();
        ObjectChunkArrays emptyState = Constants.DEFAULT_INSTANCE;
        this.stateHolder = new ObjectChunkArrays();
        this.callbackCache = new ChunkArrays();
        // The observer is added to the global observer list here; cleanup wraps the same observer
        // so clearAll can take it back out. It is an apply observer (changed set, snapshot), so it
        // goes to the apply observers (entries), the list cleanup's removeEntry takes it from.
        DispatchingLambda2 observer = new DispatchingLambda2(this, 14);
        GlobalStateSnapshot.advanceGlobalSnapshot(GlobalStateSnapshot.emptyLambda);
        synchronized (GlobalRegistry.lock) {
            GlobalRegistry.entries = ListUtils.plus((Collection) GlobalRegistry.entries, observer);
        }
        this.cleanup = new MultiCallback(observer, 27);
    }

    @Override // unnamed.EventSink
    public final void enqueueAdd(EventId flag) {
        synchronized (lock) {
            this.pendingOps.add(new DelegatingHolder(flag));
        }
    }

    @Override // unnamed.EventSink
    public final void flushPending() {
        // Ops are applied in queue order, so an add followed by a remove of the same key leaves it
        // absent.
        synchronized (lock) {
            ArrayList items = this.pendingOps;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                PendingOp value = (PendingOp) items.get(i);
                if (value instanceof BoundValue) {
                    Platform.put(pool, ((BoundValue) value).value, ((BoundValue) value).owner);
                } else if (value instanceof DelegatingHolder) {
                    Platform.remove(pool, ((DelegatingHolder) value).eventId);
                } else {
                    // Any op type other than BoundValue or DelegatingHolder stops the flush; the
                    // queue is then not cleared.
                    throw new NoWhenBranchMatchedException();
                }
            }
            // Cleared under the lock, so ops enqueued by another thread wait for the next flush.
            this.pendingOps.clear();
        }
    }

    @Override // unnamed.EventSink
    public final void clearAll() {
        // Unregisters the observer first so no new events arrive while the caches are emptied.
        this.cleanup.removeEntry();
        this.pendingOps.clear();
        this.callbackCache.clear();
        synchronized (lock) {
            this.pool.clear();
        }
    }

    @Override // unnamed.EventSink
    public final Callback2 getOrCreateCallback(EventId flag) {
        ChunkArrays cache = this.callbackCache;
        Callback2 callback = (Callback2) cache.get(flag);
        // One callback per flag is created lazily and reused on later calls.
        if (callback == null) {
            callback = new SwitchLambda(12, this, flag);
            int index = cache.findIndex(flag);
            // a negative index encodes the insertion point
            if (index < 0) {
                // For example, a findIndex result of -3 gives insertion slot 2.
                index = ~index;
            }
            Object[] values = cache.values;
            Object previous = values[index];
            cache.keys[index] = flag;
            values[index] = callback;
        }
        return callback;
    }

    @Override // unnamed.EventSink
    public final void removeAndFlush(AsyncResult key) {
        this.callbackCache.remove(key);
        // Removal from pool is queued and flushed right away, so the key is gone from both caches
        // on return.
        enqueueAdd(key);
        flushPending();
    }
}
