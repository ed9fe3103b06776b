package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.Executor;

/**
 * A loader that loads its data on a background thread (androidx's AsyncTaskLoader, over the served
 * Loader): forceLoad starts one PendingTaskRunner; a newer load makes the running one stale, and
 * a stale or cancelled result is handed to onCanceled instead of being delivered.
 */
public abstract class PendingTask extends androidx.loader.content.Loader {
    public final Executor executor;
    public volatile PendingTaskRunner task;
    public volatile PendingTaskRunner cancellingTask;
    public long updateThrottle;
    public long lastLoadCompleteTime = -10000L;
    public Handler handler;

    public PendingTask(Context context) {
        this(context, AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public PendingTask(Context context, Executor executor) {
        super(context);
        this.executor = executor;
    }

    public abstract Object loadInBackground();

    public Object onLoadInBackground() {
        return loadInBackground();
    }

    public void cancelLoadInBackground() {
    }

    public void onCanceled(Object data) {
    }

    public boolean isLoadInBackgroundCanceled() {
        return this.cancellingTask != null;
    }

    /** Loads become at most one per delayMs: a load asked for sooner waits for the rest. */
    public void setUpdateThrottle(long delayMs) {
        this.updateThrottle = delayMs;
        if (delayMs != 0) {
            this.handler = new Handler();
        }
    }

    @Override
    protected void onForceLoad() {
        super.onForceLoad();
        cancelLoad();
        this.task = new PendingTaskRunner(this);
        executePendingTask();
    }

    @Override
    protected boolean onCancelLoad() {
        PendingTaskRunner current = this.task;
        if (current == null) {
            return false;
        }
        if (!isStarted()) {
            onContentChanged();
        }
        if (this.cancellingTask != null || current.scheduled) {
            // A task still waiting for its throttled start, or one behind a task being
            // cancelled, never ran: it is dropped.
            if (current.scheduled) {
                current.scheduled = false;
                this.handler.removeCallbacks(current);
            }
            this.task = null;
            return false;
        }
        current.running.set(true);
        boolean cancelled = current.observer.cancel(false);
        if (cancelled) {
            this.cancellingTask = current;
            cancelLoadInBackground();
        }
        this.task = null;
        return cancelled;
    }

    /**
     * Starts the current task unless one is still being cancelled; with a throttle, a start
     * sooner than updateThrottle after the last load is posted for later.
     */
    public void executePendingTask() {
        PendingTaskRunner current = this.task;
        if (this.cancellingTask != null || current == null) {
            return;
        }
        if (current.scheduled) {
            current.scheduled = false;
            this.handler.removeCallbacks(current);
        }
        if (this.updateThrottle > 0) {
            long now = SystemClock.uptimeMillis();
            if (now < this.lastLoadCompleteTime + this.updateThrottle) {
                current.scheduled = true;
                this.handler.postAtTime(current, this.lastLoadCompleteTime + this.updateThrottle);
                return;
            }
        }
        // ModernAsyncTask.executeOnExecutor: a task runs once (state 1 pending, 2 running).
        if (current.state != 1) {
            throw new IllegalStateException(current.state == 2
                    ? "Cannot execute task: the task is already running."
                    : "Cannot execute task: the task has already been executed (a task can be executed only once)");
        }
        current.state = 2;
        this.executor.execute(current.observer);
    }

    public void dispatchOnCancelled(PendingTaskRunner runner, Object data) {
        onCanceled(data);
        if (this.cancellingTask == runner) {
            rollbackContentChanged();
            this.lastLoadCompleteTime = SystemClock.uptimeMillis();
            this.cancellingTask = null;
            deliverCancellation();
            executePendingTask();
        }
    }

    public void dispatchOnLoadComplete(PendingTaskRunner runner, Object data) {
        if (this.task != runner) {
            dispatchOnCancelled(runner, data);
        } else if (isAbandoned()) {
            onCanceled(data);
        } else {
            commitContentChanged();
            this.lastLoadCompleteTime = SystemClock.uptimeMillis();
            this.task = null;
            deliverResult(data);
        }
    }
}
