/*
 * Dispatcher base with a FIFO queue of Runnables that runNextTask runs one at a time on the
 * calling thread. It also keeps a pending counter whose two halves are moved by acquire and
 * release. shutdown is called once the count reaches zero after a non-upper acquire.
 */
package unnamed;

public abstract class ParallelismLimiter extends CoroutineDispatcherBase {
    public static final int STATE_NONE = 0;
    public long pendingCount;
    public boolean closing;
    public TaskDeque queue;

    @Override
    public final CoroutineDispatcherBase limitedParallelism(int parallelism) {
        AndroidUtils.requireParallelism(1);
        return this;
    }

    public abstract long getPendingWork();

    public final void release(boolean upper) {
        // upper counts in units of 2^32 and the other mode in units of 1. acquire(false) followed
        // by release(false) takes 1 back to 0 and calls shutdown, while acquire(true) never sets
        // closing.
        this.pendingCount -= upper ? 4294967296L : 1L;
        if (this.pendingCount > 0 || !this.closing) {
            return;
        }
        shutdown();
    }

    public abstract void shutdown();

    public final void enqueue(Runnable coroutineTask2) {
        TaskDeque taskDeque = this.queue;
        // The deque is created on the first enqueue, and until then runNextTask returns false.
        if (taskDeque == null) {
            taskDeque = new TaskDeque();
            this.queue = taskDeque;
        }
        taskDeque.addLast(coroutineTask2);
    }

    public final void acquire(boolean upper) {
        this.pendingCount += upper ? 4294967296L : 1L;
        if (upper) {
            return;
        }
        this.closing = true;
    }

    public final boolean runNextTask() {
        Runnable coroutineTask2;
        TaskDeque taskDeque = this.queue;
        if (taskDeque == null) {
            return false;
        }
        if (taskDeque.isEmpty()) {
            coroutineTask2 = null;
        } else {
            coroutineTask2 = (Runnable) taskDeque.removeFirst();
        }
        if (coroutineTask2 == null) {
            return false;
        }
        coroutineTask2.run();
        return true;
    }
}
