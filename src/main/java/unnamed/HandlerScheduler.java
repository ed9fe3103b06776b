/*
 * Runs NoArgAction tasks through an Android Handler, either straight away when the caller is
 * already on the bound thread or by posting a TaskRunner wrapper onto the handler's queue. Delayed
 * posts become DelayedPost objects that receive the scheduler, the task, the delay and a captured
 * exception. Removal looks the task up in pendingRunnables to cancel its handler callback. The
 * DeferredQueue handed out by getDispatcher is built around this scheduler.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;

/**
 * This dispatcher schedules tasks on a platform handler.
 * */
@SuppressWarnings("ALL")
public final class HandlerScheduler extends ThreadBoundObject {

    public final Handler handler;

    public final DeferredQueue timer;

    public final HashMap pendingRunnables;

    public HandlerScheduler(final Handler handler) {
        super();
        this.handler = handler;
        this.timer = new DeferredQueue(this);
        this.pendingRunnables = new HashMap();
    }

    @Override
    public DeferredQueue getDispatcher() {
        return this.timer;
    }

    @Override
    public void postDelayed(final NoArgAction task, final long delayMillis) {
        // Creating the exception here records the calling stack before any hop to another thread.
        final Exception origin = new Exception();
        final DelayedPost delayedPost = new DelayedPost(this, task, origin, delayMillis);
        // On the bound thread the delayed post is set up at once; from any other thread the set-up
        // itself is first posted to the handler.
        if (this.isOnThread()) {
            delayedPost.invoke();
            return;
        }

        final TaskRunner runner = new TaskRunner(delayedPost, 6);
        this.handler.post(runner);
    }

    @Override
    public void remove(final NoArgAction task) {
        // checkThread runs first; a task with no entry in pendingRunnables has nothing to cancel,
        // so the call returns quietly.
        this.checkThread();
        final Runnable runnable = (Runnable) this.pendingRunnables.remove(task);
        if (runnable == null) {
            return;
        }
        this.handler.removeCallbacks(runnable);
    }

    @Override
    public void post(final NoArgAction task) {
        task.getClass();
        final TaskRunner runnable = new TaskRunner(task, 6);
        this.handler.post(runnable);
    }

    @Override
    public void dispatchEvent(final Task2 event) {
        final TaskRunner runner = new TaskRunner(event, 5);
        this.handler.post(runner);
    }

    @Override
    public Signal getScope() {
        return null;
    }

    @Override
    public void cancelPost(final NoArgAction task) {
        task.getClass();
        if (this.isOnThread()) {
            task.invoke();
            return;
        }
        final TaskRunner runnable = new TaskRunner(task, 6);
        this.handler.post(runnable);
    }
}
