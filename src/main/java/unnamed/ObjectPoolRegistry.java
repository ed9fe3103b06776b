/*
 * Hands out one ObjectPool per integer key from a SparseArray. A pool is created on its key's
 * first request and reused after that.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class ObjectPoolRegistry {
    public int count = 0;
    public final SparseArray pools = new SparseArray();
    /**
     * Identity-based, so pools are told apart by reference, not by equals.
     */
    public final Set activePools = Collections.newSetFromMap(new IdentityHashMap());

    public ObjectPoolRegistry() {
    }

    /**
     * Repeated calls with one key return the same pool: two calls to getPool(3) create only one
     * instance.
     */
    public final ObjectPool getPool(int i) {
        ObjectPool thisPool = (ObjectPool) this.pools.get(i);
        if (thisPool != null) {
            return thisPool;
        }
        ObjectPool thisPool2 = new ObjectPool();
        this.pools.put(i, thisPool2);
        return thisPool2;
    }
}
