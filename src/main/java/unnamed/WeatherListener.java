/*
 * Callback with two entry points, invoke and onEvent, each choosing its branch by the int given at
 * construction. invoke either clears the controller's tag or, after a finished load, dispatches
 * the location id on the controller's event bus if the controller holds state for it. onEvent
 * handles previous-task results, progress reports, timer timeouts and download results. It turns
 * each into the load task's progress, done, errorFinish or cancel call.
 */
package unnamed;

import java.util.HashMap;

import rs.core.MpLoggerKt;
import rs.core.RsError;

/**
 * Index 0 clears the controller's tag; any other index handles a finished weather load.
 * One listener type serves several signals; switcher picks the branch (0 to 3), and any other
 * value takes the default branch.
 */
public final class WeatherListener implements ScopeInitializer, SignalListener {

    public final int index;
    public final WeatherController controller;
    public final int switcher;
    public final WeatherLoadTask loadTask;

    /**
     * Both constructors store the same int in index and switcher; this one leaves loadTask null
     * and serves invoke.
     */
    public WeatherListener(WeatherController controller, int index) {
        this.index = index;
        this.controller = controller;
        this.switcher = index;
        this.loadTask = null;
    }

    /**
     * Leaves controller null; the onEvent branches use only loadTask.
     */
    public WeatherListener(WeatherLoadTask weatherLoadTask, int i) {
        this.switcher = i;
        this.loadTask = weatherLoadTask;
        this.index = i;
        this.controller = null;
    }

    @Override
    public final Object invoke(Object value) {
        UnitValue v = UnitValue.INSTANCE;
        EventWrapper event = (EventWrapper) value;
        switch (this.index) {
            case 0: {
                ListUtils.awaitWorker();
                this.controller.tag = null;
                return v;
            }
            default: {
                // The event must be a PendingResponse with a target; anything else ends in
                // throwIllegalState.
                if (event instanceof PendingResponse) {
                    Task4 loadItem = ((PendingResponse) event).requireTarget();
                    if (loadItem != null) {
                        WeatherLoadTask task = (WeatherLoadTask) loadItem;
                        ListUtils.awaitWorker();
                        String tag = task.request.locationId; // the controller state is keyed by location id
                        // Only locations the controller already keeps state for are announced;
                        // others are skipped, and the call still returns Unit.
                        if (((HashMap) controller.state).containsKey(tag)) {
                            ((Signal) controller.eventBus).dispatch(tag);
                        }
                        return v;
                    }
                    ThrowHelpers.throwIllegalState("Required value was null.");
                } else {
                    ThrowHelpers.throwIllegalState("Check failed.");
                }
                return null;
            }
        }
    }

    @Override // unnamed.SignalListener
    public final void onEvent(Object obj) {
        int i = this.switcher;
        WeatherLoadTask weatherLoadTask = this.loadTask;
        switch (i) {
            case 0:
                PendingResponse pendingResponse = (PendingResponse) obj;
                // getClass() is called only so that a null event fails here with a
                // NullPointerException.
                pendingResponse.getClass();
                Task4 task4 = weatherLoadTask.previousTask;
                if (task4 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                } else if (task4.isCancelled()) {
                    if (weatherLoadTask.isRunning()) {
                        weatherLoadTask.cancel();
                        return;
                    }
                    return;
                } else {
                    // Otherwise the previous task's error, if any, finishes this one with that
                    // error, and a clean result marks it done.
                    RsError error = task4.getError();
                    if (error != null) {
                        weatherLoadTask.errorFinish(error);
                        return;
                    } else {
                        weatherLoadTask.done();
                        return;
                    }
                }
            case 1:
                EventWrapper eventWrapper = (EventWrapper) obj;
                eventWrapper.getClass();
                PendingResponse pendingResponse2 = (PendingResponse) eventWrapper;
                // Passes the response's requestCode and flags straight to progress.
                weatherLoadTask.progress(pendingResponse2.requestCode, pendingResponse2.flags);
                return;
            case 2:
                RsTimer rsTimer = (RsTimer) obj;
                rsTimer.getClass();
                // A timeout counts only while the task runs; one arriving after it finished is
                // ignored. The error carries a translated "Update error" and an internal message
                // built with timeoutMs.
                if (weatherLoadTask.isRunning()) {
                    RsError rsError = new RsError("error", LocaleManager.translate("Update error"), (String) null);
                    rsError.internalMessage = StringConcat.concatLong(weatherLoadTask.timeoutMs, "Timeout expired, ms=");
                    weatherLoadTask.errorFinish(rsError);
                    return;
                }
                return;
            case 3:
                PendingResponse pendingResponse3 = (PendingResponse) obj;
                pendingResponse3.getClass();
                Task4 target = pendingResponse3.requireTarget();
                target.getClass();
                WeatherDownloadTask weatherDownloadTask = (WeatherDownloadTask) target;
                RsError error2 = weatherDownloadTask.getError();
                // Success and URL are logged before any outcome is handled.
                StringBuilder sb = new StringBuilder("onWeatherDownloadFinish: success=");
                sb.append(weatherDownloadTask.isSuccess());
                sb.append(", url=");
                sb.append(weatherDownloadTask.getUrl());
                MpLoggerKt.print(sb.toString());
                // An error wins over cancellation. A cancelled task without an error is left as it
                // is, and only an uncancelled one is marked done.
                if (error2 != null) {
                    weatherLoadTask.errorFinish(error2);
                    return;
                } else if (weatherLoadTask.isCancelled()) {
                    return;
                } else {
                    weatherLoadTask.done();
                    return;
                }
            default:
                EventWrapper eventWrapper2 = (EventWrapper) obj;
                eventWrapper2.getClass();
                // Works like case 1, except that progress for a cancelled task is dropped.
                if (weatherLoadTask.isCancelled()) {
                    return;
                } else {
                    PendingResponse pendingResponse4 = (PendingResponse) eventWrapper2;
                    weatherLoadTask.progress(pendingResponse4.requestCode, pendingResponse4.flags);
                    return;
                }
        }
    }
}
