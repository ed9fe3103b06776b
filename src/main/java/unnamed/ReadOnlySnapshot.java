package unnamed;

/**
 * Snapshot that rejects writes, has no parent and is reference counted starting at one.
 */
public final class ReadOnlySnapshot extends StateSnapshot {
    public final ScopeInitializer stateOwner;
    public int refCount;

    public ReadOnlySnapshot(long id, Timeline2 timeline, ScopeInitializer callback) {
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
    public ScopeInitializer getReadObserver() {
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

    public StateSnapshot getParent() {
        return null;
    }

    @Override
    public void apply() {
    }

    @Override
    public void notifyFrame(FrameInput input) {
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

    /** A read-only snapshot has no changes to apply (Compose's ReadonlySnapshot.hasPendingChanges). */
    @Override
    public boolean isValid() {
        return false;
    }

    /*
     * The base's three remaining hooks: no caller and no other snapshot in the tree names them
     * (the nesting pair is beginNested/endNested), so there is nothing to do in them.
     */
    @Override
    public void validate() {
    }

    @Override
    public void invalidate() {
    }

    @Override
    public void discard() {
    }
}
