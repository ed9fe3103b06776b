package unnamed;

/**
 * Snapshot that rejects writes, has no parent and is reference counted starting at one.
 */
public final class ReadOnlySnapshot extends StateSnapshot {
    public final Callback2 stateOwner;
    public int refCount;

    public ReadOnlySnapshot(long id, Timeline2 timeline, Callback2 callback) {
        super(id, timeline);
        this.stateOwner = callback;
        this.refCount = 1;
    }

    @Override
    public void dispose() {
        // Idempotent: a second dispose neither releases again nor re-runs onDisposed.
        if (this.disposed) {
            return;
        }
        this.endNested();
        this.disposed = true;
        Object obj = GlobalRegistry.lock;
        synchronized (obj) {
            // The disposal callback runs under the global registry lock.
            this.releaseIndexIfSet();
        }

    }

    @Override
    public Callback2 getReadObserver() {
        return this.stateOwner;
    }

    /** A read-only snapshot has no write observer (Compose's ReadonlySnapshot.writeObserver). */
    @Override
    public ScopeInitializer getWriteObserver() {
        return null;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public StateSnapshot getParent() {
        return null;
    }

    @Override
    public void apply() {
    }

    @Override
    public void notifyFrame(FrameInput input) {
        // (an unread read of a registry field that exists nowhere was dropped here)
        // Every write attempt fails, which is what makes this snapshot read-only.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public void beginNested() {
        this.refCount += 1;
    }

    @Override
    public void endNested() {
        // Destroys exactly when the count reaches zero; extra releases drive it negative without
        // destroying again.
        int count = this.refCount -= 1;
        if (count == 0) {
            this.release();
        }

    }

    @Override
    public StateSnapshot createNested(ScopeInitializer owner) {
        GlobalRegistry.markSnapshot(this);
        // Nested snapshots share this timeline and id and merge the new owner with this one's.
        return new ReadOnlySnapshot2(this.id, this.invalid, GlobalRegistry.mergedReadObserver(owner, this.stateOwner, true), this);
    }
}
