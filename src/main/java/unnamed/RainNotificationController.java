/*
 * Drives daily rain notifications for the fixed home location. A WeatherModel opened on "#home"
 * feeds forecast changes to onForecastChanged, which cancels the shown notification when no rain
 * is found and schedules the automatic check once per home. updateControllerState either tears
 * everything down (the cancel broadcast, the CheckAlarmReceiver alarm, the "rain_check" unique
 * work and the screen receiver) or, when enabled and started, sets the alarm and registers a
 * screen-on receiver. onStartRainCheck lets a real check through only when the controller is
 * started, a home is set, the check is due, it is outside silence hours and nothing is running; it
 * then enqueues a WorkManager chain. The started, forced, running and pendingRain fields are read
 * across all these paths.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import androidx.core.content.ContextCompat;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.lib.mp.model.YoModel;
import yo.notification.rain.CancelNotificationReceiver;
import yo.notification.rain.CheckAlarmReceiver;
import yo.notification.rain.RainNotificationWorker;
import yo.notification.rain.RainWeatherUpdateWorker;

public final class RainNotificationController {
    public final Context context;
    public final LandscapeController2 rainNotifier;
    public final LocationManager2 locationManager;
    public AppBroadcastReceiver screenReceiver;
    /**
     * Holds the home id once a forecast change has scheduled the automatic check. While it is set,
     * later forecast changes do not reschedule, and onLocationManagerChange clears it.
     */
    public String pendingRain;
    // The fixed home id, copied from the location manager by the host at start.
    public String fixedHomeId;
    /**
     * While false, scheduling and rain checks return early, and updateControllerState tears down
     * the alarm and the work.
     */
    public boolean started;
    /**
     * When true, silence hours and the once-a-day limit are bypassed: isInSilenceHours returns
     * false and isRainCheckDue returns true.
     */
    public boolean forced;
    /**
     * onStartRainCheck returns without enqueueing while this is set.
     */
    public boolean running;
    public final Handler handler;

    /**
     * Requires RsSystemContext to be initialized first; otherwise construction fails before the
     * handler and the weather model are set.
     */
    public RainNotificationController(Context context) {
        this.context = context;
        this.locationManager = (LocationManager2) AuthorLandscapeState.getInstance().locationManager;
        RsSystemContext systemContext = RsSystemContext.instance;
        if (systemContext == null) {
            Errors.illegalState("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            throw null;
        }
        this.handler = systemContext.mainHandler;
        this.rainNotifier = new WeatherModel(this.locationManager, "rainNotification");
        // Forecast change signals from the enabled loader are routed to onForecastChanged.
        this.rainNotifier.openLandscape("#home");
        WeatherLocationLoader sunMoonHandler = this.rainNotifier.sunMoonHandler;
        sunMoonHandler.setEnabled(true);
        SignalDispatcher changeSignal = sunMoonHandler.suggestionSignal;
        changeSignal.connect(new DelegatingFunction2(1, this, RainNotificationController.class, "onForecastChanged", "onForecastChanged(Ljava/lang/Object;)V", 0, 10));
    }

    public final void onTvStatusChange(boolean isOn) {
        MpLoggerKt.p("RainNotificationController", "onTvStatusChange: " + isOn + ", started=" + this.started);
        // Only a true status reaching a started controller stops it; any other call just logs.
        if (!isOn || !this.started) {
            return;
        }
        MpLoggerKt.p("RainNotificationController", "stop");
        this.started = false;

        SignalDispatcher tvSignal = DisplayState.changeSignal;
        tvSignal.disconnect(new DelegatingFunction2(1, this, RainNotificationController.class, "onTvStatusChange", "onTvStatusChange(Z)V", 0, 14));
        SignalDispatcher optionsSignal = YoModel.INSTANCE.getOptions().optionsSignal;
        optionsSignal.disconnect(new DelegatingFunction2(1, this, RainNotificationController.class, "onOptionsChange", "onOptionsChange(Ljava/lang/Object;)V", 0, 15));
        SignalDispatcher signalDispatcher = this.locationManager.onChange;
        signalDispatcher.disconnect(new DelegatingFunction2(1, this, RainNotificationController.class, "onLocationManagerChange", "onLocationManagerChange(Lrs/core/event/DeltaEvent;)V", 0, 16));
        // With started now false, this call takes the teardown branch and cancels the
        // notification, the alarm, the work and the receiver.
        updateControllerState();
    }

    public final void updateControllerState() {
        boolean isEnabled = NotificationSettings.RAIN.enabled;
        MpLoggerKt.p("RainNotificationController", "updateControllerState: enabled=" + isEnabled + ", started=" + this.started);

        // The teardown runs on every call while disabled or stopped.
        if (!isEnabled || !this.started) {
            MpLoggerKt.d("RainNotificationController", "cancelNotification");
            Intent intent = new Intent(this.context, CancelNotificationReceiver.class);
            intent.setAction("cancel");
            this.context.sendBroadcast(intent);

            // The alarm and the unique work are cancelled on every such call; the screen receiver,
            // when registered, is cleared last.
            Intent alarmIntent = new Intent(this.context, CheckAlarmReceiver.class);
            alarmIntent.setPackage(this.context.getPackageName());
            // The request code 40 and the component and package match those in
            // scheduleAutomaticCheck, so this PendingIntent matches the scheduled alarm and
            // cancels it.
            PendingIntent pendingIntent = AbstractState.getPendingIntent(this.context, 40, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Object alarmService = this.context.getSystemService("alarm");
            ((AlarmManager) alarmService).cancel(pendingIntent);
            MpLoggerKt.p("RainCheckWeatherUpdateWorker", "cancel");
            WorkManager workManager = WorkManager.getInstance(context);
            workManager.cancelUniqueWork("rain_check");

            if (this.screenReceiver != null) {
                AppBroadcastReceiver receiver = this.screenReceiver;
                if (receiver != null) {
                    context.unregisterReceiver(receiver);
                    this.screenReceiver = null;
                }
            }
        } else if (this.screenReceiver == null) {
            LocationManager2.checkThread();
            if (this.locationManager.getFixedHomeId() != null) {
                // Without a fixed home there is nothing to check, so no alarm is set.
                scheduleAutomaticCheck();
            }
            if (DeviceQuirks.useScreenReceiver) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.SCREEN_ON");

                AppBroadcastReceiver receiver = new AppBroadcastReceiver(this, 4);
                this.screenReceiver = receiver;
                ContextCompat.registerReceiver(context, receiver, filter, 2);
            }
        }
    }

    public final void onForecastChanged(Event event) {
        LocationManager2.checkThread();
        if (this.locationManager.getFixedHomeId() == null) {
            return;
        }
        // Only updates whose flags report a forecast change are handled.
        boolean forecastChanged = ((WeatherFlags) event.data).forecast;
        if (forecastChanged) {
            checkForecastChanged();
            // The automatic check is scheduled only on the first forecast change for a home;
            // pendingRain stays set until the home changes.
            if (this.pendingRain == null) {
                LocationManager2.checkThread();
                if (this.locationManager.getFixedHomeId() != null) {
                    LocationManager2.checkThread();
                    this.pendingRain = this.locationManager.getFixedHomeId();
                    scheduleAutomaticCheck();
                }
            }
        }
    }

    public final void checkForecastChanged() {
        MpLoggerKt.p("RainNotificationController", "checkForecastChanged");

        LocationManager2.checkThread();
        if (this.locationManager.getFixedHomeId() == null) {
            return;
        }

        EngineLocator.main().checkThread();
        BitmapBackupManager latestRain = findRainForecast();
        // Slot 0 holds the overall best rain point. When it is null, nothing rainy was found now
        // or in the coming day, so any shown notification is cancelled.
        boolean first = ((WeatherInfo2[]) latestRain.secondary)[0] == null;
        if (first) {
            MpLoggerKt.p("RainNotificationController", "checkForecastChanged: no rain found");
            MpLoggerKt.d("RainNotificationController", "cancelNotification");
            Intent intent = new Intent(this.context, CancelNotificationReceiver.class);
            intent.setAction("cancel");
            this.context.sendBroadcast(intent);
        }
    }

    public final BitmapBackupManager findRainForecast() {
        // This result is returned as is when there is no forecast. Its slot 0 then holds only the
        // current weather, and only if that weather has data and shows rain, hail or a
        // thunderstorm.
        BitmapBackupManager currentResult = new BitmapBackupManager(10);

        WeatherLocationLoader sunMoonHandler = this.rainNotifier.sunMoonHandler;
        WeatherInfo2 current = sunMoonHandler.weatherLoader.weather;

        Precipitation precipitation = current.sky.precipitation;
        if (current.hasData && (precipitation.isRain() || precipitation.isHail() || current.sky.thunderstorm.active)) {
            ((WeatherInfo2[]) currentResult.secondary)[0] = current;
        }

        WeatherForecast forecast = sunMoonHandler.sourceLoader;
        if (!forecast.hasForecast()) {
            return currentResult;
        }

        BitmapBackupManager result = new BitmapBackupManager(10);

        List intervals = forecast.getForecastIntervals();
        long now = Clock2.getCurrentTime();

        float timezoneOffset = LocationInfoCache.get(this.locationManager.getLocationId()).getTimeZone();
        // The scan starts at the interval that contains now, or at 0 when none is found.
        int startIndex = forecast.getIntervalIndex(now);
        if (startIndex == -1) {
            startIndex = 0;
        }

        LocationInfo info = LocationInfoCache.get(this.locationManager.getLocationId());
        info.assertThread();
        Location4 location = info.getLocationData();
        location.assertThread();
        float tzOffset = location.timeZoneOffset;
        // The end is the home's local now plus 23.99 hours, converted to UTC, so the scan covers
        // about the next day. An end index of -1 makes the loop run no times.
        long tz = Float.isNaN(tzOffset) ? 0L : Clock2.getTimeAtOffset(tzOffset);
        long tomorrow = Clock2.addHoursToDate(tz, 23.99f);
        tomorrow = Clock2.localToUtc(tomorrow, timezoneOffset);
        int endIndex = forecast.getIntervalIndex(tomorrow);
        int i = startIndex;

        while (i < endIndex) {
            ForecastEntry forecastEntry = (ForecastEntry) intervals.get(i);
            current = forecastEntry.weather;

            // Type 1 is rain, 2 hail and 3 thunderstorm, which overrides rain or hail; -1 means
            // none. Slot 0 of secondary tracks the best point over all types.
            int precipitationType = -1;
            Precipitation entryPrecipitation = current.sky.precipitation;
            if (entryPrecipitation.isRain()) {
                precipitationType = 1;
            }
            else if (entryPrecipitation.isHail()) {
                precipitationType = 2;
            }
            if (current.sky.thunderstorm.active) {
                precipitationType = 3;
            }
            // Rainy entries with a known probability below 0.2, such as 0.15, are skipped; an
            // entry with a NaN probability is kept.
            if (precipitationType != -1 && (!Float.isNaN(entryPrecipitation.probability) && entryPrecipitation.probability < 0.2f)) {
                i++;
                continue;
            }

            if (precipitationType != -1) {
                keepBestPoint(result, precipitationType, current);
                keepBestPoint(result, 0, current);

                // The entry's start time, shifted to local time, is stored in the slot for its
                // part of the day; a later entry in the same part overwrites an earlier one.
                long time = forecastEntry.startTime;
                long local = Clock2.applyTimeOffset(time, LocationInfoCache.get(this.locationManager.getLocationId()).getTimeZone());
                int hours = Clock2.getHour(local);
                // part of day: morning, afternoon, evening, night
                int index;
                // Example: a local hour of 18 falls in 17 to 21 and gives index 2, while hours 22
                // to 4 give 3.
                if (5 <= hours && hours < 12) {
                    index = 0;
                } else if (12 <= hours && hours < 17) {
                    index = 1;
                } else if (17 <= hours && hours < 22) {
                    index = 2;
                } else {
                    index = 3;
                }

                ((long[]) result.primary)[index] = local;
            }

            i++;
        }

        WeatherInfo2 weatherInfo = ((WeatherInfo2[]) currentResult.secondary)[0];
        if (weatherInfo != null) {
            // The current weather was stored only when rainy, so its type is never -1 here.
            int precipitationType = -1;
            Precipitation currentPrecipitation = weatherInfo.sky.precipitation;
            if (currentPrecipitation.isRain()) {
                precipitationType = 1;
            }
            else if (currentPrecipitation.isHail()) {
                precipitationType = 2;
            }

            if (weatherInfo.sky.thunderstorm.active) {
                precipitationType = 3;
            }

            WeatherInfo2 previousInfo = ((WeatherInfo2[]) result.secondary)[precipitationType];
            float oldProbability = weatherInfo.sky.precipitation.probability;
            float newProbability = previousInfo == null || previousInfo.sky.precipitation == null ? Float.NaN : previousInfo.sky.precipitation.probability;
            // The current weather replaces the forecast's best point of its type when either
            // probability is NaN or the forecast's is lower, for example current 0.7 over forecast
            // 0.5. It then also takes slot 0.
            if (Float.isNaN(oldProbability) || Float.isNaN(newProbability) || newProbability < oldProbability) {
                ((WeatherInfo2[]) result.secondary)[0] = weatherInfo;
                ((WeatherInfo2[]) result.secondary)[precipitationType] = weatherInfo;
            }

            // When the forecast set no morning time, the current time shifted by the offset fills
            // that slot.
            if (((long[]) result.primary)[0] == 0L) {
                ((long[]) result.primary)[0] = Clock2.applyTimeOffset(now, timezoneOffset);
            }
        }

        // The error marks a result with no rain point; checkForecastChanged tests slot 0 directly.
        if (((WeatherInfo2[]) result.secondary)[0] == null) {
            result.tertiary = new RsError("error", "rain not found", (String) null);
        }

        return result;
    }

    public final boolean isInSilenceHours() {
        if (this.forced) {
            return false;
        }

        LocationInfo info = LocationInfoCache.get(this.locationManager.getLocationId());
        info.assertThread();
        Location4 loc = info.getLocationData();
        loc.assertThread();
        float offset = loc.timeZoneOffset;

        // Checks are allowed only from 06:00 to 11:59 in the home's local time: hour 7 returns
        // false and hour 13 returns true. A NaN time zone offset reads the hour of time 0.
        long hour = Clock2.getHour(Float.isNaN(offset) ? 0L : Clock2.getTimeAtOffset(offset));
        return hour < 6L || hour >= 12L;
    }

    public final void onStartRainCheck(String tag) {
        MpLoggerKt.p("RainNotificationController", "onStartRainCheck: ".concat(tag));
        // assertNotTv only logs, so execution continues on a TV.
        assertNotTv();
        if (!this.started) {
            return;
        }

        LocationManager2.checkThread();
        if (this.locationManager.getFixedHomeId() == null) {
            return;
        }

        boolean force = isRainCheckDue();
        long lastChecked = AppSettings.lastRainCheckGmt;
        // Even when forced, the very first call only records now as the last check time and
        // returns without checking.
        if (lastChecked == 0L) {
            long now = System.currentTimeMillis();
            AppSettings.generalGroup.invalidateOnChange(Long.valueOf(AppSettings.lastRainCheckGmt), Long.valueOf(now));
            AppSettings.lastRainCheckGmt = now;
            return;
        }

        if (!force) {
            DebugLog.log("RainNotificationController", "onStartRainCheck: rain check already performed today");
            return;
        }

        if (this.isInSilenceHours()) {
            DebugLog.log("RainNotificationController", "Rain checks NOT allowed during silence hours");
            return;
        }

        if (running) {
            DebugLog.log("RainNotificationController", "onStartRainCheck: already running");
            return;
        }

        // Any queued unique work is cancelled first, so the KEEP policy in enqueueRainCheck cannot
        // keep an older request in place of this one.
        MpLoggerKt.p("RainCheckWeatherUpdateWorker", "cancel");
        WorkManager workManager = WorkManager.getInstance(this.context);
        workManager.cancelUniqueWork("rain_check");

        enqueueRainCheck(tag);
    }


    public final void enqueueRainCheck(String action) {
        MpLoggerKt.p("RainNotificationController", "enqueue: after " + 1L + " sec");

        WorkManager workManager = WorkManager.getInstance(this.context);

        // The update worker waits 1 s and needs a connected network. On failure it retries with
        // exponential backoff starting at 5 minutes, and the notification worker runs after it in
        // the same chain.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Data inputData = new Data.Builder().putString("reason", action).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RainWeatherUpdateWorker.class).setInitialDelay(1000L, TimeUnit.MILLISECONDS).setConstraints(constraints).setInputData(inputData).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, TimeUnit.MINUTES).build();

        // Nothing is enqueued when DeviceQuirks.useWorkManager is false.
        if (DeviceQuirks.useWorkManager) {
            workManager.beginUniqueWork("rain_check", ExistingWorkPolicy.KEEP, request).then(new OneTimeWorkRequest.Builder(RainNotificationWorker.class).build()).enqueue();
        }
    }

    public final void scheduleAutomaticCheck() {
        assertNotTv();
        // Returns early unless the rain setting is on and the controller is started.
        if (!NotificationSettings.RAIN.enabled) {
            return;
        }

        if (!this.started) {
            return;
        }

        LocationInfo info = LocationInfoCache.get(this.locationManager.getLocationId());
        info.assertThread();
        Location4 loc = info.getLocationData();
        loc.assertThread();
        float tzOffset = loc.timeZoneOffset;

        long tz = Float.isNaN(tzOffset) ? 0L : Clock2.getTimeAtOffset(tzOffset);
        int hourOfDay = Clock2.getHour(tz);

        long checkAt;
        // When the check is due and the hour is before noon: from hour 9 on, the check fires in 10
        // s; earlier, it fires at the time Clock2.addHoursToDate gives for 9 hours, plus a random
        // 0 to 2 hours. Otherwise it uses the next day's 9-hour time plus the same random spread.
        if (this.isRainCheckDue() && hourOfDay < 12) {
            if (hourOfDay >= 9) {
                checkAt = tz + 10_000L;
            } else {
                long todayAtNine = Clock2.addHoursToDate(tz, 9.0f);
                double random = Math.random();
                // Example: a random value of 0.5 adds 0.5 * 2 * 3,600,000 = 3,600,000 ms, which is
                // one hour.
                checkAt = todayAtNine + (long) (random * 2.0 * 3_600_000.0);
            }
        } else {
            long nextDay = tz + 24 * 3_600_000L;
            long nextDayAtNine = Clock2.addHoursToDate(nextDay, 9.0f);
            double random = Math.random();
            checkAt = nextDayAtNine + (long) (random * 2.0 * 3_600_000.0);
        }

        // The delay is measured in the home's local time and then added to the device's current
        // time, giving the alarm time in epoch milliseconds.
        long interval = checkAt - tz;
        long alarmGmt = System.currentTimeMillis() + interval;

        String s = String.format("now=%s, checkAt=%s, alarmGmt=%s", Arrays.copyOf(new Object[] {Clock2.formatTime(tz), Clock2.formatTime(checkAt), Clock2.formatTime(alarmGmt)}, 3));

        if (AnalyticsAsserts.assertsEnabled) {
            MpLoggerKt.p("RainNotificationController", "scheduleAutomaticCheck: " + s);
        }

        Intent intent = new Intent(this.context, CheckAlarmReceiver.class);
        intent.setPackage(this.context.getPackageName());
        PendingIntent pendingIntent = AbstractState.getPendingIntent(this.context, 40, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) this.context.getSystemService("alarm");
        // From API 31 on, the alarm is inexact and set with setAndAllowWhileIdle; earlier versions
        // use an exact alarm.
        if (Build.VERSION.SDK_INT >= 31) {
            alarmManager.setAndAllowWhileIdle(0, alarmGmt, pendingIntent);
        } else {
            ((AlarmManager) this.context.getSystemService("alarm")).setExactAndAllowWhileIdle(0, alarmGmt, pendingIntent);
        }
    }


    /**
     * Keeps in slot index whichever point has the higher probability. An empty slot takes the
     * point, a NaN new value always replaces the stored one, and a NaN stored value is kept
     * against a number. Example: with 0.4 stored, a new 0.6 replaces it and a new 0.3 does not.
     */
    public static void keepBestPoint(BitmapBackupManager points, int index, WeatherInfo2 point) {
        float value = point.sky.precipitation.probability;

        WeatherInfo2 currentPoint = ((WeatherInfo2[]) points.secondary)[index];
        if (currentPoint == null) {
            ((WeatherInfo2[]) points.secondary)[index] = point;
            return;
        }

        float currentValue = currentPoint.sky.precipitation.probability;
        if (Float.isNaN(value)) {
            ((WeatherInfo2[]) points.secondary)[index] = point;
        } else if (!Float.isNaN(currentValue) && value > currentValue) {
            ((WeatherInfo2[]) points.secondary)[index] = point;
        }
    }

    /**
     * Returns true when forced, and false when no check was ever recorded (0). Otherwise it
     * returns true only if the last check's day number differs from today's.
     */
    public final boolean isRainCheckDue() {
        boolean due = true;
        if (!this.forced) {
            long lastChecked = AppSettings.lastRainCheckGmt;
            if (lastChecked == 0L) {
                due = false;
            }
            else {
                long todayDay = Clock2.getDayNumber(System.currentTimeMillis());
                long lastCheckedDay = Clock2.getDayNumber(lastChecked);
                due = true;
                if (todayDay == lastCheckedDay) {
                    due = false;
                }
            }
        }
        return due;
    }

    public static void assertNotTv() {
        // Only logs; callers are not stopped.
        if (DisplayState.currentFlag) {
            DebugLog.log("Rain notification NOT allowed on TV");
        }
    }

    /**
     * The location manager changed (AppHost connects it while the controller runs, onTvStatusChange
     * disconnects it): when the fixed home differs from the one the controller copied at start,
     * the new home is taken, its first forecast change may schedule the automatic check again
     * (pendingRain), and the controller's state is brought up to date.
     */
    public final void onLocationManagerChange(Event event) {
        LocationManager2.checkThread();
        String homeId = this.locationManager.getFixedHomeId();
        // The comparison is null-safe, so a change to or from no home also counts.
        if (Checks.equalsNullSafe(homeId, this.fixedHomeId)) {
            return;
        }
        MpLoggerKt.p("RainNotificationController", "onLocationManagerChange: home=" + homeId);
        this.fixedHomeId = homeId;
        this.pendingRain = null;
        updateControllerState();
    }
}
