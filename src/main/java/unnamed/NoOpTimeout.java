/*
 * A Timeout that ignores every setting and never throws: both setters return this same instance
 * unchanged, and throwIfReached does nothing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends Timeout {
    public NoOpTimeout() {
    }

    @Override
    public final Timeout timeout(long duration, TimeUnit unit) {
        return this;
    }

    @Override
    public final Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }
}
