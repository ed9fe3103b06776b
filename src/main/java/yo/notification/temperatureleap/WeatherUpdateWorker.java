/*
 * Temperature-leap version of AbstractWeatherUpdateWorker. The constructor takes the shared
 * LeapNotificationController. onBeforeWork sets request to the controller's model. isEnabled
 * defers to isLeapCheckAllowed, and onWorkFinished schedules the next check for every outcome
 * except retry and success.
 */
package yo.notification.temperatureleap;

import unnamed.DebugLog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import rs.core.MpLoggerKt;

import unnamed.AuthorLandscapeState;
import unnamed.AppUtilsKt;
import unnamed.DebugFlags3;
import unnamed.LeapNotificationController;
import unnamed.Logger2;
import unnamed.WeakOwnerFuture;

import yo.notification.AbstractWeatherUpdateWorker;

public final class WeatherUpdateWorker extends AbstractWeatherUpdateWorker {
    public final LeapNotificationController controller;

    public WeatherUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(
                "TemperatureLeapCheckWeatherUpdateWorker",
                context,
                workerParams
        );
        AuthorLandscapeState instance = AuthorLandscapeState.INSTANCE;
        // The controller must be set in AuthorLandscapeState before WorkManager constructs the
        // worker; otherwise construction throws.
        LeapNotificationController leapNotificationController = AuthorLandscapeState.temperatureLeapNotificationController;
        if (leapNotificationController == null) {
            AppUtilsKt.throwUninitialized("temperatureLeapNotificationController");
            throw null;
        }
        this.controller = leapNotificationController;
    }

    @Override
    public final void onWorkFinished(@NonNull WeakOwnerFuture future) {
        boolean cancelled = future.delegate.isCancelled();
        Result result = null;
        if (!cancelled) {
            result = (Result) Logger2.getResult(future);
        }
        MpLoggerKt.p("TemperatureLeapCheckWeatherUpdateWorker", "onFinished: cancelled=" + cancelled + ", result=" + result);
        // Example: a failure schedules the next check, and so does a cancelled run, whose result
        // stays null; retry and success do not.
        if (!AppUtilsKt.equalsNullSafe(result, Result.retry()) && !AppUtilsKt.equalsNullSafe(result, Result.success())) {
            this.controller.scheduleNextCheck();
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.controller.isLeapCheckAllowed();
    }

    @Override
    public final void onBeforeWork() {
        DebugLog.log("TemperatureLeapCheckWeatherUpdateWorker", "doOnStartWork");
        this.request = controller.getModel();
    }
}
