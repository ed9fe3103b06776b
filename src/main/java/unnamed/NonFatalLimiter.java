package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the non-fatal reports dropped once a session's limit is reached; the tracer's event
 * storage then gets one limit event with the count (TargetDispatchRunnable kind 4).
 */
public final class NonFatalLimiter {
    /** The tracer whose events the limiter writes. */
    public static final class Tracer {
        public final EventStorage eventStorage = new EventStorage();
    }

    /** The tracer's event storage: its writer, made on first use. */
    public static final class EventStorage {
        public final SyncLazy lazyWriter = new SyncLazy(EventWriter::new);
    }

    public final AtomicInteger droppedCount = new AtomicInteger();
    public final Tracer tracer;

    public NonFatalLimiter(Tracer tracer) {
        this.tracer = tracer;
    }
}
