package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;

/**
 * The event loop that ThreadLocalHolder makes for a thread that has none (kotlinx.coroutines'
 * BlockingEventLoop): it is bound to that thread, runs the blocks dispatched to it from the
 * thread's queue, and when its last shared use is released it leaves the thread and runs what is
 * still queued.
 */
public final class ThreadScopeImpl extends ParallelismLimiter {
    public final Thread thread;

    public ThreadScopeImpl(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        enqueue(block);
        // A block sent from another thread wakes the loop's thread if it is parked waiting.
        if (Thread.currentThread() != this.thread) {
            LockSupport.unpark(this.thread);
        }
    }

    /**
     * 0 while a block waits in the queue, else Long.MAX_VALUE (nothing to run).
     */
    @Override
    public final long getPendingWork() {
        TaskDeque taskDeque = this.queue;
        return (taskDeque == null || taskDeque.isEmpty()) ? Long.MAX_VALUE : 0L;
    }

    @Override
    public final void shutdown() {
        // The thread gets a new loop the next time one is asked for.
        if (ThreadLocalHolder.CURRENT.get() == this) {
            ThreadLocalHolder.CURRENT.set(null);
        }
        while (runNextTask()) {
        }
    }
}
