/*
 * A value computed from other snapshot state and cached in a StateRecord, together with the states
 * it read and the nesting depth of each read. Every read goes through calculateRecord. A record
 * still valid for the current snapshot is returned as it is. Otherwise the calculation runs again,
 * collects a fresh dependency map, and stores its result under the global lock. getValue also
 * reports the read to the snapshot's read observer and replays the cached dependencies, while
 * peekRecord skips the replay. ScopeObserver begin and end calls bracket both the replay and the
 * recalculation, and a shared IntRef tracks how deeply calculations are nested.
 */
package unnamed;

public final class DerivedSnapshotState extends StateObjectBase implements ValueHolder7 {
    /**
     * This policy is optional. When it is null, a recalculated value always goes into a writable
     * record instead of being compared with the old one.
     */
    public final ListUtils equalityPolicy;
    public final NoArgAction scope;
    public StateRecord currentRecord;

    @Override
    public final void prependStateRecord(TimedNode mutation) {
        // The given record becomes the head that getFirstStateRecord returns.
        this.currentRecord = (StateRecord) mutation;
    }

    public DerivedSnapshotState(NoArgAction noArgAction, ListUtils listUtils) {
        this.scope = noArgAction;
        this.equalityPolicy = listUtils;
        this.currentRecord = new StateRecord(GlobalRegistry.currentSnapshot().getId());
    }

    @Override
    public final TimedNode getFirstStateRecord() {
        return this.currentRecord;
    }

    public final StateRecord peekRecord() {
        StateSnapshot transition2CurrentSnapshot = GlobalRegistry.currentSnapshot();
        // Passing false means a valid record's dependencies are not replayed to the read observer.
        return calculateRecord((StateRecord) GlobalRegistry.current(this.currentRecord, transition2CurrentSnapshot), transition2CurrentSnapshot, false, this.scope);
    }

    @Override
    public final Object getValue() {
        ScopeInitializer readObserver = GlobalRegistry.currentSnapshot().getReadObserver();
        // This state itself is reported as read before any computation, so an observer tracks the
        // derived state as well as the dependencies replayed or read below.
        if (readObserver != null) {
            readObserver.invoke(this);
        }
        StateSnapshot transition2CurrentSnapshot = GlobalRegistry.currentSnapshot();
        return calculateRecord((StateRecord) GlobalRegistry.current(this.currentRecord, transition2CurrentSnapshot), transition2CurrentSnapshot, true, this.scope).value;
    }

    public final StateRecord calculateRecord(StateRecord stateRecord, StateSnapshot transition2, boolean z, NoArgAction noArgAction) {
        StateRecord stateRecordCopy = stateRecord;
        // When the record is valid and z is true, each stored dependency is reported again to the
        // snapshot's read observer. A reader that hits the cache therefore registers the same
        // dependencies as one that recomputed.
        if (stateRecord.isValidFor(this, transition2)) {
            if (z) {
                ObjectArrayList2 observers = ObjectPools.obtainObservers();
                Object[] objArrElements = observers.elements;
                int size = observers.size;
                for (int i = 0; i < size; i++) {
                    ((ScopeObserver) objArrElements[i]).begin();
                }
                try {
                    androidx.collection.ObjectIntMap dependencySet = stateRecord.dependencies;
                    Scene scene = ObjectPools.sharedPool;
                    // The IntRef held by the shared pool is the current nesting depth. It is
                    // created on first use and kept for later calls.
                    IntRef intRef = (IntRef) scene.currentValue();
                    if (intRef == null) {
                        intRef = new IntRef();
                        scene.setCurrentValue(intRef);
                    }
                    int i2 = intRef.element;
                    Object[] objArr = dependencySet.keys;
                    int[] iArr = dependencySet.values;
                    long[] jArr = dependencySet.metadata;
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i3 = 0;
                        while (true) {
                            long j = jArr[i3];
                            // Walk the occupied slots of each 8-slot group.
                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                // i4 is 8 for every group except the last. When i3 == length, ~0
                                // is -1 and the shift yields 1, so only 7 slots are walked before
                                // the loop ends.
                                int i4 = 8 - ((~(i3 - length)) >>> 31);
                                for (int i5 = 0; i5 < i4; i5++) {
                                    if ((255 & j) < 128) {
                                        int i6 = (i3 << 3) + i5;
                                        Object snapshotObserver = objArr[i6];
                                        int iIntValue = iArr[i6];
                                        FrameInput stateObject = (FrameInput) snapshotObserver;
                                        // Each dependency is reported at its recorded depth,
                                        // offset by the current depth. For example, a current
                                        // depth of 2 and a stored depth of 1 give 3.
                                        intRef.element = i2 + iIntValue;
                                        ScopeInitializer readObserver = transition2.getReadObserver();
                                        if (readObserver != null) {
                                            readObserver.invoke(stateObject);
                                        }
                                    }
                                    j >>= 8;
                                }
                                if (i4 != 8) {
                                    break;
                                }
                            }
                            if (i3 == length) {
                                break;
                            }
                            i3++;
                        }
                    }
                    // This restores the depth the replay started from.
                    intRef.element = i2;
                } finally {
                    Object[] objArrElements2 = observers.elements;
                    int size2 = observers.size;
                    for (int i7 = 0; i7 < size2; i7++) {
                        ((ScopeObserver) objArrElements2[i7]).end();
                    }
                }
            }
            return stateRecord;
        }
        // The new map is handed to ComputeBlock together with the depth counter and the caller's
        // depth i8.
        androidx.collection.MutableObjectIntMap dependencySet2 = new androidx.collection.MutableObjectIntMap();
        Scene scene2 = ObjectPools.sharedPool;
        IntRef intRef2 = (IntRef) scene2.currentValue();
        if (intRef2 == null) {
            intRef2 = new IntRef();
            scene2.setCurrentValue(intRef2);
        }
        int i8 = intRef2.element;
        ObjectArrayList2 observers2 = ObjectPools.obtainObservers();
        Object[] objArrElements3 = observers2.elements;
        int size3 = observers2.size;
        for (int i9 = 0; i9 < size3; i9++) {
            ((ScopeObserver) objArrElements3[i9]).begin();
        }
        // The calculation runs one level deeper than its caller, so an outermost read at depth 0
        // computes at depth 1.
        int nestedLevel = i8 + 1;
        Object t;
        try {
            intRef2.element = nestedLevel;
            t = WeatherUtils.runInSnapshot(new ComputeBlock(this, intRef2, dependencySet2, i8), noArgAction);
            intRef2.element = i8;
        } finally {
            Object[] objArrElements4 = observers2.elements;
            int size4 = observers2.size;
            for (int i10 = 0; i10 < size4; i10++) {
                ((ScopeObserver) objArrElements4[i10]).end();
            }
        }
        Object obj = GlobalRegistry.lock;
        synchronized (obj) {
            StateSnapshot transition2CurrentSnapshot = GlobalRegistry.currentSnapshot();
            Object previousValue = stateRecord.value;
            ListUtils listUtils;
            // If a value is already stored and the equality policy calls the new result
            // equivalent, the existing record is kept. Only its dependencies and hash are
            // refreshed, so the stored value object stays the same.
            if (previousValue != StateRecord.UNSET && (listUtils = this.equalityPolicy) != null && listUtils.equivalent(t, previousValue)) {
                stateRecord.dependencies = dependencySet2;
                stateRecord.hash = stateRecord.createRecord(this, transition2CurrentSnapshot);
            } else {
                // Otherwise the new value goes into a record that is writable in the current
                // snapshot, obtained from the head record.
                stateRecordCopy = (StateRecord) GlobalRegistry.writableRecord(this.currentRecord, this, transition2CurrentSnapshot);
                stateRecordCopy.dependencies = dependencySet2;
                stateRecordCopy.hash = stateRecordCopy.createRecord(this, transition2CurrentSnapshot);
                stateRecordCopy.value = t;
            }
        }
        IntRef intRef3 = (IntRef) ObjectPools.sharedPool.currentValue();
        // Only an outermost calculation, with the depth counter back at 0, applies the current
        // snapshot. It then stamps the returned record with that snapshot's id and write count;
        // nested calculations skip this step.
        if (intRef3 != null && intRef3.element == 0) {
            GlobalRegistry.currentSnapshot().apply();
            synchronized (obj) {
                StateSnapshot transition2CurrentSnapshot2 = GlobalRegistry.currentSnapshot();
                stateRecordCopy.snapshotId = transition2CurrentSnapshot2.getId();
                stateRecordCopy.snapshotCount = transition2CurrentSnapshot2.getWriteCount();
            }
            return stateRecordCopy;
        }
        return stateRecordCopy;
    }

    @Override
    public final String toString() {
        StateRecord stateRecord = (StateRecord) GlobalRegistry.current(this.currentRecord);
        StringBuilder sbAppend = new StringBuilder("DerivedState(value=");
        StateRecord stateRecord2 = (StateRecord) GlobalRegistry.current(this.currentRecord);
        // The cached value is shown only if the current record is valid. No calculation is ever
        // triggered here.
        return sbAppend.append(stateRecord2.isValidFor(this, GlobalRegistry.currentSnapshot()) ? String.valueOf(stateRecord2.value) : "<Not calculated>").append(")@").append(hashCode()).toString();
    }
}
