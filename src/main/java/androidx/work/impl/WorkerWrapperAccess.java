package androidx.work.impl;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Reaches WorkerWrapper's package-private result future for the tree's copy of the listener that
 * runWorker() adds to it (unnamed.DeferredRunnable, case 3): once the worker's result future is
 * cancelled, the pending expedited (foreground) step is cancelled as well.
 */
public final class WorkerWrapperAccess {
    private WorkerWrapperAccess() {
    }

    public static void cancelExpeditedIfCancelled(WorkerWrapper wrapper, ListenableFuture runExpedited) {
        if (wrapper.mWorkerResultFuture.isCancelled()) {
            runExpedited.cancel(true);
        }
    }
}
