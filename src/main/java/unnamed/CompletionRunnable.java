package unnamed;

import androidx.work.ListenableWorker;

/**
 * Runs when a landscape worker's future completes; a cancelled run is logged under the worker's
 * name (kind 0: CheckNewLandscapesWorker, kind 1: CheckShowcaseVersionWorker).
 */
public final class CompletionRunnable implements Runnable {
    public final ListenableWorker worker;
    public final WeakOwnerFuture future;
    public final int kind;

    public CompletionRunnable(ListenableWorker worker, WeakOwnerFuture future, int kind) {
        this.worker = worker;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.future.isCancelled()) {
            DebugLog.info(this.kind == 0 ? "CheckNewLandscapesWorker" : "CheckShowcaseVersionWorker", "onWorkerCancel");
        }
    }
}
