/*
 * Schedules and gates a once-a-day temperature leap check for the home location. scheduleNextCheck
 * sets a wake-up alarm aimed at CheckAlarmReceiver for a random moment between 13:00 and 15:00
 * local time. isLeapCheckAllowed admits a check only inside that window and once per day, and
 * enqueueWorker chains a networked weather update and a notification worker under one unique work
 * name. AppSettings.lastTemperatureLeapCheckGmt holds the last check time that every day
 * comparison reads. The started flag gates all three, enabled follows the TEMPERATURE_LEAP setting
 * through onControllerStateChanged, and cancelAlarms removes the alarm, the notification and the
 * queued work.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.notification.temperatureleap.CheckAlarmReceiver;
import yo.notification.temperatureleap.NotificationWorker;
import yo.notification.temperatureleap.WeatherUpdateWorker;

public final class LeapNotificationController {

    public final Context context;

    public LeapNotificationController(Context context) {
        this.context = context;
        Initializer modelInitializer = new Initializer(this, 26);
        // The model is created lazily on the first getModel call.
        this.model = new LazyValue(modelInitializer);
        locationManager = (LocationManager2) AuthorLandscapeState.getInstance().locationManager;
        RsSystemContext systemContext = RsSystemContext.instance;
        // Construction stops here when RsSystemContext has not been initialised, since the main
        // handler comes from it.
        if (systemContext == null) {
            ErrorHelpers.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            throw null;
        }
        handler = systemContext.mainHandler;
        // Any options change re-runs onControllerStateChanged, which does nothing unless the
        // setting differs from the enabled field.
        ScopeInitializer optionsCallback = options -> { onControllerStateChanged(); return UnitValue.INSTANCE; };
        optionsListener = new EventDispatcher2(optionsCallback, 20);
    }

    public static void checkNotTv() {
        // Only reports; callers such as scheduleNextCheck carry on afterwards.
        if (DeviceProfile.isTv) {
            DebugLog.reportError("Leap notification NOT allowed on TV");
        }
    }

    public void onTimeChanged() {
        SettingsStore settings = AppSettings.INSTANCE;
        long now = System.currentTimeMillis();
        // Stamping now as the last check makes scheduleNextCheck see a check done today and move
        // the alarm to tomorrow's window; the old and new values go to invalidateOnChange before
        // the field is written.
        settings.invalidateOnChange(Long.valueOf(AppSettings.lastTemperatureLeapCheckGmt), Long.valueOf(now));
        AppSettings.lastTemperatureLeapCheckGmt = now;
        scheduleNextCheck();
    }
    public final LazyValue model;
    public LandscapeController2 getModel() {
        return (LandscapeController2) model.getValue();
    }

    public void cancelAlarms() {
        MpLoggerKt.log("TemperatureLeapNotificationController", "onControllerDisabled");
        enabled = false;
        Context ctx = context;

        Object nmObj = ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        ((NotificationManager) nmObj).cancel(33);
        // The PendingIntent is rebuilt with the same component, package and request code 41 as in
        // scheduleNextCheck; PendingIntents with equal request codes and filter-equal intents
        // match, which lets AlarmManager.cancel find the scheduled alarm.
        Intent intent = new Intent(ctx, CheckAlarmReceiver.class);
        intent.setPackage(ctx.getPackageName());
        PendingIntent pi = AbstractState.createPendingIntent(ctx, 41, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Object amObj = ctx.getSystemService(Context.ALARM_SERVICE);
        ((AlarmManager) amObj).cancel(pi);

        WorkManager.getInstance(ctx).cancelUniqueWork("temperature_change_check");
    }

    public void onControllerStateChanged() {

        boolean isEnabled = NotificationSettings.TEMPERATURE_LEAP.enabled;
        // Acts only on a real change of the setting, so repeated option events do not reschedule.
        if (enabled == isEnabled) return;
        if (!isEnabled) {
            cancelAlarms();
            return;
        }

        MpLoggerKt.log("TemperatureLeapNotificationController", "onControllerEnabled");
        enabled = true;

        Context ctx = context;
        Intent intent = new Intent(ctx, CheckAlarmReceiver.class);
        intent.setPackage(ctx.getPackageName());
        PendingIntent pi = AbstractState.createPendingIntent(ctx, 41, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Object amObj = ctx.getSystemService(Context.ALARM_SERVICE);
        ((AlarmManager) amObj).cancel(pi);
        // The cancel above runs even without a home location, so in that case the controller ends
        // enabled with no alarm set.
        LocationManager2.checkThread();
        if (locationManager.homeLocationId != null) {
            scheduleNextCheck();
        } else {
            MpLoggerKt.log("TemperatureLeapNotificationController", "onControllerEnabled: home Location not set");
        }
    }

    public boolean started;
    public boolean enabled;
    public boolean forceCheck;

    public final Handler handler;
    public final LocationManager2 locationManager;
    public String homeId;
    public final EventDispatcher2 optionsListener;

    public void onLocationManagerUpdate(Event event) {
        if (event == null) return;
        LocationManager2.checkThread();
        if (locationManager.homeLocationId == null) return;

        Event evt = event;
        // Only events whose dirty flags mark a home change matter.
        if (!((DirtyFlags) evt.data).home) return;

        DebugLog.log("TemperatureLeapNotificationController", "onLocationManagerChange: home changed");
        // Once homeId is recorded, later home changes return here; only the first home seen is
        // stored and, when enabled, triggers scheduling.
        if (homeId != null) return;
        LocationManager2.checkThread();
        if (locationManager.homeLocationId == null) return;
        LocationManager2.checkThread();
        homeId = locationManager.homeLocationId;
        if (enabled) {
            scheduleNextCheck();
        }
    }

    public void onTvStatusChange(Boolean isTv) {
        if (isTv == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }

        boolean running = started;
        MpLoggerKt.log("TemperatureLeapNotificationController", "onTvStatusChange: isTv=" + isTv + ", started=" + running);

        // Stops only when the device became a TV while started: detaches from the display, options
        // and location signals, then cancels alarms and work. Other combinations only log.
        if (isTv && started) {
            MpLoggerKt.log("TemperatureLeapNotificationController", "stop");
            started = false;

            Signal sig = DisplayState.changeSignal;
            ReceiverDispatchFunction receiver = new ReceiverDispatchFunction(
                    1, this, LeapNotificationController.class,
                    "onTvStatusChange", "onTvStatusChange(Ljava/lang/Boolean;)V", 0, 18);
            sig.disconnect(receiver);

            YoModel.INSTANCE.getOptions().onChange.removeListener(optionsListener);

            Signal sig2 = locationManager.onChange;
            ReceiverDispatchFunction logChangeReceiver = new ReceiverDispatchFunction(
                    1, this, LeapNotificationController.class,
                    "onLocationManagerUpdate", "onLocationManagerUpdate(Lrs/core/event/Event;)V", 0, 19);
            sig2.disconnect(logChangeReceiver);

            cancelAlarms();
        }
    }

    public void scheduleNextCheck() {
        MpLoggerKt.log("TemperatureLeapNotificationController", "scheduleNextCheck");
        checkNotTv();
        if (!started) return;

        LocationManager2 lm = locationManager;
        LocationInfo info = LocationInfoCache.get(lm.getLocationId());
        info.assertThread();
        Location4 location = info.getLocationData();
        location.assertThread();

        float tzOffset = location.timeZoneOffset;
        // now is wall time at the home location's offset, so nowHours is the local hour; a NaN
        // offset makes now 0.
        long now = Float.isNaN(tzOffset) ? 0L : Clock2.getTimeAtOffset(tzOffset);
        long nowHours = Clock2.getHour(now);

        long lastCheckGmt = AppSettings.lastTemperatureLeapCheckGmt;
        long todayRange = System.currentTimeMillis();
        long nextCheckAt;

        // Checked before the window branch, so a check already made today moves to tomorrow even
        // inside the window. Example: local 16:00 and rand 0.25 give tomorrow 13:00 + 0.5 h =
        // 13:30.
        if (Clock2.getDayNumber(lastCheckGmt) == Clock2.getDayNumber(todayRange) || nowHours >= 15L) {
            long tomorrow = now + 24L * 3600_000L;
            long startOfWork = Clock2.getStartOfDay(tomorrow) + 13L * 3600_000L;
            float rand = RandomGenerator.PROVIDER.nextFloat();
            nextCheckAt = startOfWork + (long) (rand * (2.0f * 3600_000f));
        } else if (13L <= nowHours && nowHours < 15L) {
            // Inside the window with no check yet today, the alarm fires ten seconds from now.
            nextCheckAt = now + 10_000L;
        } else {
            // Before 13:00: today at 13:00 plus a random 0 to 2 hours.
            long startOfWork = Clock2.getStartOfDay(now) + 13L * 3600_000L;
            float rand = RandomGenerator.PROVIDER.nextFloat();
            nextCheckAt = startOfWork + (long) (rand * (2.0f * 3600_000f));
        }

        // Only the difference of two local times is kept, so the offset cancels; adding it to the
        // device clock gives the alarm in GMT. Example: local 10:00 and next 14:00 give a 4 h
        // delay.
        long delay = nextCheckAt - now;
        long alarmAt = System.currentTimeMillis() + delay;

        if (AnalyticsAsserts.assertsEnabled) {
            String nowStr = Clock2.formatDateTime(now);
            String nextStr = Clock2.formatDateTime(nextCheckAt);
            String alarmStr = Clock2.formatDateTime(alarmAt);
            MpLoggerKt.log("TemperatureLeapNotificationController",
                    "getNextCheckAlarmTimeGmt: " + "now=" + nowStr + " nextCheckAt=" + nextStr + ", alarmGmt=" + alarmStr);
        }

        Context ctx = context;
        Intent intent = new Intent(ctx, CheckAlarmReceiver.class);
        intent.setPackage(ctx.getPackageName());
        PendingIntent pi = AbstractState.createPendingIntent(ctx, 41, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // Type 0 is RTC_WAKEUP. From API 31 this branch uses the inexact call, so delivery may be
        // deferred.
        if (Build.VERSION.SDK_INT >= 31) {
            am.setAndAllowWhileIdle(0, alarmAt, pi);
        } else {
            ((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE))
                    .setExactAndAllowWhileIdle(0, alarmAt, pi);
        }

        long storedLast = AppSettings.lastTemperatureLeapCheckGmt;
        // The alarm must fall on a different day than the last check; otherwise the assert reports
        // and both times, formatted in the location's time zone, go to the crash report with a
        // logged exception.
        boolean isValid = Clock2.getDayNumber(storedLast) != Clock2.getDayNumber(alarmAt);
        AppContainer.assertTrue("Invalid next check time", isValid);

        if (!isValid) {
            String lastStr = Clock2.formatDateTime(
                    Clock2.applyTimeOffset(storedLast, LocationInfoCache.get(locationManager.getLocationId()).getTimeZone()));
            if (lastStr == null) lastStr = "??";
            CrashReporter.setCustomKey("last_check_at", lastStr);
            String nextStr = Clock2.formatDateTime(
                    Clock2.applyTimeOffset(alarmAt, LocationInfoCache.get(locationManager.getLocationId()).getTimeZone()));
            if (nextStr == null) nextStr = "??";
            CrashReporter.setCustomKey("next_check_at", nextStr);
            CrashlyticsReporter.logException(new Exception("Invalid next check time"));
        }

        // A last check dated after the alarm's day means the device clock went back; this is only
        // logged.
        if (Clock2.getDayNumber(storedLast) > Clock2.getDayNumber(alarmAt)) {
            MpLoggerKt.log("TemperatureLeapNotificationController",
                    "validateNextCheckTimeGmt: seems that user changed the time on device");
        }
    }

    public void enqueueWorker() {
        if (started) {
            MpLoggerKt.log("TemperatureLeapNotificationController", "enqueue: after 1 sec");

            WorkManager mgr = WorkManager.getInstance(context);

            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            Data inputData = new Data.Builder()
                    .putString("reason", "temperatureLeapCheck")
                    .build();

            // The weather update waits 1 s, needs a connected network and retries with exponential
            // backoff from 5 minutes.
            OneTimeWorkRequest weatherWork = new OneTimeWorkRequest.Builder(WeatherUpdateWorker.class)
                    .setInitialDelay(1000L, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, TimeUnit.MINUTES)
                    .build();

            OneTimeWorkRequest notificationWork = new OneTimeWorkRequest.Builder(NotificationWorker.class).build();

            // With this flag off the built requests are dropped and nothing is enqueued.
            if (!DeviceQuirks.workEnabled) return;
            // KEEP ignores this chain while one with the same name is pending or running; the
            // notification worker starts only after the weather worker succeeds.
            WorkContinuation cont = mgr.beginUniqueWork(
                    "temperature_change_check",
                    ExistingWorkPolicy.KEEP,
                    weatherWork);
            cont.then(notificationWork).enqueue();
        } else {
            ThrowHelpers.throwIllegalState("Check failed.");
        }
    }

    public boolean isLeapCheckAllowed() {
        if (!started) return false;
        // forceCheck skips the enabled, home, time-window and once-per-day tests.
        if (forceCheck) return true;

        // The assert reports the broken precondition, and the next line still returns false.
        AppContainer.assertTrue("Controller disabled", enabled);
        if (!enabled) return false;

        LocationManager2.checkThread();
        boolean hasHome = locationManager.homeLocationId != null;
        AppContainer.assertTrue("Home location NOT set", hasHome);
        if (!hasHome) return false;

        if (!forceCheck) {
            LocationInfo info = LocationInfoCache.get(locationManager.getLocationId());
            info.assertThread();
            Location4 loc = info.getLocationData();
            loc.assertThread();

            float tz = loc.timeZoneOffset;
            long now = Float.isNaN(tz) ? 0L : Clock2.getTimeAtOffset(tz);
            int localHour = Clock2.getHour(now);

            // Allowed from 13:00 up to but excluding 15:00 local time: hour 14 passes, 15 and 12
            // do not.
            if (localHour >= 15 || localHour < 13) {
                MpLoggerKt.log("TemperatureLeapNotificationController",
                        "verifyLeapCheckAllowed: not allowed during silence hours");
                return false;
            }
        }

        long lastCheckGmt = AppSettings.lastTemperatureLeapCheckGmt;
        long nowGmt = System.currentTimeMillis();
        // A last check on today's day number blocks a second check.
        boolean alreadyToday = Clock2.getDayNumber(lastCheckGmt) == Clock2.getDayNumber(nowGmt);
        AppContainer.assertFalse("Check already performed today", alreadyToday);
        return !alreadyToday;
    }

}
