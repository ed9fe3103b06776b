/*
 * Rain-specific weather-update worker built on AbstractWeatherUpdateWorker. onBeforeWork marks the
 * controller running and points request at the controller's rainNotifier before the base class
 * starts the check. isEnabled checks, in order, the settings, due time or force flag, silence
 * hours and a remote-config switch. onWorkFinished reads the finished future, keeps running set
 * only for a retry, and schedules another automatic check after a failure.
 */
package yo.notification.rain;

import unnamed.DebugLog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import rs.core.MpLoggerKt;

import unnamed.AppContainer;
import unnamed.AppUtilsKt;
import unnamed.AuthorLandscapeState;
import unnamed.DebugFlags3;
import unnamed.DisplayState;
import unnamed.Logger2;
import unnamed.NotificationSettings;
import unnamed.RainNotificationController;
import unnamed.WeakOwnerFuture;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.YoRemoteConfig;
import yo.notification.AbstractWeatherUpdateWorker;

public final class RainWeatherUpdateWorker extends AbstractWeatherUpdateWorker {

    public final RainNotificationController controller;
    public final YoRemoteConfig remoteConfig;

    public RainWeatherUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super("RainCheckWeatherUpdateWorker", context, workerParams);
        AuthorLandscapeState instance = AuthorLandscapeState.INSTANCE;
        RainNotificationController rainNotificationController = AuthorLandscapeState.rainNotificationController;
        if (rainNotificationController == null) {
            AppUtilsKt.throwUninitialized("rainNotificationController");
            throw null;
        }
        this.controller = rainNotificationController;
        // Remote config is read once here and reused by every isEnabled call.
        this.remoteConfig = YoModel.INSTANCE.getRemoteConfig();
    }

    @Override
    public final void onWorkFinished(@NonNull WeakOwnerFuture future) {
        boolean cancelled = future.delegate.isCancelled();
        Result result = null;
        // A cancelled future leaves result null, so the result is never read from it.
        if (!cancelled) {
            result = (Result) Logger2.getResult(future);
        }
        MpLoggerKt.p("RainCheckWeatherUpdateWorker", "onFinished: cancelled=" + cancelled + ", result=" + result);
        // Example: success gives running false, retry keeps it true, cancellation (null) gives
        // false.
        this.controller.running = AppUtilsKt.equalsNullSafe(result, Result.retry());
        // Only an explicit failure reschedules; success, retry and a cancelled run do not.
        if (!AppUtilsKt.equalsNullSafe(result, Result.retry()) && result != null && result.equals(Result.failure())) {
            this.controller.scheduleAutomaticCheck();
        }
    }

    @Override
    public final boolean isEnabled() {
        // Rain notifications must be on and DisplayState.currentFlag off; AppContainer.check is
        // told when that does not hold.
        boolean enabled = NotificationSettings.RAIN.enabled && !DisplayState.currentFlag;
        AppContainer.check("Ouch!", enabled);
        // forced lets a check through even when isRainCheckDue is false.
        boolean isTimeForCheck = controller.isRainCheckDue() || controller.forced;
        if (enabled && isTimeForCheck) {
            // Silence hours and the remote switch are checked only once the check is enabled and
            // due, and each refusal logs its own reason.
            boolean isSilenceTime = controller.isInSilenceHours();
            if (isSilenceTime) {
                MpLoggerKt.p("RainCheckWeatherUpdateWorker", "checkWeather: isSilenceTime=" + isSilenceTime + ". Cancelling ...");
                return false;
            }
            boolean weatherRequestsAllowed = remoteConfig.getBoolean("rain_notification_checks_weather");
            if (!weatherRequestsAllowed) {
                MpLoggerKt.p("RainCheckWeatherUpdateWorker", "checkWeather: weatherRequestsAllowed=false. Cancelling ...");
                return false;
            }
            return true;
        }
        MpLoggerKt.p("RainCheckWeatherUpdateWorker", "checkWeather: enabled=" + enabled + ", isTimeForCheck=" + isTimeForCheck + ". Cancelling ...");
        return false;
    }

    @Override
    public final void onBeforeWork() {
        DebugLog.log("RainCheckWeatherUpdateWorker", "doOnStartWork");
        // Set before the base class starts work; onWorkFinished clears it unless the result is
        // retry.
        controller.running = true;
        this.request = controller.rainNotifier;
    }
}
