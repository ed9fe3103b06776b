package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GlobalStateSnapshot extends BaseSnapshot {

    /**
     * The block of an advance that makes nothing (Compose's emptyLambda): the global snapshot is
     * only moved on.
     */
    public static final ScopeInitializer emptyLambda = invalid -> kotlin.Unit.INSTANCE;

    static {
        // The first global snapshot is made when the snapshot globals are first used (Compose's
        // currentGlobalSnapshot initialiser): it takes the first id and is open from the start. Its
        // write observer tells the global write observers (DispatchFunction2 kind 22).
        synchronized (GlobalRegistry.lock) {
            if (GlobalRegistry.root == null) {
                long id = GlobalRegistry.nextId++;
                GlobalRegistry.root = new GlobalStateSnapshot(id, Timeline2.EMPTY, null, new DispatchFunction2(22));
                GlobalRegistry.globalTimeline = GlobalRegistry.globalTimeline.add(id);
            }
        }
    }

    /** The global snapshot (GlobalRegistry.root); calling this makes sure the first one exists. */
    public static GlobalStateSnapshot current() {
        return (GlobalStateSnapshot) GlobalRegistry.root;
    }

    /**
     * Runs block with the ids invalid for a new snapshot and replaces the global snapshot
     * previous by a new one (Compose's takeNewGlobalSnapshot); called under the lock.
     */
    static Object takeNewGlobalSnapshot(StateSnapshot previous, ScopeInitializer block) {
        long snapshotId = previous.getId();
        Object result = block.invoke(GlobalRegistry.globalTimeline.remove(snapshotId));
        long globalSnapshotId = GlobalRegistry.nextId++;
        GlobalRegistry.globalTimeline = GlobalRegistry.globalTimeline.remove(snapshotId);
        GlobalRegistry.root = new GlobalStateSnapshot(globalSnapshotId, GlobalRegistry.globalTimeline, null, new DispatchFunction2(22));
        previous.dispose();
        GlobalRegistry.globalTimeline = GlobalRegistry.globalTimeline.add(globalSnapshotId);
        return result;
    }

    /**
     * Moves the global state on to a new global snapshot, running block (given the ids invalid for
     * a new snapshot) on the way, and tells the apply observers what the old global snapshot
     * changed (Compose's advanceGlobalSnapshot). Returns what block returned.
     */
    public static Object advanceGlobalSnapshot(ScopeInitializer block) {
        GlobalStateSnapshot previous;
        Object result;
        synchronized (GlobalRegistry.lock) {
            previous = current();
            result = takeNewGlobalSnapshot(previous, block);
        }
        ObjectChunkArrays modified = previous.holder;
        if (modified != null) {
            List observers;
            synchronized (GlobalRegistry.lock) {
                observers = new ArrayList(GlobalRegistry.entries);
            }
            notifyApplied(observers, modified.asSet(), previous);
        }
        return result;
    }

    /** Moves the global state on to a new global snapshot (Compose's advanceGlobalSnapshot()). */
    public static void advanceGlobalSnapshot() {
        advanceGlobalSnapshot(emptyLambda);
    }

    public GlobalStateSnapshot(long id, Timeline2 timeline,
                   ScopeInitializer insert, ScopeInitializer clean) {
        super(id, timeline, insert, clean);
    }

    @Override
    public StateSnapshot createNested(ScopeInitializer readCallback) {
        return (ReadOnlySnapshot) advanceGlobalSnapshot(
                new ResultForwarder(3, new CallbackAdapter(readCallback, 3)));
    }

    @Override
    public BaseSnapshot createNested(ScopeInitializer readCallback, ScopeInitializer writeCallback) {
        return (BaseSnapshot) advanceGlobalSnapshot(
                new ResultForwarder(3, new HttpContinuationCallback(1, readCallback, writeCallback)));
    }

    /**
     * The global snapshot does not count nested snapshots (Compose's nestedActivated /
     * nestedDeactivated are unsupported there); both paths raise through the helper, and the
     * throw null only ends the method for the compiler.
     */
    @Override
    public void beginNested() {
        AngleMath.unsupported();
        throw null;
    }

    @Override
    public void dispose() {
        // The pin is released only while holding the registry lock, so no other snapshot can
        // advance at the same time (Compose's GlobalSnapshot.dispose: only the pin is released).
        synchronized (GlobalRegistry.lock) {
            releaseIndexIfSet();
        }
    }

    @Override
    public void apply() {
        advanceGlobalSnapshot();
    }

    @Override
    public void endNested() {
        AngleMath.unsupported();
        throw null;
    }

    @Override
    public ResultUtils applyChanges() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
