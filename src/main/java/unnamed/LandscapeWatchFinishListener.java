package unnamed;

import rs.core.MpLoggerKt;

/**
 * The finish callback of a window preload's "Load Landscape watcher" (PreloadTask.
 * landscapeLoadFinishCallback): the watcher is done once the first landscape's loader has finished
 * (LocationPreloadAction kind 3), so the preload model no longer counts the landscape as loading.
 * A cancelled watcher is only logged; the preload itself reports cancellation in doFinish.
 */
public final class LandscapeWatchFinishListener implements FinishListener {
    public final PreloadTask task;

    public LandscapeWatchFinishListener(PreloadTask task) {
        this.task = task;
    }

    @Override
    public void onFinish(PendingResponse event) {
        Task4 watcher = event.requireTarget();
        this.task.getModel().landscapeLoading = false;
        if (watcher.isCancelled()) {
            MpLoggerKt.p("PreloadTask, landscape load watcher cancelled");
            return;
        }
        MpLoggerKt.p("PreloadTask, landscape load watcher finished, landscapeId=" + this.task.resolvedLandscapeId);
    }
}
