/*
 * Holder reused through a shared pool: obtain returns a pooled instance, or a fresh one when the
 * pool yields null.
 */
package unnamed;

public final class PoolableHolder {

    public static final ObjectPool POOL = new ObjectPool(20);
    public int refCount;
    public ItemBounds firstItem = null;
    public ItemBounds lastItem = null;

    public static PoolableHolder obtain() {
        PoolableHolder instance = (PoolableHolder) POOL.acquire();
        if (instance == null) {
            instance = new PoolableHolder();
        }
        return instance;
    }
}
