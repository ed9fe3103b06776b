package unnamed;

/**
 * The helpers of the snapshot state list and its sub-list view (Compose's SnapshotStateList.kt):
 * the list's own lock, under which a record's list and version are read and swapped, the record
 * reads, the version-checked write and the read-modify-write loop over a list builder.
 */
public final class SnapshotKt {
    /**
     * The lock the list's records are read and written under (Compose's sync object of
     * SnapshotStateList.kt); a different object from the global snapshot lock.
     */
    public static final Object lock = new Object();

    private SnapshotKt() {
    }

    /** The list's record readable in the current snapshot, reported to its read observer. */
    public static SnapshotTimerState readRecord(SnapshotStateList list) {
        return (SnapshotTimerState) GlobalRegistry.readable(list.head, list);
    }

    /**
     * The list's modification count in the current snapshot, read without reporting a read
     * (Compose's SnapshotStateList.modification); a sub-list compares it to see whether the list
     * changed under it.
     */
    public static int getModificationCount(SnapshotStateList list) {
        return ((SnapshotTimerState) GlobalRegistry.current(list.head)).version;
    }

    /**
     * The list's count of structural changes in the current snapshot, read without reporting a
     * read (Compose's SnapshotStateList.structure); an iterator compares it to see whether the
     * list was changed under it.
     */
    public static int getStructure(SnapshotStateList list) {
        return ((SnapshotTimerState) GlobalRegistry.current(list.head)).structuralChange;
    }

    /**
     * Puts newList into the writable record when its version is still the one read before the
     * change was built (Compose's attemptUpdate): the version moves on, and a structural change
     * is counted when structural is set. False means another write came first and the caller
     * rebuilds from the fresh record.
     */
    public static boolean writeRecord(SnapshotTimerState record, int version, PersistentList newList, boolean structural) {
        synchronized (lock) {
            if (record.version != version) {
                return false;
            }
            record.list = newList;
            if (structural) {
                record.structuralChange++;
            }
            record.version++;
            return true;
        }
    }

    /**
     * Runs block on a builder of the list's current contents and writes the built list back,
     * retrying from the fresh record when another write came first (Compose's mutate); an
     * unchanged list writes nothing. Returns what block returned.
     */
    /**
     * The same, for a block given as a Kotlin Function1 (retainAll's CollectionFilter).
     */
    public static boolean filterList(SnapshotStateList list, kotlin.jvm.functions.Function1 block) {
        return filterList(list, (ScopeInitializer) block::invoke);
    }

    public static boolean filterList(SnapshotStateList list, ScopeInitializer block) {
        Object result;
        while (true) {
            int version;
            PersistentList oldList;
            synchronized (lock) {
                SnapshotTimerState current = (SnapshotTimerState) GlobalRegistry.current(list.head);
                version = current.version;
                oldList = current.list;
            }
            PersistentListBuilder builder = oldList.builder();
            result = block.invoke(builder);
            PersistentList newList = builder.build();
            if (Checks.equalsNullSafe(newList, oldList)) {
                break;
            }
            boolean written;
            StateSnapshot snapshot;
            synchronized (GlobalRegistry.writeLock) {
                snapshot = GlobalRegistry.currentSnapshot();
                written = writeRecord((SnapshotTimerState) GlobalRegistry.writableRecord(list.head, list, snapshot), version, newList, true);
            }
            GlobalRegistry.notifyWrite(snapshot, list);
            if (written) {
                break;
            }
        }
        return ((Boolean) result).booleanValue();
    }

    /**
     * Fails unless 0 <= index < size (Compose's validateRange for the sub-list view).
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + size + ')');
        }
    }
}
