/*
 * Tracks I/O timeouts on one daemon watchdog thread that every instance shares. enter() computes
 * an absolute nanoTime deadline and adds the instance to a queue ordered by that deadline,
 * starting the watchdog on first use. The watchdog sleeps until the earliest deadline, removes
 * that instance and calls its timedOut(). exit() removes the instance if it is still queued, and a
 * missing entry means the watchdog took it. The queue, the watchdog field and each instance's
 * inQueue and timeoutAt are guarded by the AsyncIoTimeout.class monitor, and enter and exit must
 * alternate.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.PriorityQueue;

/**
 * A timeout watched by a background thread: while an operation runs between enter() and exit(),
 * the watchdog calls timedOut() once the time is up (for example to close a socket), and exit()
 * tells the caller whether that happened.
 */
public class AsyncIoTimeout extends Timeout {
    /**
     * The head is the earliest timeoutAt; the initial capacity of 11 only sizes the backing array.
     */
    public static final PriorityQueue<AsyncIoTimeout> queue = new PriorityQueue<>(11, (a, b) -> Long.compare(a.timeoutAt, b.timeoutAt));
    public static Thread watchdog;

    /**
     * True from enter() until exit(), even after the watchdog has polled the instance; exit()
     * combines it with the removal result to tell a timeout from a normal finish.
     */
    public boolean inQueue;
    public long timeoutAt;

    public final void enter() {
        long timeoutNanos = timeoutNanos();
        boolean hasDeadline = hasDeadline();
        // With neither a timeout nor a deadline nothing is queued, and exit() then returns false
        // because inQueue stayed false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return;
        }
        long now = System.nanoTime();
        long at;
        if (timeoutNanos != 0L && hasDeadline) {
            // The earlier of the two wins: now 100, timeout 50 and deadline 130 give 100 + min(50,
            // 30) = 130. A deadline already past puts at before now, so the watchdog fires at
            // once.
            at = now + Math.min(timeoutNanos, deadlineNanoTime() - now);
        } else if (timeoutNanos != 0L) {
            at = now + timeoutNanos;
        } else {
            at = deadlineNanoTime();
        }
        synchronized (AsyncIoTimeout.class) {
            if (this.inQueue) {
                // A second enter() before exit() would otherwise queue the instance twice.
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.inQueue = true;
            this.timeoutAt = at;
            queue.add(this);
            if (watchdog == null) {
                watchdog = new Thread(AsyncIoTimeout::watch, "Okio Watchdog");
                watchdog.setDaemon(true);
                watchdog.start();
            }
            // Wakes the watchdog so it rechecks the head, since the new entry may fall due before
            // the one it is waiting for.
            AsyncIoTimeout.class.notifyAll();
        }
    }

    /**
     * Returns true if the timeout fired while the operation ran.
     */
    public final boolean exit() {
        synchronized (AsyncIoTimeout.class) {
            if (!this.inQueue) {
                return false;
            }
            this.inQueue = false;
            // remove returns false when the watchdog already polled this instance, so the negation
            // reports that the timeout fired.
            return !queue.remove(this);
        }
    }

    protected void timedOut() {
    }

    protected IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    public final IOException _access$newTimeoutException(IOException cause) {
        return newTimeoutException(cause);
    }

    public final Sink2 sink(Sink2 sink) {
        return new TimeoutSink(0, this, sink);
    }

    public final Source2 source(Source2 source) {
        return new TimeoutSource(this, source);
    }

    public static void watch() {
        while (true) {
            AsyncIoTimeout timedOut;
            synchronized (AsyncIoTimeout.class) {
                timedOut = queue.peek();
                if (timedOut == null) {
                    try {
                        AsyncIoTimeout.class.wait();
                    } catch (InterruptedException e) {
                        // An interrupt ends the loop and with it the watchdog thread.
                        return;
                    }
                    continue;
                }
                long waitNanos = timedOut.timeoutAt - System.nanoTime();
                if (waitNanos > 0L) {
                    try {
                        // Object.wait takes milliseconds plus extra nanoseconds: 2,500,000 ns
                        // splits into wait(2, 500000). continue then rechecks the head in case an
                        // earlier entry arrived or the wake was spurious.
                        AsyncIoTimeout.class.wait(waitNanos / 1000000L, (int) (waitNanos % 1000000L));
                    } catch (InterruptedException e) {
                        return;
                    }
                    continue;
                }
                queue.poll();
            }
            // Called outside the lock so a slow timedOut() does not hold up enter() and exit() on
            // other threads.
            timedOut.timedOut();
        }
    }
}
