/*
 * Runs the runner's load task on a background thread and always hands the result to the runner's
 * postEvent, whether the load returns or throws.
 */
package unnamed;

import android.os.Binder;

import androidx.core.os.OperationCanceledException;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LoadInBackgroundTask implements Callable {
    public final PendingTaskRunner runner;

    public LoadInBackgroundTask(PendingTaskRunner loader) {
        this.runner = loader;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PendingTaskRunner loader = this.runner;
        AtomicBoolean atomicBoolean = loader.running;
        // The posted flag is set before any work starts, so it is already true while the load is
        // still running.
        loader.posted.set(true);
        Object obj = null;
        try {
            // On Android a larger value means a lower priority, so this ranks the load below the
            // default priority of 0.
            android.os.Process.setThreadPriority(10);
            try {
                obj = loader.task.onLoadInBackground();
            } catch (OperationCanceledException e) {
                // A cancellation is swallowed, leaving obj null, only if running is already set;
                // otherwise it goes on to the outer catch.
                if (!atomicBoolean.get()) {
                    throw e;
                }
            }
            Binder.flushPendingCommands();
        } catch (Throwable e) {
            try {
                atomicBoolean.set(true);
                throw e;
            } finally {
                loader.postEvent(obj);
            }
        }
        loader.postEvent(obj);
        return obj;
    }
}
