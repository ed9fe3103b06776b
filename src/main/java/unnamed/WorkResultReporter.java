/*
 * Finishes a weather update worker when its composite task ends. The worker's completer gets
 * success if the task succeeded and retry otherwise, so WorkManager runs a failed update again
 * later. If the completer is missing, throwUninitialized raises an error.
 */
package unnamed;

import androidx.work.ListenableWorker;

import yo.notification.AbstractWeatherUpdateWorker;

public final class WorkResultReporter implements EventHandler5 {
    public final CompositeTask task;
    public final AbstractWeatherUpdateWorker worker;

    public WorkResultReporter(CompositeTask compositeTask, AbstractWeatherUpdateWorker abstractWeatherUpdateWorker) {
        this.task = compositeTask;
        this.worker = abstractWeatherUpdateWorker;
    }

    @Override
    public final void onEvent(Object obj) {
        ((PendingResponse) obj).getClass();
        ListenableWorker.Result result = ListenableWorker.Result.success();
        result.getClass();
        // Any unsuccessful task outcome turns the result into retry.
        if (!this.task.isSuccess()) {
            result = ListenableWorker.Result.retry();
            result.getClass();
        }
        FutureOwner futureOwner = this.worker.completer;
        if (futureOwner != null) {
            futureOwner.set(result);
        } else {
            AppUtilsKt.throwUninitialized("myCompleter");
            throw null;
        }
    }
}
