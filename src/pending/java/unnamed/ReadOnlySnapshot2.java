package unnamed;

/**
 * A read-only snapshot nested in a parent. Writes throw, and it cannot have snapshots nested
 * inside it.
 */
public final class ReadOnlySnapshot2 extends StateSnapshot {
    public final Callback2 readObserver;
    public final StateSnapshot parent;

    public ReadOnlySnapshot2(long id, Timeline2 invalid, Callback2 callback2, StateSnapshot snapshotWriteState) {
        super(id, invalid);
        this.readObserver = callback2;
        this.parent = snapshotWriteState;
        // Nesting is registered on the parent at construction and balanced by endNested in commit.
        snapshotWriteState.beginNested();
    }

    @Override
    public final void beginNested() {
        Engine.unsupported();
        throw null;
    }

    @Override
    public final void endNested() {
        Engine.unsupported();
        throw null;
    }

    @Override
    public final void onDispose() {
    }

    @Override
    public final void commit() {
        StateSnapshot snapshotWriteState = this.parent;
        // A second commit returns early, so endNested runs only once.
        if (this.disposed) {
            return;
        }
        long id = this.id;
        if (id != snapshotWriteState.currentId()) {
            // When the parent has moved on to a newer id, this snapshot is closed and released
            // before leaving.
            this.closeAndRelease();
        }
        snapshotWriteState.endNested();
        this.disposed = true;
        synchronized (GlobalRegistry.lock) {
            releasePinned();
        }
    }

    @Override
    public final void writeOrThrow(FrameInput state) {
        WeatherCacheKey readonlySnapshotLock = GlobalRegistry.sharedState;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final StateSnapshot withReadObserver(Callback2 cp) {
        Callback2 callback2 = cp;
        long l = this.id;
        // Reuses the same id and invalid set, combining the new observer with the existing one.
        return new ReadOnlySnapshot2(l, this.invalid, GlobalRegistry.mergeObservers(callback2, this.readObserver, true), parent);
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
    public final Callback2 getReadObserver() {
        return this.readObserver;
    }
}
