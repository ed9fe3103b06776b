package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A timeout that never expires: settings are ignored, the same instance is returned, and
 * throwIfReached never throws.
 */
public final class NoOpTimeout extends uh5 {
    public NoOpTimeout() {
    }

    @Override
    public final uh5 timeout(long duration, TimeUnit unit) {
        return this;
    }

    @Override
    public final uh5 deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }
}
