/*
 * Read-only nested snapshot that shares its parent's id and invalid set, reports reads to its read
 * observer and has no write observer. Creating one calls beginNested on the parent, and disposing
 * it calls endNested once, so each instance must be disposed to balance that call. Nesting further
 * creates another child of the same parent with merged read observers. Recording a frame write
 * always throws.
 */
package unnamed;

public final class ReadOnlySnapshot2 extends StateSnapshot {
    public final ScopeInitializer readObserver;
    public final StateSnapshot parent;

    public ReadOnlySnapshot2(long id, Timeline2 invalid, ScopeInitializer callback2, StateSnapshot snapshotWriteState) {
        super(id, invalid);
        this.readObserver = callback2;
        this.parent = snapshotWriteState;
        // Registers this snapshot with its parent; dispose makes the matching endNested call.
        snapshotWriteState.beginNested();
    }

    @Override
    public final void beginNested() {
        // No snapshot may nest inside this one directly, because createNested attaches new
        // snapshots to parent instead.
        Engine.unsupported();
        throw null;
    }

    @Override
    public final void endNested() {
        Engine.unsupported();
        throw null;
    }

    @Override
    public final void apply() {
    }

    @Override
    public final void dispose() {
        StateSnapshot snapshotWriteState = this.parent;
        // Repeated dispose calls return here, so endNested runs at most once per instance.
        if (this.disposed) {
            return;
        }
        long id = this.id;
        // release runs only when this id differs from the parent's id; a shared id skips it.
        if (id != snapshotWriteState.getId()) {
            this.release();
        }
        snapshotWriteState.endNested();
        this.disposed = true;
        // The index is released while the global registry lock is held.
        synchronized (GlobalRegistry.lock) {
            releaseIndexIfSet();
        }
    }

    @Override
    public final void notifyFrame(FrameInput state) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final StateSnapshot createNested(ScopeInitializer cp) {
        ScopeInitializer callback2 = cp;
        long l = this.id;
        // The new snapshot reuses this id and invalid set and registers with parent rather than
        // with this snapshot. Its read observer merges the given one with this one.
        return new ReadOnlySnapshot2(l, this.invalid, GlobalRegistry.mergedReadObserver(callback2, this.readObserver, true), parent);
    }

    @Override
    public final Callback2 getWriteObserver() {
        return null;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final ScopeInitializer getReadObserver() {
        return this.readObserver;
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
