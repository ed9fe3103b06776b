package unnamed;

import androidx.work.ListenableWorker;

import yo.host.worker.CheckShowcaseVersionWorker;

/**
 * Completes a worker's result when the repository signal it waits on fires. Kind 0: the showcase
 * load that CheckShowcaseVersionWorker started has finished, so the worker succeeds.
 */
public final class WorkerResultHandler implements EventHandler5 {
    public final int kind;
    public final Object worker;
    public final FutureOwner completer;

    public WorkerResultHandler(int kind, Object worker, FutureOwner completer) {
        this.kind = kind;
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void onEvent(Object event) {
        switch (this.kind) {
            default: {
                CheckShowcaseVersionWorker worker = (CheckShowcaseVersionWorker) this.worker;
                DebugLog.info("CheckShowcaseVersionWorker", "onShowcaseLoadFinished");
                this.completer.set(ListenableWorker.Result.success());
                return;
            }
        }
    }
}
