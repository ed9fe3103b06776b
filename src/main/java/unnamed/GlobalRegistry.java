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
