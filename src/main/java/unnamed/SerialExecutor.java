/*
 * Runs submitted tasks one at a time on a delegate executor. Each task is wrapped and queued under
 * the lock, and the head of the queue goes to the delegate only when no task is active. The queue
 * advances only when scheduleNext is called again after the active task ends. Kind 0, built from a
 * WorkExecutor, and kind 1, built from any Executor, differ only in the wrapper's arguments and in
 * the cast on the delegate.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final Executor delegate;
    /**
     * Fixed by the constructor: 0 for the WorkExecutor constructor and 1 for the plain Executor
     * one.
     */
    public final int kind;
    public final Object lock;
    /**
     * Holds wrapped runnables waiting for their turn; it is read and written only while holding
     * lock.
     */
    public final ArrayDeque tasks;

    public SerialExecutor(WorkExecutor workExecutor) {
        this.kind = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = workExecutor;
    }

    private final void enqueue(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new BackupRunnable(3, this, runnable));
            // Only an idle executor starts the queue. For example, three quick submits hand the
            // first to the delegate and leave two queued.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    private final void runNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            // active is set even when poll returns null, which marks the executor idle so the next
            // execute starts the queue again.
            this.active = runnable;
            if (runnable != null) {
                ((WorkExecutor) this.delegate).execute(runnable);
            }
        }
    }

    public final void scheduleNext() {
        switch (this.kind) {
            case 0:
                runNext();
                return;
            default:
                synchronized (this.lock) {
                    Object objPoll = this.tasks.poll();
                    Runnable runnable = (Runnable) objPoll;
                    this.active = runnable;
                    if (objPoll != null) {
                        this.delegate.execute(runnable);
                    }
                }
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                enqueue(runnable);
                return;
            default:
                synchronized (this.lock) {
                    this.tasks.offer(new BackupRunnable(27, runnable, this));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
        }
    }

    public SerialExecutor(Executor executor) {
        this.kind = 1;
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }
}
