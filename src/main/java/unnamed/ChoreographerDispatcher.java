/*
 * Runs coroutine blocks in order on the thread that owns the given Handler and Choreographer.
 * dispatch adds each block to a queue under a shared lock and, when no drain is pending, posts the
 * same dispatchTask both to the Handler and as a frame callback. drainQueue takes tasks one at a
 * time through takeNextTask and runs them with the lock released. It clears handlerScheduled only
 * when it finds the queue empty under that lock.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;
import kotlin.coroutines.CoroutineContext;

public final class ChoreographerDispatcher extends CoroutineDispatcherBase {
    public static final Lazy sharedInstance;
    public static final ChoreographerLocal fallback;
    /**
     * True from the first dispatch that posts dispatchTask until drainQueue finds the queue empty,
     * so later dispatch calls only enqueue.
     */
    public boolean handlerScheduled;
    /**
     * Checked only after a new Handler post, so a frame callback is requested at most alongside
     * one and never while one is already marked pending.
     */
    public boolean frameCallbackScheduled;
    public final Choreographer choreographer;
    public final Handler handler;
    public final Object lock;
    public final TaskDeque queue;
    public ArrayList currentTasks;
    public ArrayList nextTasks;
    public final FrameCallbackDispatcher dispatchTask;
    public final CoroutineDelegate delegate;

    public ChoreographerDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.queue = new TaskDeque();
        this.currentTasks = new ArrayList();
        this.nextTasks = new ArrayList();
        this.dispatchTask = new FrameCallbackDispatcher(this);
        this.delegate = new CoroutineDelegate(choreographer, this);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        synchronized (this.lock) {
            // The block is queued before the flag check, so a drain already running or already
            // posted picks it up without a second post.
            this.queue.addLast(block);
            if (!this.handlerScheduled) {
                this.handlerScheduled = true;
                // The same dispatchTask goes to both the Handler and the Choreographer.
                this.handler.post(this.dispatchTask);
                if (!this.frameCallbackScheduled) {
                    this.frameCallbackScheduled = true;
                    this.choreographer.postFrameCallback(this.dispatchTask);
                }
            }
        }
    }

    public final Runnable takeNextTask() {
        Runnable runnable;
        synchronized (this.lock) {
            // Returns null on an empty queue, which ends the caller's loop; the lock is held only
            // for the removal.
            runnable = this.queue.isEmpty() ? null : (Runnable) this.queue.removeFirst();
        }
        return runnable;
    }

    public final void drainQueue() {
        boolean hasMore;
        do {
            // Each task runs without holding the lock, so other threads can keep calling dispatch
            // while it runs.
            for (Runnable runnable = takeNextTask(); runnable != null; runnable = takeNextTask()) {
                runnable.run();
            }
            // The emptiness check and the clearing of handlerScheduled happen in one locked step.
            // A dispatch that lands after the inner loop makes hasMore true and is drained here,
            // instead of waiting in the queue with the flag still set and nothing posted.
            synchronized (this.lock) {
                if (this.queue.isEmpty()) {
                    hasMore = false;
                    this.handlerScheduled = false;
                } else {
                    hasMore = true;
                }
            }
        } while (hasMore);
    }

    static {
        NoOpFunction noOpFunction = NoOpFunction.INSTANCE;
        sharedInstance = new Lazy(noOpFunction);
        fallback = new ChoreographerLocal(0);
    }
}
