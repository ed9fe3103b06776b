package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The snapshot system's global state (Compose SnapshotKt's): the lock that every change of the
 * global snapshot and of the observer lists is made under, the global write observers
 * (observers) and the apply observers (entries). Both lists are replaced, never changed in place,
 * so a reader holding an old list sees it unchanged.
 */
public final class GlobalRegistry {
    public static final Object lock = new Object();
    /**
     * The global lock under the name the snapshot-state list code takes it by when it gets the
     * current snapshot and its writable record (Compose's writable { } runs under sync { }, the
     * global lock); the list's own version lock is a different object.
     */
    public static final Object writeLock = lock;
    public static List observers = new ArrayList();
    public static List entries = new ArrayList();
    /**
     * The next snapshot id to hand out (Compose's nextSnapshotId); taken and incremented under
     * lock. Ids start at 1 (0 is the invalid id); the global snapshot, when created, takes the first.
     */
    public static long nextId = 1L;
    /**
     * The snapshot current on this thread, null meaning the global one (Compose's threadSnapshot,
     * a SnapshotThreadLocal); read and set under both names the snapshot code uses.
     */
    public static final ThreadLocal threadSnapshot = new ThreadLocal();
    public static final ThreadLocal current = threadSnapshot;
    /** The ids of the open snapshots (Compose's openSnapshots), a SnapshotIdSet. */
    public static Timeline2 globalTimeline = Timeline2.EMPTY;
    /**
     * The pinning heap (Compose's pinningTable): each open snapshot pins the lowest id it still
     * treats as invalid under a handle (StateSnapshot's index), so the lowest pinned id tells which
     * old records no snapshot can read any more. Used under lock. Its storage is assigned here, as
     * the heap's constructors leave keys and positions to the caller; 16 slots to start (Compose's
     * initial capacity), each free handle pointing to the next.
     */
    public static final IndexedMinHeap indexer = new IndexedMinHeap();

    static {
        indexer.keys = new long[16];
        indexer.positions = new int[16];
        int[] handles = new int[16];
        for (int i = 0; i < handles.length; i++) {
            handles[i] = i + 1;
        }
        indexer.links = handles;
    }

    /** Gives back the pin taken under handle (Compose's releasePinningLocked); called under lock. */
    public static void releaseIndex(int handle) {
        indexer.remove(handle);
    }

    /**
     * The global snapshot (Compose's currentGlobalSnapshot): the snapshot of every thread that has
     * entered none. Set when the global snapshot is created (GlobalStateSnapshot; not in the tree
     * yet, so nothing sets it so far).
     */
    public static StateSnapshot root;

    /** The snapshot current on this thread, else the global one (Compose's currentSnapshot()). */
    public static StateSnapshot currentSnapshot() {
        StateSnapshot snapshot = (StateSnapshot) threadSnapshot.get();
        // The global snapshot is made when first asked for (GlobalStateSnapshot's initialiser).
        return snapshot != null ? snapshot : GlobalStateSnapshot.current();
    }

    /**
     * Whether a record made in snapshot candidateId may be read by snapshot currentId: a valid id,
     * not newer than the reader, and not one the reader treats as invalid (Compose's valid).
     */
    static boolean valid(long currentId, long candidateId, Timeline2 invalid) {
        return candidateId != 0L && candidateId <= currentId && !invalid.contains(candidateId);
    }

    /**
     * The newest record of the chain from record that snapshot id may read, or null when there is
     * none (Compose's readable(r, id, invalid)).
     */
    static TimedNode readable(TimedNode record, long id, Timeline2 invalid) {
        TimedNode current = record;
        TimedNode candidate = null;
        while (current != null) {
            if (valid(id, current.timestamp, invalid)) {
                if (candidate == null || candidate.timestamp < current.timestamp) {
                    candidate = current;
                }
            }
            current = current.next;
        }
        return candidate;
    }

    static IllegalStateException readError() {
        return new IllegalStateException("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied");
    }

    /**
     * The record of state that the current snapshot reads, telling the snapshot's read observer of
     * the read (Compose's StateRecord.readable(state)). When none is found outside the lock, the
     * chain is searched again from the state's first record under it.
     */
    public static TimedNode readable(TimedNode record, FrameInput state) {
        StateSnapshot snapshot = currentSnapshot();
        ScopeInitializer observer = snapshot.getReadObserver();
        if (observer != null) {
            observer.invoke(state);
        }
        TimedNode found = readable(record, snapshot.getId(), snapshot.getInvalid());
        if (found != null) {
            return found;
        }
        synchronized (lock) {
            StateSnapshot syncSnapshot = currentSnapshot();
            found = readable(state.getFirstStateRecord(), syncSnapshot.getId(), syncSnapshot.getInvalid());
        }
        if (found == null) {
            throw readError();
        }
        return found;
    }

    /**
     * The record of the chain that snapshot reads, without telling any observer (Compose's
     * current(r, snapshot)); searched again under the lock when not found outside it.
     */
    public static TimedNode current(TimedNode record, StateSnapshot snapshot) {
        TimedNode found = readable(record, snapshot.getId(), snapshot.getInvalid());
        if (found == null) {
            synchronized (lock) {
                found = readable(record, snapshot.getId(), snapshot.getInvalid());
            }
        }
        if (found == null) {
            throw readError();
        }
        return found;
    }

    /** The record of the chain that the current snapshot reads, unobserved (Compose's current(r)). */
    public static TimedNode current(TimedNode record) {
        return current(record, currentSnapshot());
    }

    /**
     * A record of state's chain that can be reused for a new write (Compose's usedLocked): a record
     * with the invalid id, else the older of two records that no open snapshot can read any more
     * (both older than the lowest pinned id), or null. Called under lock.
     */
    static TimedNode usedLocked(FrameInput state) {
        TimedNode current = state.getFirstStateRecord();
        TimedNode validRecord = null;
        long reuseLimit = indexer.lowest(nextId) - 1L;
        Timeline2 invalid = Timeline2.EMPTY;
        while (current != null) {
            long currentId = current.timestamp;
            if (currentId == 0L) {
                return current;
            }
            if (valid(reuseLimit, currentId, invalid)) {
                if (validRecord == null) {
                    validRecord = current;
                } else {
                    return current.timestamp < validRecord.timestamp ? current : validRecord;
                }
            }
            current = current.next;
        }
        return null;
    }

    /**
     * A record to overwrite (Compose's newOverwritableRecordLocked): a reusable one of the chain,
     * else a new one created from record and put at the head of state's chain; either is marked
     * with the largest id until its writer sets its own. Called under lock.
     */
    static TimedNode newOverwritableRecordLocked(TimedNode record, FrameInput state) {
        TimedNode used = usedLocked(state);
        if (used != null) {
            used.timestamp = Long.MAX_VALUE;
            return used;
        }
        TimedNode created = record.at(Long.MAX_VALUE);
        created.next = state.getFirstStateRecord();
        state.prependStateRecord(created);
        return created;
    }

    /**
     * The record snapshot may write for state (Compose's writableRecord): the readable record when
     * the snapshot made it, else a copy of it marked with the snapshot's id; the snapshot records
     * the state as modified unless the read record predates all snapshots (id 1).
     */
    public static TimedNode writableRecord(TimedNode record, FrameInput state, StateSnapshot snapshot) {
        if (snapshot.isReadOnly()) {
            snapshot.notifyFrame(state);
        }
        long id = snapshot.getId();
        TimedNode readData = readable(record, id, snapshot.getInvalid());
        if (readData == null) {
            throw readError();
        }
        if (readData.timestamp == id) {
            return readData;
        }
        TimedNode newData;
        synchronized (lock) {
            TimedNode newReadData = readable(state.getFirstStateRecord(), id, snapshot.getInvalid());
            if (newReadData == null) {
                throw readError();
            }
            if (newReadData.timestamp == id) {
                newData = newReadData;
            } else {
                newData = newOverwritableRecordLocked(newReadData, state);
                newData.setNext(newReadData);
                newData.timestamp = id;
            }
        }
        if (readData.timestamp != 1L) {
            snapshot.notifyFrame(state);
        }
        return newData;
    }

    /**
     * The record snapshot may overwrite for state whatever it holds (Compose's overwritableRecord):
     * candidate when the snapshot made it, else a reused or new record marked with the snapshot's
     * id; the snapshot records the state as modified unless candidate predates all snapshots.
     */
    public static TimedNode writableRecord(TimedNode record, FrameInput state, StateSnapshot snapshot, TimedNode candidate) {
        if (snapshot.isReadOnly()) {
            snapshot.notifyFrame(state);
        }
        long id = snapshot.getId();
        if (candidate.timestamp == id) {
            return candidate;
        }
        TimedNode newData;
        synchronized (lock) {
            newData = newOverwritableRecordLocked(record, state);
        }
        newData.timestamp = id;
        if (candidate.timestamp != 1L) {
            snapshot.notifyFrame(state);
        }
        return newData;
    }

    /**
     * Fails unless snapshot is still open, that is its id is among the open snapshots' ids
     * (Compose's validateOpen, which a snapshot calls before it nests another in itself).
     */
    public static void markSnapshot(StateSnapshot snapshot) {
        if (!globalTimeline.contains(snapshot.getId())) {
            long lowestPin;
            synchronized (lock) {
                lowestPin = indexer.lowest(0L);
            }
            throw new IllegalStateException("Snapshot is not open: snapshotId=" + snapshot.getId() + ", disposed=" + snapshot.disposed + ", lowestPin=" + lowestPin);
        }
    }

    /**
     * Counts a write in snapshot and tells its write observer (Compose's notifyWrite); called after
     * the lock taken for the write is released.
     */
    public static void notifyWrite(StateSnapshot snapshot, FrameInput state) {
        snapshot.setWriteCount(snapshot.getWriteCount() + 1);
        ScopeInitializer observer = snapshot.getWriteObserver();
        if (observer != null) {
            observer.invoke(state);
        }
    }

    /**
     * The read observer of a snapshot nested in or wrapping another (Compose's mergedReadObserver):
     * both observers in turn when there are two different ones (the parent's only when merging is
     * asked for), otherwise whichever one there is, or null.
     */
    public static ScopeInitializer mergedReadObserver(ScopeInitializer readObserver, ScopeInitializer parentObserver, boolean mergeReadObserver) {
        ScopeInitializer parent = mergeReadObserver ? parentObserver : null;
        if (readObserver != null && parent != null && readObserver != parent) {
            return state -> {
                readObserver.invoke(state);
                return parent.invoke(state);
            };
        }
        return readObserver != null ? readObserver : parent;
    }

    /**
     * The write observer of a nested snapshot (Compose's mergedWriteObserver): both observers in
     * turn when there are two different ones, otherwise whichever one there is, or null.
     */
    public static ScopeInitializer mergedWriteObserver(ScopeInitializer writeObserver, ScopeInitializer parentObserver) {
        if (writeObserver != null && parentObserver != null && writeObserver != parentObserver) {
            return state -> {
                writeObserver.invoke(state);
                return parentObserver.invoke(state);
            };
        }
        return writeObserver != null ? writeObserver : parentObserver;
    }
}
