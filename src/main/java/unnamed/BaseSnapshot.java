package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A snapshot that state objects may be written in (Compose's MutableSnapshot). Writes are kept in
 * records made under this snapshot's id and stay invisible to others until applyChanges() makes
 * them the new global state; a nested snapshot taken from it is applied into it. The tree's
 * global snapshot (GlobalStateSnapshot), its transparent wrapper (DelegatingTimeline) and its
 * nested form (ChainedTask) extend it.
 *
 * Member names are the ones those callers use: baseStart/baseEnd are the read and write
 * observers, holder the set of state objects modified here, done whether the snapshot was
 * applied, offset the ids this snapshot had before it advanced (Compose's previousIds) and
 * indices the pinning handles it took over from applied nested snapshots.
 */
public class BaseSnapshot extends StateSnapshot {

    /** The read observer (Compose's readObserver), told of every state object read here. */
    public ScopeInitializer baseStart;
    /** The write observer (Compose's writeObserver), told of every state object first written. */
    public ScopeInitializer baseEnd;
    /** The state objects modified in this snapshot, or null before the first write. */
    public ObjectChunkArrays holder;
    /** Set once the snapshot is applied; an applied snapshot takes no more snapshots. */
    public boolean done;
    /** The ids this snapshot had before it advanced; records made under them are its own too. */
    public Timeline2 offset = Timeline2.EMPTY;
    /** Pinning handles taken over from applied nested snapshots, released with this one's. */
    public int[] indices = new int[0];
    /** The number of open snapshots nested in this one, itself counted (Compose's snapshots). */
    public int snapshots = 1;
    /** The number of writes recorded in this snapshot. */
    public int writeCount;

    public BaseSnapshot(long id, Timeline2 invalid, ScopeInitializer readObserver, ScopeInitializer writeObserver) {
        super(id, invalid);
        this.baseStart = readObserver;
        this.baseEnd = writeObserver;
    }

    @Override
    public ScopeInitializer getReadObserver() {
        return this.baseStart;
    }

    /**
     * The read observer under the name DelegatingTimeline reads a wrapped snapshot's by when it
     * merges it with its own.
     */
    public ScopeInitializer getEffectiveStart() {
        return getReadObserver();
    }

    @Override
    public ScopeInitializer getWriteObserver() {
        return this.baseEnd;
    }

    @Override
    public int getWriteCount() {
        return this.writeCount;
    }

    @Override
    public void setWriteCount(int count) {
        this.writeCount = count;
    }

    /** The set of state objects modified here (Compose's modified), or null. */
    public ObjectChunkArrays takeSpare() {
        return this.holder;
    }

    /** Replaces the set of modified state objects (Compose's modified setter). */
    public void restoreHolder(ObjectChunkArrays modified) {
        this.holder = modified;
    }

    /** Whether this snapshot has changes to apply (Compose's hasPendingChanges). */
    @Override
    public boolean isValid() {
        ObjectChunkArrays modified = this.holder;
        return modified != null && modified.isNotEmpty();
    }

    /*
     * The base's three remaining hooks: no caller and no other snapshot in the tree names them
     * (the nesting pair is beginNested/endNested), so a mutable snapshot has nothing to do in them.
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

    /** Records state as modified in this snapshot (Compose's recordModified). */
    @Override
    public void notifyFrame(FrameInput state) {
        ObjectChunkArrays modified = this.holder;
        if (modified == null) {
            modified = new ObjectChunkArrays();
            this.holder = modified;
        }
        modified.add(state);
    }

    /** A nested snapshot has opened (Compose's nestedActivated). */
    @Override
    public void beginNested() {
        this.snapshots++;
    }

    /**
     * A nested snapshot, or this one, has closed (Compose's nestedDeactivated): when none is left
     * open and this snapshot was never applied, its changes are abandoned.
     */
    @Override
    public void endNested() {
        if (this.snapshots <= 0) {
            throw new IllegalArgumentException("no pending nested snapshots");
        }
        if (--this.snapshots == 0 && !this.done) {
            abandon();
        }
    }

    /**
     * The state objects' records are now initialised (Compose's notifyObjectsInitialized): the
     * snapshot moves to a new id so that later writes make new records.
     */
    @Override
    public void apply() {
        if (this.done || this.disposed) {
            return;
        }
        rewind();
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            super.dispose();
            endNested();
        }
    }

    /**
     * Closing removes this snapshot's id and the ids it had before from the open snapshots
     * (Compose's MutableSnapshot.closeLocked).
     */
    @Override
    public void removeFromGlobal() {
        GlobalRegistry.globalTimeline = GlobalRegistry.globalTimeline.remove(getId()).minus(this.offset);
    }

    /** Releases the pins taken over from nested snapshots, then its own. */
    @Override
    public void disposeInternal() {
        int[] handles = this.indices;
        for (int i = 0; i < handles.length; i++) {
            GlobalRegistry.releaseIndex(handles[i]);
        }
        super.disposeInternal();
    }

    void validateNotDisposed() {
        if (this.disposed) {
            throw new IllegalArgumentException("Cannot use a disposed snapshot");
        }
    }

    void validateNotAppliedOrPinned() {
        if (this.done && this.index < 0) {
            throw new IllegalStateException("Unsupported operation on a disposed or applied snapshot");
        }
    }

    /**
     * A read-only snapshot nested in this one (Compose's takeNestedSnapshot): it sees what this
     * one sees now; this snapshot then moves to a new id.
     */
    @Override
    public StateSnapshot createNested(ScopeInitializer readObserver) {
        validateNotDisposed();
        validateNotAppliedOrPinned();
        long previousId = getId();
        seek(getId());
        StateSnapshot nested;
        synchronized (GlobalRegistry.lock) {
            long readonlyId = GlobalRegistry.nextId++;
            GlobalRegistry.globalTimeline = GlobalRegistry.globalTimeline.add(readonlyId);
            nested = new ReadOnlySnapshot2(readonlyId, getInvalid().addRange(previousId + 1L, readonlyId),
                    GlobalRegistry.mergedReadObserver(readObserver, getReadObserver(), true), this);
        }
        advanceId();
        return nested;
    }

    /**
     * A mutable snapshot nested in this one (Compose's takeNestedMutableSnapshot): applying it
     * applies its changes into this snapshot, not globally.
     */
    public BaseSnapshot createNested(ScopeInitializer readObserver, ScopeInitializer writeObserver) {
        validateNotDisposed();
        validateNotAppliedOrPinned();
        long previousId = getId();
        seek(getId());
        BaseSnapshot nested;
        synchronized (GlobalRegistry.lock) {
            long newId = GlobalRegistry.nextId++;
            GlobalRegistry.globalTimeline = GlobalRegistry.globalTimeline.add(newId);
            Timeline2 currentInvalid = getInvalid();
            setInvalid(currentInvalid.add(newId));
            nested = new ChainedTask(newId, currentInvalid.addRange(previousId + 1L, newId),
                    GlobalRegistry.mergedReadObserver(readObserver, getReadObserver(), true),
                    GlobalRegistry.mergedWriteObserver(writeObserver, getWriteObserver()), this);
        }
        advanceId();
        return nested;
    }

    /** Records this snapshot's id as one of its previous ones (Compose's recordPrevious). */
    public void seek(long id) {
        synchronized (GlobalRegistry.lock) {
            this.offset = this.offset.add(id);
        }
    }

    /** Adds ids to this snapshot's previous ones (Compose's recordPreviousList). */
    public void applyOffset(Timeline2 ids) {
        synchronized (GlobalRegistry.lock) {
            this.offset = this.offset.union(ids);
        }
    }

    /**
     * Moves this snapshot to a new id, keeping the current one among its previous ids (Compose's
     * advance()); an applied or disposed snapshot keeps its id.
     */
    public void rewind() {
        seek(getId());
        advanceId();
    }

    /** The second half of Compose's advance: a new open id, the ids between now invalid. */
    void advanceId() {
        if (!this.done && !this.disposed) {
            long previousId = getId();
            synchronized (GlobalRegistry.lock) {
                long newId = GlobalRegistry.nextId++;
                setId(newId);
                GlobalRegistry.globalTimeline = GlobalRegistry.globalTimeline.add(newId);
            }
            setInvalid(getInvalid().addRange(previousId + 1L, getId()));
        }
    }

    /**
     * Drops this snapshot's changes (Compose's abandon): its records are marked with the invalid
     * id so that they are reused, and the snapshot is closed.
     */
    void abandon() {
        ObjectChunkArrays modified = this.holder;
        if (modified != null) {
            if (this.done) {
                throw new IllegalStateException("Unsupported operation on a snapshot that has been applied");
            }
            this.holder = null;
            long id = getId();
            Iterator it = modified.asSet().iterator();
            while (it.hasNext()) {
                FrameInput state = (FrameInput) it.next();
                for (TimedNode current = state.getFirstStateRecord(); current != null; current = current.next) {
                    if (current.timestamp == id || this.offset.contains(current.timestamp)) {
                        current.timestamp = 0L;
                    }
                }
            }
        }
        release();
    }

    /**
     * Applies this snapshot's changes (Compose's MutableSnapshot.apply): they become the global
     * state and a new global snapshot is taken, or the result is a failure when a change cannot be
     * merged with one applied since this snapshot was taken. The apply observers are told of the
     * global snapshot's changes and of this one's.
     */
    public ResultUtils applyChanges() {
        ObjectChunkArrays modified = this.holder;
        GlobalStateSnapshot global = GlobalStateSnapshot.current();
        HashMap optimisticMerges = modified != null
                ? collectHolders(global.getId(), this, GlobalRegistry.globalTimeline.remove(global.getId()))
                : null;
        List observers = null;
        ObjectChunkArrays globalModified = null;
        synchronized (GlobalRegistry.lock) {
            GlobalRegistry.markSnapshot(this);
            GlobalStateSnapshot previousGlobal = GlobalStateSnapshot.current();
            if (modified == null || modified.size == 0) {
                removeFromGlobal();
                GlobalStateSnapshot.takeNewGlobalSnapshot(previousGlobal, GlobalStateSnapshot.emptyLambda);
                ObjectChunkArrays previousModified = previousGlobal.holder;
                if (previousModified != null && previousModified.isNotEmpty()) {
                    observers = GlobalRegistry.entries;
                    globalModified = previousModified;
                }
            } else {
                ResultUtils result = resolveMatch(GlobalRegistry.nextId, modified, optimisticMerges,
                        GlobalRegistry.globalTimeline.remove(previousGlobal.getId()));
                if (!result.equals(NoOpEffect.INSTANCE)) {
                    return result;
                }
                removeFromGlobal();
                GlobalStateSnapshot.takeNewGlobalSnapshot(previousGlobal, GlobalStateSnapshot.emptyLambda);
                globalModified = previousGlobal.holder;
                this.holder = null;
                previousGlobal.holder = null;
                observers = GlobalRegistry.entries;
            }
        }
        this.done = true;
        if (observers != null) {
            if (globalModified != null && globalModified.isNotEmpty()) {
                notifyApplied(observers, globalModified.asSet(), this);
            }
            if (modified != null && modified.isNotEmpty()) {
                notifyApplied(observers, modified.asSet(), this);
            }
        }
        synchronized (GlobalRegistry.lock) {
            disposeInternal();
        }
        return NoOpEffect.INSTANCE;
    }

    /** Tells each apply observer (a two-argument function) of the changed objects. */
    static void notifyApplied(List observers, Set changed, StateSnapshot snapshot) {
        for (int i = 0; i < observers.size(); i++) {
            ((BinaryFunction) observers.get(i)).invoke(changed, snapshot);
        }
    }

    /**
     * Checks this snapshot's changes against those applied since it was taken (Compose's
     * innerApplyLocked), under the lock: a state object changed on both sides is merged by the
     * object (or by the optimistic merge made before the lock), and applying fails when it cannot
     * be. Merged records are put at the head of their chains under a new id of this snapshot.
     */
    public ResultUtils resolveMatch(long snapshotId, ObjectChunkArrays modified, HashMap optimisticMerges, Timeline2 invalidSnapshots) {
        List mergedRecords = null;
        List statesToRemove = null;
        Timeline2 start = getInvalid().add(getId()).union(this.offset);
        Iterator it = modified.asSet().iterator();
        while (it.hasNext()) {
            FrameInput state = (FrameInput) it.next();
            TimedNode first = state.getFirstStateRecord();
            TimedNode current = GlobalRegistry.readable(first, snapshotId, invalidSnapshots);
            if (current == null) {
                continue;
            }
            TimedNode previous = GlobalRegistry.readable(first, getId(), start);
            if (previous == null) {
                continue;
            }
            if (current != previous) {
                TimedNode applied = GlobalRegistry.readable(first, getId(), getInvalid());
                if (applied == null) {
                    throw GlobalRegistry.readError();
                }
                TimedNode merged = optimisticMerges != null ? (TimedNode) optimisticMerges.get(current) : null;
                if (merged == null) {
                    merged = state.mergeRecords(previous, current, applied);
                }
                if (merged == null) {
                    return new ConflictThrowingTask(this);
                }
                if (merged == applied) {
                    // the applied record stands as it is
                } else if (merged == current) {
                    if (mergedRecords == null) {
                        mergedRecords = new ArrayList();
                    }
                    mergedRecords.add(new Object[] { state, current.at(getId()) });
                    if (statesToRemove == null) {
                        statesToRemove = new ArrayList();
                    }
                    statesToRemove.add(state);
                } else {
                    if (mergedRecords == null) {
                        mergedRecords = new ArrayList();
                    }
                    mergedRecords.add(new Object[] { state, merged != previous ? merged : previous.at(getId()) });
                }
            }
        }
        if (mergedRecords != null) {
            rewind();
            for (int i = 0; i < mergedRecords.size(); i++) {
                Object[] pair = (Object[]) mergedRecords.get(i);
                FrameInput state = (FrameInput) pair[0];
                TimedNode record = (TimedNode) pair[1];
                record.timestamp = getId();
                synchronized (GlobalRegistry.lock) {
                    record.next = state.getFirstStateRecord();
                    state.prependStateRecord(record);
                }
            }
        }
        if (statesToRemove != null) {
            for (int i = 0; i < statesToRemove.size(); i++) {
                modified.remove(statesToRemove.get(i));
            }
        }
        return NoOpEffect.INSTANCE;
    }

    /**
     * The merges of applyingSnapshot's changes that can be made before the lock is taken
     * (Compose's optimisticMerges): for each state object changed both there and since, the
     * current record mapped to the merged one; null when there is nothing to merge or one of
     * them cannot be merged.
     */
    public static HashMap collectHolders(long currentSnapshotId, BaseSnapshot applyingSnapshot, Timeline2 invalidSnapshots) {
        ObjectChunkArrays modified = applyingSnapshot.holder;
        if (modified == null) {
            return null;
        }
        Timeline2 start = applyingSnapshot.getInvalid().add(applyingSnapshot.getId()).union(applyingSnapshot.offset);
        HashMap result = null;
        Iterator it = modified.asSet().iterator();
        while (it.hasNext()) {
            FrameInput state = (FrameInput) it.next();
            TimedNode first = state.getFirstStateRecord();
            TimedNode current = GlobalRegistry.readable(first, currentSnapshotId, invalidSnapshots);
            if (current == null) {
                continue;
            }
            TimedNode previous = GlobalRegistry.readable(first, currentSnapshotId, start);
            if (previous == null) {
                continue;
            }
            if (current != previous) {
                TimedNode applied = GlobalRegistry.readable(first, applyingSnapshot.getId(), applyingSnapshot.getInvalid());
                if (applied == null) {
                    throw GlobalRegistry.readError();
                }
                TimedNode merged = state.mergeRecords(previous, current, applied);
                if (merged == null) {
                    return null;
                }
                if (result == null) {
                    result = new HashMap();
                }
                result.put(current, merged);
            }
        }
        return result;
    }

    /**
     * A snapshot that observes reads (and writes) over previous without a snapshot of its own
     * (Compose's createTransparentSnapshotWithNoParentReadObserver): a DelegatingTimeline over a
     * mutable snapshot or over the global one (previous null), else a CompositeTransition; it
     * disposes previous with itself when it owns it.
     */
    public static StateSnapshot createTransparentSnapshot(StateSnapshot previous, ScopeInitializer readObserver, boolean ownsPrevious) {
        if (previous instanceof BaseSnapshot || previous == null) {
            return new DelegatingTimeline((BaseSnapshot) previous, readObserver, null, false, ownsPrevious);
        }
        return new CompositeTransition(previous, readObserver, false, ownsPrevious);
    }
}
