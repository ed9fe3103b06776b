package unnamed;

public final class GlobalStateSnapshot extends BaseSnapshot {

    public GlobalStateSnapshot(long id, Timeline2 timeline,
                   ScopeInitializer insert, ScopeInitializer clean) {
        super(id, timeline, insert, clean);
    }

    @Override
    public StateSnapshot takeSnapshot(ScopeInitializer readCallback) {
        return (ReadOnlySnapshot) GlobalRegistry.createSnapshot(
                new SnapshotFactory(3, new CallbackAdapter(readCallback, 3)));
    }

    @Override
    public BaseSnapshot takeNestedSnapshot(ScopeInitializer readCallback, ScopeInitializer writeCallback) {
        return (BaseSnapshot) GlobalRegistry.createSnapshot(
                new SnapshotFactory(3, new HttpContinuationCallback(1, readCallback, writeCallback)));
    }

    /**
     * The global snapshot cannot be applied or aborted; both paths raise through the helper, and
     * the throw null only ends the method for the compiler.
     */
    @Override
    public void applyUnsupported() {
        AngleMath.unsupported();
        throw null;
    }

    @Override
    public void applyLocked() {
        // Changes are applied only while holding the registry lock, so no other snapshot can
        // advance at the same time.
        synchronized (GlobalRegistry.lock) {
            applyLockedChanges();
        }
    }

    @Override
    public void advanceGlobal() {
        GlobalRegistry.advanceGlobalSnapshot();
    }

    @Override
    public void abortUnsupported() {
        AngleMath.unsupported();
        throw null;
    }

    @Override
    public ResultUtils currentSnapshotUnsupported() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
