package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A node of the timeout watchdog's queue (the tree's copy of okio's AsyncTimeout): the queue is a
 * list under one lock, sorted by timeoutAt, behind a sentinel head; the watchdog thread
 * (NamedThread mode 0) takes timed-out nodes off it (TimeoutQueue.awaitTimeout) and calls their
 * timedOut(). The access$ methods are the compiled companion accessors its callers use.
 */
public class QueuedTimeout {
    public static final Lock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    /** The sentinel before the first queued node; null while no watchdog runs. */
    public static QueuedTimeout head;

    public QueuedTimeout next;
    /** The System.nanoTime() at which this node times out. */
    public long timeoutAt;

    public static Lock access$getLock$cp() {
        return lock;
    }

    public static QueuedTimeout access$getHead$cp() {
        return head;
    }

    public static void access$setHead$cp(QueuedTimeout value) {
        head = value;
    }

    /** Nanoseconds until this node times out, measured from now; zero or less once it has. */
    public final long remainingNanos(long now) {
        return this.timeoutAt - now;
    }

    /** Called on the watchdog thread once this node has timed out; a subclass acts on it. */
    public void timedOut() {
    }
}
