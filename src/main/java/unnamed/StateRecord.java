package unnamed;

/**
 * The record of a derived state (Compose's DerivedSnapshotState.ResultRecord): the computed value
 * (UNSET until computed), the state objects it read with their read depth, a hash of the records
 * those reads saw, and the snapshot id and write count it was last found valid in.
 */
public final class StateRecord extends TimedNode {
    /** The value of a record not computed yet (Compose's ResultRecord.Unset). */
    public static final Object UNSET = new Object();

    /** The state objects read by the computation, each with its read depth (1 = read directly). */
    public androidx.collection.ObjectIntMap dependencies = androidx.collection.ObjectIntMapKt.emptyObjectIntMap();
    public Object value = UNSET;
    /** The hash of the dependencies' records when the value was computed. */
    public int hash;
    /** The id of the snapshot this record was last found valid in (Compose's validSnapshotId). */
    public long snapshotId;
    /** That snapshot's write count then (Compose's validSnapshotWriteCount). */
    public int snapshotCount;

    public StateRecord(long snapshotId) {
        super(snapshotId);
    }

    @Override
    public final void setNext(TimedNode node) {
        StateRecord other = (StateRecord) node;
        this.dependencies = other.dependencies;
        this.value = other.value;
        this.hash = other.hash;
    }

    @Override
    public final TimedNode at(long time) {
        return new StateRecord(time);
    }

    /**
     * Whether the value still holds in snapshot: it was computed, and either the snapshot is the
     * one it was last checked in, unchanged since, or the records of its direct dependencies hash
     * as they did when it was computed (Compose's ResultRecord.isValid). A record found valid in a
     * new snapshot remembers that snapshot.
     */
    public final boolean isValidFor(DerivedSnapshotState state, StateSnapshot snapshot) {
        boolean snapshotChanged;
        synchronized (GlobalRegistry.lock) {
            snapshotChanged = this.snapshotId != snapshot.getId() || this.snapshotCount != snapshot.getWriteCount();
        }
        boolean valid = this.value != UNSET && (!snapshotChanged || this.hash == createRecord(state, snapshot));
        if (valid && snapshotChanged) {
            synchronized (GlobalRegistry.lock) {
                this.snapshotId = snapshot.getId();
                this.snapshotCount = snapshot.getWriteCount();
            }
        }
        return valid;
    }

    /**
     * The hash of the records the direct dependencies (read depth 1) have in snapshot: 31-based,
     * from 7, over each record's identity and snapshot id (Compose's ResultRecord.readableHash),
     * with the derived-state observers told around the reads.
     */
    public final int createRecord(DerivedSnapshotState state, StateSnapshot snapshot) {
        int hash = 7;
        androidx.collection.ObjectIntMap dependencies;
        synchronized (GlobalRegistry.lock) {
            dependencies = this.dependencies;
        }
        if (dependencies.isNotEmpty()) {
            ObjectArrayList2 observers = ObjectPools.obtainObservers();
            Object[] elements = observers.elements;
            int size = observers.size;
            for (int i = 0; i < size; i++) {
                ((ScopeObserver) elements[i]).begin();
            }
            try {
                Object[] keys = dependencies.keys;
                int[] levels = dependencies.values;
                long[] metadata = dependencies.metadata;
                int lastIndex = metadata.length - 2;
                for (int group = 0; group <= lastIndex; group++) {
                    long slots = metadata[group];
                    // A byte below 128 marks a full slot; a word with none is skipped.
                    if ((~slots << 7 & slots & 0x8080808080808080L) == 0x8080808080808080L) {
                        continue;
                    }
                    int count = 8 - (~(group - lastIndex) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((slots & 0xFFL) < 128L) {
                            int index = (group << 3) + j;
                            if (levels[index] == 1) {
                                Object stateObject = keys[index];
                                TimedNode record;
                                if (stateObject instanceof DerivedSnapshotState) {
                                    DerivedSnapshotState derived = (DerivedSnapshotState) stateObject;
                                    record = derived.calculateRecord((StateRecord) GlobalRegistry.current(derived.currentRecord, snapshot), snapshot, false, derived.scope);
                                } else {
                                    record = GlobalRegistry.current(((FrameInput) stateObject).getFirstStateRecord(), snapshot);
                                }
                                hash = hash * 31 + System.identityHashCode(record);
                                hash = hash * 31 + Long.hashCode(record.timestamp);
                            }
                        }
                        slots >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
            } finally {
                for (int i = 0; i < size; i++) {
                    ((ScopeObserver) elements[i]).end();
                }
            }
        }
        return hash;
    }
}
