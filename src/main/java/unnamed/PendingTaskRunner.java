/*
 * Runs a PendingTask on request and hands events to the main thread. postEvent lazily creates a
 * main-looper Handler, which every instance shares through a static field, and posts a
 * PostEventRunnable that carries this runner and the event. run clears the scheduled flag before
 * it executes the task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingTaskRunner implements Runnable {
    public static Handler mainHandler;
    public boolean scheduled;
    public final PendingTask task;
    public volatile int state = 1;
    public final AtomicBoolean running = new AtomicBoolean();
    public final AtomicBoolean posted = new AtomicBoolean();
    public final AsyncTaskFuture observer = new AsyncTaskFuture(this, new LoadInBackgroundTask(this));

    public PendingTaskRunner(PendingTask pendingTask) {
        this.task = pendingTask;
    }

    public final void postEvent(Object obj) {
        Handler handler;
        // The class lock keeps two concurrent first calls from each creating a handler.
        synchronized (PendingTaskRunner.class) {
            handler = mainHandler;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
                mainHandler = handler;
            }
        }
        handler.post(new PostEventRunnable(6, this, obj));
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.scheduled = false;
        this.task.executePendingTask();
    }
}
