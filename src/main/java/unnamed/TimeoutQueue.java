package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The wait of the timeout watchdog (okio's AsyncTimeout.awaitTimeout), called with
 * QueuedTimeout.lock held.
 */
public final class TimeoutQueue {
    /** How long the watchdog waits on an empty queue before it ends. */
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    private TimeoutQueue() {
    }

    /**
     * Removes and answers the node at the front of the queue once it has timed out. Answers null
     * when it waited without a node timing out (the queue changed), and the head itself when the
     * queue stayed empty for the whole idle timeout, which tells the watchdog to end.
     */
    public static QueuedTimeout awaitTimeout() throws InterruptedException {
        QueuedTimeout head = QueuedTimeout.head;
        QueuedTimeout node = head.next;
        if (node == null) {
            long startNanos = System.nanoTime();
            QueuedTimeout.condition.await(IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            if (QueuedTimeout.head.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS) {
                return QueuedTimeout.head;
            }
            return null;
        }
        long waitNanos = node.remainingNanos(System.nanoTime());
        if (waitNanos > 0) {
            QueuedTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        head.next = node.next;
        node.next = null;
        return node;
    }
}
