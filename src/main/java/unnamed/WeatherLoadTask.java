/*
 * Task that loads weather for one WeatherRequest on the main thread, either by following an
 * equivalent request already in progress or by starting its own cache load. doStart chooses
 * between the two; when following, listener objects relay the earlier task's progress and finish,
 * optionally under a restarted timer. doFinish detaches all listeners, cancels an unfinished inner
 * task and stops the timer; for a task that ran its own load it also leaves pendingRequests and,
 * unless cancelled, dispatches the result. doNeed decides whether any load is needed.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class WeatherLoadTask extends Task4 {
    public final Lazy lazyController$delegate;
    public final WeatherRequest request;

    public WeatherLoadTask previousTask;
    public WeatherDownloadTask currentTask;
    public long timeoutMs;

    public boolean retryPending;

    public final TaskSignalListener onPreviousProgress;
    public final TaskSignalListener onPreviousFinish;
    public final TaskSignalListener onProgress;
    public final TaskSignalListener onFinish;
    public final TaskSignalListener onControllerFinish;

    public WeatherLoadTask(WeatherRequest request) {
        request.getClass();
        this.request = request;
        this.lazyController$delegate = new Lazy(new WeatherLoadTimer(this));
        this.setThreadController(EngineLocator.main());
        this.setName("WeatherLoadTask, request=".concat(request.language));
        this.setLabel(LocaleManager.translate("Updating weather"));
        // A request without a client item is reported as a non-fatal exception, but the task is
        // still built and can run.
        if (request.clientItem == null) {
            CrashlyticsReporter.setCustomKey("request", "" + request);
            CrashlyticsReporter.logException(new IllegalStateException("clientItem missing"));
        }
        // Each listener's code selects its reaction: 1 and 0 for the followed task's progress and
        // finish, 4 and 3 for the inner task's, 2 for the timer tick.
        this.onPreviousProgress = new TaskSignalListener(this, 1);
        this.onPreviousFinish = new TaskSignalListener(this, 0);
        this.onProgress = new TaskSignalListener(this, 4);
        this.onFinish = new TaskSignalListener(this, 3);
        this.onControllerFinish = new TaskSignalListener(this, 2);
    }

    @Override
    public void doFinish(PendingResponse result) {
        result.getClass();
        Task4 current = this.currentTask;
        if (current != null) {
            // Detaches before cancelling; an inner task still running is cancelled with this one.
            current.onProgressSignal.remove(this.onProgress);
            current.onFinishSignal.remove(this.onFinish);
            if (!current.isFinished()) {
                current.cancel();
            }
        }

        Lazy controller = this.lazyController$delegate;
        ((RsTimer)controller.getValue()).tickSignal.remove(this.onControllerFinish);
        ((RsTimer)controller.getValue()).stop();
        // A task that followed an earlier one never added itself to pendingRequests in doStart, so
        // it only detaches; a task that ran its own load removes itself and reports the result.
        Task4 previous = this.previousTask;
        if (previous != null) {
            previous.onProgressSignal.remove(this.onPreviousProgress);
            previous.onFinishSignal.remove(this.onPreviousFinish);
            this.previousTask = null;
        } else {
            String tag = WeatherRequestCache.TAG;
            EngineLocator.main().checkThread();
            WeatherLoadTask task = (WeatherLoadTask)result.requireTarget();
            ArrayList pendingRequests = WeatherRequestCache.pendingRequests;
            int index = pendingRequests.indexOf(task);
            // A missing entry is logged as severe instead of thrown, and the finish goes on.
            if (index != -1) {
                pendingRequests.remove(index);
            } else {
                MpLoggerKt.severe("WeatherManager.onWeatherTaskFinish(), index not found");
            }

            // Cancelled tasks finish without dispatching; errors are logged as a warning and still
            // dispatched.
            if (!task.isCancelled()) {
                if (task.getError() != null) {
                    MpLoggerKt.warning("WeatherManager.onWeatherTaskFinish(), error...\n" + task.getError());
                }

                WeatherRequestCache.alertChangeSignal.dispatch(result);
            }
        }

        this.currentTask = null;
    }

    @Override
    public boolean doNeed() {
        WeatherRequest request = this.request;
        if (request.expiry == 0L) {
            return true;
        }
        WeatherCacheEntry record = WeatherRequestCache.getCache().find(request, false);
        return record == null || !record.isFresh(request.expiry) || record.error != null;
    }

    @Override
    public void doAfterFinish() {
    }

    @Override
    public void doStart() {
        EngineLocator.main().checkThread();
        String tag = WeatherRequestCache.TAG;
        WeatherRequest request = this.request;
        // Looks for an equivalent task by location, language and units, passing retryPending
        // through.
        WeatherLoadTask cached = WeatherRequestCache.findCachedRequest(request.locationId, request.language, request.units, this.retryPending);
        if (cached != null) {
            cached.toString();
            // Follows the found task unless this request has expiry 0 and the found one does not;
            // then the found task is cancelled and this one loads itself. Example: own 0, found
            // 60000 cancels; own 60000 follows either way; both 0 follows.
            if (request.expiry != 0L || cached.request.expiry == 0L) {
                long timeout = this.timeoutMs;
                // The timer is restarted only when a timeout is set.
                if (timeout != 0L) {
                    if (timeout == 0L) {
                        DebugLog.report("myTimeoutMs is 0");
                        return;
                    }

                    ((RsTimer)this.lazyController$delegate.getValue()).restart();
                }

                // Subscribes to the followed task's progress and finish instead of loading, so
                // both tasks share one load.
                this.previousTask = cached;
                cached.onProgressSignal.add(this.onPreviousProgress);
                cached.onFinishSignal.add(this.onPreviousFinish);
                return;
            }
            cached.cancel();
        }

        EngineLocator.main().checkThread();
        // Registers in pendingRequests, which doFinish later removes it from, and announces the
        // new task through currentChangeSignal.
        WeatherRequestCache.pendingRequests.add(this);
        NewTaskCommand command = new NewTaskCommand(this);
        WeatherRequestCache.currentChangeSignal.dispatch(command);
        WeatherCacheLoadTask loadTask = new WeatherCacheLoadTask(request);
        // retryPending becomes the cache load's useCache flag.
        loadTask.useCache = this.retryPending;
        loadTask.setOnFinishCallbackFun(
                new PromiseLambdaTask(
                        8, this, loadTask
                )
        );
        loadTask.start();
    }

    // Logging is disabled for this task.
    @Override
    public void log(String message) {
    }

    @Override
    public String toString() {
        int uin = this.getUin();
        return "[WeatherLoadTask] " + request + ", uin=" + uin;
    }
}
