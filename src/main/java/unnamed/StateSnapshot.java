package unnamed;

public abstract class StateSnapshot {

    public boolean readOnly;
    public Timeline2 invalid;
    public long id;
    public int index;

    /**
     * Whether the snapshot refuses writes (Compose's Snapshot.readOnly); the read-only snapshots
     * answer true, a transparent one asks the snapshot it wraps.
     */
    public boolean isReadOnly() {
        return this.readOnly;
    }

    public Timeline2 getInvalid() {
        return this.invalid;
    }

    public long getId() {
        return this.id;
    }

    public int getWriteCount() {
        return 0;
    }

    /**
     * Makes this the current snapshot and returns the one it replaced. Pass that one to recycle to
     * restore it.
     */
    public final StateSnapshot reuse() {
        ThreadLocal current = GlobalRegistry.current;
        StateSnapshot previous = (StateSnapshot) current.get();
        current.set(this);
        return previous;
    }

    public static void recycle(StateSnapshot snapshot) {
        GlobalRegistry.current.set(snapshot);
    }

    public final void release() {
        Object lock = GlobalRegistry.lock;
        // Both steps run under the registry lock, so the global timeline and the index allocator
        // never disagree.
        synchronized(lock) {
            removeFromGlobal();
            disposeInternal();
        }
    }

    public void removeFromGlobal() {
        GlobalRegistry.globalTimeline = GlobalRegistry.globalTimeline.remove(getId());
    }

    /**
     * An index of -1 means nothing is held. Resetting it makes a second release a no-op.
     */
    public final void releaseIndexIfSet() {
        int index = this.index;
        if (index >= 0) {
            GlobalRegistry.releaseIndex(index);
            this.index = -1;
        }
    }

    public void disposeInternal() {
        releaseIndexIfSet();
    }

    /** Set once the snapshot is disposed; a disposed snapshot must not be used again. */
    public boolean disposed;

    /**
     * Disposes the snapshot: marks it disposed and, under the registry lock, releases the id it
     * pinned (Compose's Snapshot.dispose). Subclasses that hold more call this at their end.
     */
    public void dispose() {
        this.disposed = true;
        synchronized (GlobalRegistry.lock) {
            releaseIndexIfSet();
        }
    }

    public abstract void validate();
    public abstract ScopeInitializer getReadObserver();
    public abstract boolean isValid();
    public abstract ScopeInitializer getWriteObserver();
    public abstract void invalidate();
    public abstract void discard();
    public abstract void apply();
    public abstract void notifyFrame(FrameInput frame);
    public abstract StateSnapshot createNested(ScopeInitializer block);

    /**
     * A snapshot nested in this one has opened / closed (Compose's nestedActivated /
     * nestedDeactivated); the names ReadOnlySnapshot2 calls on its parent.
     */
    public abstract void beginNested();
    public abstract void endNested();

    public void setInvalid(Timeline2 invalid) {
        this.invalid = invalid;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The base class only reports a write count of 0 and refuses to change it.
     */
    public void setWriteCount(int count) {
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public StateSnapshot(long id, Timeline2 invalid) {
        this.invalid = invalid;
        this.id = id;
        // reading the registry makes sure it is initialised
        Object registryLock = GlobalRegistry.lock;
        int indexValue;
        // Id 0 holds no index and keeps -1.
        if (id != 0L) {
            // pin the lowest id that is still treated as invalid, or this id if there is none
            Timeline2 timeline = getInvalid();
            long lowerBound = timeline.offset;
            long[] belowBound = timeline.extraValues;
            if (belowBound != null) {
                // Pin the lowest invalid id: first the belowBound entry, then the lowest bit of
                // lowerSet, then of upperSet. With lowerBound 128, lowerSet bit 3 gives 131 and
                // upperSet bit 2 gives 194. If none is set, the snapshot's own id is used.
                id = belowBound[0];
            } else {
                long lowerSet = timeline.lowerBits;
                if (lowerSet != 0L) {
                    id = Long.numberOfTrailingZeros(lowerSet) + lowerBound;
                } else {
                    long upperSet = timeline.upperBits;
                    if (upperSet != 0L) {
                        lowerBound += 64L;
                        id = Long.numberOfTrailingZeros(upperSet) + lowerBound;
                    }
                }
            }

            Object lock = GlobalRegistry.lock;
            synchronized(lock) {
                // Allocation shares the lock used by release, so allocation and release never
                // interleave.
                indexValue = GlobalRegistry.indexer.push(id);
            }

        } else {
            indexValue = -1;
        }

        this.index = indexValue;
    }
}
