package unnamed;

import rs.core.RsError;

/**
 * WeatherLoadTask's listeners, by kind: 0 the previous (cached) load it waits on has finished,
 * 1 that load made progress, 2 the timeout timer fired, 3 its own download has finished, 4 the
 * download made progress. The task takes the outcome of the load it follows: cancelled, failed or
 * done.
 */
public final class TaskSignalListener implements EventHandler5 {
    public final WeatherLoadTask owner;
    public final int kind;

    public TaskSignalListener(WeatherLoadTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        WeatherLoadTask task = this.owner;
        switch (this.kind) {
            case 0:
                finishAs(task.previousTask);
                return;
            case 1:
                task.progress(task.previousTask.getUnits(), task.previousTask.getTotalUnits());
                return;
            case 2:
                // The load took longer than timeoutMs: it ends with a timeout error.
                task.errorFinish(new RsError("timeout", LocaleManager.translate("Error"), (String) null));
                return;
            case 3:
                finishAs(task.currentTask);
                return;
            default:
                task.progress(task.currentTask.getUnits(), task.currentTask.getTotalUnits());
        }
    }

    private void finishAs(Task4 source) {
        WeatherLoadTask task = this.owner;
        if (task.isFinished()) {
            return;
        }
        if (source.isCancelled()) {
            task.cancel();
            return;
        }
        RsError error = source.getError();
        if (error != null) {
            task.errorFinish(error);
            return;
        }
        task.done();
    }
}
