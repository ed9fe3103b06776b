package unnamed;

import androidx.core.util.Pools;

/**
 * Pool of reusable instances: holds up to a fixed number of released objects for later acquire
 * calls. Without a size it keeps five, as a recycled-view pool does per view type.
 */
public class ObjectPool extends Pools.SimplePool {
    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    public ObjectPool() {
        this(5);
    }
}
