/*
 * Wraps a background callable in a FutureTask and, once the task finishes, hands its outcome to
 * the owning PendingTaskRunner. The runner's posted flag is checked so that a result is posted
 * only while nothing has been posted yet. A cancelled task posts null, and failures are logged or
 * reported instead of posted.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncTaskFuture extends FutureTask {
    public final PendingTaskRunner callback;

    public AsyncTaskFuture(PendingTaskRunner pendingTaskRunner, java.util.concurrent.Callable taskCallable) {
        super(taskCallable);
        this.callback = pendingTaskRunner;
    }

    @Override
    public final void done() {
        PendingTaskRunner pendingTaskRunner = this.callback;
        AtomicBoolean atomicBoolean = pendingTaskRunner.posted;
        try {
            // get() does not block here because done() runs after completion; it rethrows a task
            // failure as ExecutionException and a cancellation as CancellationException.
            Object obj = get();
            if (atomicBoolean.get()) {
                return;
            }
            pendingTaskRunner.postEvent(obj);
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e2) {
            AssertUtils.report("An error occurred while executing doInBackground()", e2.getCause());
        } catch (CancellationException unused) {
            if (atomicBoolean.get()) {
                return;
            }
            pendingTaskRunner.postEvent(null);
        } catch (Throwable th) {
            AssertUtils.report("An error occurred while executing doInBackground()", th);
        }
    }
}
