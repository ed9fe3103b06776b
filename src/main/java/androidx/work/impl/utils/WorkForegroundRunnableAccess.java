package androidx.work.impl.utils;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Reaches WorkForegroundRunnable's package-private state for the tree's copy of the main-thread
 * step of its run() (unnamed.DeferredRunnable, case 2): unless the runnable's future was
 * cancelled, the foreground future follows the worker's foreground info; otherwise it is
 * cancelled too.
 */
public final class WorkForegroundRunnableAccess {
    private WorkForegroundRunnableAccess() {
    }

    @SuppressWarnings("unchecked")
    public static void requestForegroundInfo(WorkForegroundRunnable runnable, SettableFuture foregroundFuture) {
        if (!runnable.mFuture.isCancelled()) {
            foregroundFuture.setFuture(runnable.mWorker.getForegroundInfoAsync());
        } else {
            foregroundFuture.cancel(true);
        }
    }
}
