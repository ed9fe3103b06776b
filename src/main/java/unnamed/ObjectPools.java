package unnamed;

import kotlin.coroutines.CoroutineContext.Element;

/**
 * Shared pools of reusable lists.
 */
public abstract class ObjectPools {
    public static final Scene defaultPool = new Scene(6);
    public static final Scene sharedPool = new Scene(6);

    public static final ObjectArrayList2 obtainList() {
        Scene pool = ObjectPools.sharedPool;
        // When the pool is empty a new list is made and released into the pool as well as
        // returned.
        ObjectArrayList2 list = (ObjectArrayList2) pool.currentValue();
        if (list == null) {
            list = new ObjectArrayList2(new Element[0]);
            pool.setCurrentValue(list);
        }
        return list;
    }

    /** This thread's derived-state observers (Compose's derivedStateObservers thread local). */
    public static final ThreadLocal derivedStateObservers = new ThreadLocal();

    /**
     * This thread's derived-state observers; the list is made empty and kept for the thread the
     * first time it is asked for.
     */
    public static final ObjectArrayList2 obtainObservers() {
        ObjectArrayList2 list = (ObjectArrayList2) derivedStateObservers.get();
        if (list == null) {
            list = new ObjectArrayList2(new Element[0]);
            derivedStateObservers.set(list);
        }
        return list;
    }

    public static final DerivedSnapshotState wrapSupplier(NoArgAction supplier) {
        return new DerivedSnapshotState(supplier, null);
    }
}
