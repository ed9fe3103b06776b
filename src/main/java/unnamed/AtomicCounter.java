package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An int updated atomically; callers pack several values into its bits and change it with
 * compareAndSet.
 */
public final class AtomicCounter extends AtomicInteger {
    public AtomicCounter(int initialValue) {
        super(initialValue);
    }
}
