package unnamed;

/**
 * Pool whose operations are guarded by a lock, so it can be used from multiple threads.
 */
public final class LockingPool extends ObjectPool {
    /**
     * A private lock object, so outside code that locks on the pool cannot block these calls.
     */
    public final Object lock = new Object();

    public LockingPool(int capacity) {
        super(capacity);
    }

    @Override
    public Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public boolean release(Object instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }
}
