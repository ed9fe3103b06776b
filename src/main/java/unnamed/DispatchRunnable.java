/*
 * Bundles many unrelated callbacks into one class: the object implements several listener and task
 * interfaces, and each call casts the two stored objects to whatever that callback needs. Methods
 * that serve more than one role switch on advance to pick a branch; the others ignore it. Control
 * flows from the caller's interface method into one branch, which mostly forwards to the services,
 * workers and controllers held in first and second. The longest paths are the rain check, which
 * builds and posts a notification and then completes a worker future, and the alarm-service intent
 * handler, which starts or stops an alarm. The three fields are set once in the constructor and
 * never change.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.ListenableWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.util.Date;
import java.util.HashMap;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.alarm.lib.AlarmService;
import yo.alarm.lib.AlarmStateManager;
import yo.app.R;
import yo.host.map.YoGoogleMap;
import yo.host.service.OngoingNotificationService;
import yo.host.worker.CheckNewLandscapesWorker;
import yo.host.worker.CheckShowcaseVersionWorker;
import yo.host.worker.WeatherCachePurgeWorker;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.showcase.LandscapeShowcaseRepository;
import yo.notification.rain.CancelNotificationReceiver;
import yo.notification.rain.RainNotificationWorker;

/**
 * Every interface here is served by the same three fields, so an instance only behaves correctly
 * for the method its advance value and object types were built for; calling another method casts
 * first or second to a type they may not have and fails on the cast.
 */
public final class DispatchRunnable implements Task2, Continuation, OnCompleteListener, CancelCallback, Togglable, ConfigResultListener, SynchronizationGuard.CriticalSection, GoogleMap.OnCameraMoveListener {
    /**
     * Branch selector read only by then (4, 5, anything else), execute (12, anything else) and run
     * (1, 2, 3, 9, anything else); an unknown value takes the last branch of each switch.
     */
    public final int advance;
    /**
     * First captured object; each method casts it to the type its branch expects, for example the
     * TimedSession in isToggled or the AlarmService in run case 1.
     */
    public final Object first;
    /**
     * Second captured object, the partner of first for that branch, such as the alarm Intent in
     * run case 1 or the FutureOwner that run cases 2, 3 and the default branch complete or hand
     * on.
     */
    public final Object second;

    /**
     * Stores the values as given, with no checks; a null object only fails once a branch
     * dereferences it.
     */
    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.advance = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Reports whether the session's limit has been used up, and latches it: once finished is true
     * the method returns straight away, without refreshing the session or touching the tracker
     * again.
     */
    @Override // unnamed.Togglable
    public boolean isToggled() {
        TimedSession session = (TimedSession) this.first;
        DurationTracker tracker = (DurationTracker) this.second;
        boolean z = session.finished;
        if (z) {
            return z;
        }
        // The session is refreshed before its clock is read on the next line, so mixDuration sees
        // the refreshed clock.
        session.refresh();
        // elapsed is replaced by the mix of the clock and its own previous value, so each call
        // folds the last result into the next one.
        long j = DurationTracker.mixDuration(session.clock, tracker.elapsed);
        tracker.elapsed = j;
        // The test covers elapsed plus accumulated time against limit; the negated isWithin result
        // is stored in finished as well as returned, which is what makes the early return above
        // fire on later calls.
        boolean i = !session.isWithin(session.limit, j + tracker.accumulated);
        session.finished = i;
        return i;
    }

    /**
     * Runs one rain check for the RainNotificationWorker in first: looks up the forecast, then
     * either only records the check time (no rain) or builds and posts the rain notification,
     * records the time and, before local noon, schedules its removal. Both paths then reschedule
     * the next automatic check, complete the future with a success result, clear the controller's
     * running flag and return second.
     */
    @Override // unnamed.Task2
    public Object resolve(FutureOwner completer) {
        RainNotificationWorker worker = (RainNotificationWorker) this.first;
        RainNotificationWorker rainNotificationWorker = (RainNotificationWorker) this.second;
        RainNotificationController rainNotificationController = worker.controller;
        Context context = rainNotificationController.context;
        LocationManager2 locationManager2 = rainNotificationController.locationManager;
        MpLoggerKt.p("RainNotificationController", "checkForRain");
        int revision = SessionPrefs.revision;
        long currentTimeMillis = System.currentTimeMillis();
        // The forecast result carries three slots read below: secondary is the WeatherInfo2 array
        // whose slot 0 is the main event, primary a long array of times scanned for the day part,
        // and tertiary an optional RsError.
        BitmapBackupManager bitmapBackupManager = rainNotificationController.findRainForecast();
        WeatherInfo2[] widgetIconSettingsArr = (WeatherInfo2[]) bitmapBackupManager.secondary;
        DebugLog.logf("RainNotificationController", "checkForRain: find rain finished in %d ms", System.currentTimeMillis() - currentTimeMillis);
        // Only a forced check shows the error to the user, as a long toast; a null error or null
        // message shows nothing, and the check carries on either way.
        if (rainNotificationController.forced) {
            RsError rsError = (RsError) bitmapBackupManager.tertiary;
            String rsError2 = rsError != null ? rsError.message : null;
            if (rsError2 != null) {
                Toast.makeText(context, rsError2, Toast.LENGTH_LONG).show();
            }
        }
        // An empty slot 0 means no rain: no notification is built, only the last-check time is
        // stored.
        if (widgetIconSettingsArr[0] == null) {
            MpLoggerKt.p("RainNotificationController", "checkForRain: no rain found");
            MpLoggerKt.d("RainNotificationController", "doAfterRainCheckFinished");
            AppSettings changeTracker = AppSettings.generalGroup;
            long now = System.currentTimeMillis();
            // invalidateOnChange receives the old and the new time, so it must run before the
            // static field is overwritten on the next line.
            changeTracker.invalidateOnChange(Long.valueOf(AppSettings.lastRainCheckGmt), Long.valueOf(now));
            AppSettings.lastRainCheckGmt = now;
        } else {
            MpLoggerKt.p("RainNotificationController", "showNotification");
            StringBuilder sb = new StringBuilder();
            WeatherInfo2 widgetIconSettings = widgetIconSettingsArr[0];
            if (widgetIconSettings == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            } else if (widgetIconSettings.sky.thunderstorm.active) {
                sb.append(LocaleManager.translate("Thunderstorm expected"));
            } else if (widgetIconSettings.sky.precipitation.isHail()) {
                sb.append(LocaleManager.translate("Hail expected"));
            } else {
                sb.append(LocaleManager.translate("Rain expected"));
            }
            int length = widgetIconSettingsArr.length;
            for (int i2 = 0; i2 < length; i2++) {
                WeatherInfo2 widgetIconSettings2 = widgetIconSettingsArr[i2];
                // Each further entry adds a short phrase after ". " unless it is null, is the very
                // same object as slot 0 (identity, not equals), or is slot 1 while
                // AppContainer.isSame reports slots 0 and 3 alike. Example: entries [A, null, B,
                // null] with A and B plain rain give "Rain expected. Rain".
                if (!(widgetIconSettings2 == null || widgetIconSettings2 == widgetIconSettingsArr[0] || (i2 == 1 && AppContainer.isSame(widgetIconSettingsArr[0], widgetIconSettingsArr[3])))) {
                    sb.append(". ");
                    if (widgetIconSettings2.sky.thunderstorm.active) {
                        sb.append(LocaleManager.translate("Thunderstorm"));
                    } else if (widgetIconSettings2.sky.precipitation.isHail()) {
                        sb.append(LocaleManager.translate("Hail"));
                    } else {
                        sb.append(LocaleManager.translate("Rain"));
                    }
                }
            }
            String title = sb.toString();
            StringBuilder details = new StringBuilder();
            int timesLength = ((long[]) bitmapBackupManager.primary).length;
            int index = 1;
            int firstIndex = -1;
            long noTime;
            // Finds the single rain period after the first entry; a second one found near the start clears it
            while (true) {
                // noTime is reset to 0 on each pass and nothing else sets it; it serves later as
                // the fallback time when the location's offset is NaN.
                noTime = 0L;
                if (index >= timesLength) {
                    break;
                }
                // Slot 0 is never scanned. Example: times [t0, 0, t2, t3] keep index 2, since a
                // later hit only clears the choice when it was index 1; times [t0, t1, 0, t3] end
                // with -1, so no day part is written.
                if (((long[]) bitmapBackupManager.primary)[index] != 0L) {
                    if (firstIndex == -1) {
                        firstIndex = index;
                    } else if (firstIndex <= 1) {
                        firstIndex = -1;
                        break;
                    }
                }
                index++;
            }
            if (firstIndex != -1) {
                int hour = Clock2.getHour(((long[]) bitmapBackupManager.primary)[firstIndex]);
                // Hours 5 to 11 map to 0 (morning), 12 to 16 to 1 (daytime), 17 to 21 to 2
                // (evening), and everything else, including 0 to 4, to 3 (night). Example: hour 17
                // gives 2, so "In the evening" is added.
                int dayPart = (hour < 5 || hour >= 12) ? (hour < 12 || hour >= 17) ? (hour < 17 || hour >= 22) ? 3 : 2 : 1 : 0;
                details.append(dayPart == 0 ? LocaleManager.translate("In the morning") : dayPart == 1 ? LocaleManager.translate("During the daytime") : dayPart == 2 ? LocaleManager.translate("In the evening") : LocaleManager.translate("At night"));
            }
            WeatherInfo2 widgetIconSettings3 = widgetIconSettingsArr[0];
            if (widgetIconSettings3 == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
            // A NaN probability adds no chance text. Otherwise it is read as a fraction: 0.35
            // becomes 35 and the text "Chance 35%".
            float f = widgetIconSettings3.sky.precipitation.probability;
            if (!Float.isNaN(f)) {
                int round = Math.round(f * 100.0f);
                DebugLog.logf("RainNotificationController", "showNotification: prob=%d", round);
                if (details.length() > 0) {
                    details.append(". ");
                }
                details.append(LocaleManager.format("Chance {0}%", Integer.toString(round)));
            }
            // The ". " separators go in only after existing text, so details never starts with
            // one; with no day part and no probability the text is just the location name.
            if (details.length() > 0) {
                details.append(". ");
            }
            String text = details.append(LocationInfoCache.get(locationManager2.getSelectedLocationId()).getName()).toString();
            AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
            AuthorLandscapeState.loadModel();
            int iconIndex = WeatherIconPicker.iconIndexForState(widgetIconSettings3, false);
            // An index of -1 from the picker falls back to the app icon name; getIdentifier
            // returns 0 when no drawable has the composed name.
            String iconName = iconIndex != -1 ? "weather_icons_color_large_".concat(FlowBuilder.padTwoDigits(iconIndex)) : "ic_yowindow";
            int identifier = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
            MpLoggerKt.p("RainNotificationController", "showNotification: " + title + ", " + text);
            Object systemService = context.getSystemService("notification");
            NotificationManager notificationManager = (NotificationManager) systemService;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "warnings");
            builder.setCategory("recommendation");
            // 1 is NotificationCompat.VISIBILITY_PUBLIC, so the full content shows on the lock
            // screen.
            builder.setVisibility(1);
            builder.setAutoCancel(true);
            // The channel is created before the notification is posted; on Android 8 and later a
            // notification for a channel that doesn't exist is not shown.
            AndroidCompat.createNotificationChannel(context, "warnings", LocaleManager.translate("Umbrella reminder"), LocaleManager.translate("Rain warning in the morning"), 2);
            builder.setChannelId("warnings");
            builder.setSmallIcon(R.drawable.ic_umbrella_white600_48dp);
            // Grouping is applied only where MemoryUtils.supportsNotificationGroups allows it, and
            // then this single notification is its own group summary.
            if (MemoryUtils.supportsNotificationGroups()) {
                builder.setGroup("rain");
                builder.setGroupSummary(true);
            }
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.rain_notification);
            MultiPanelController colors = NotificationStyles.createPalette(NotificationSettings.theme);
            // Each palette colour is optional; a null entry leaves the layout's own colour in
            // place for the background, the title or the bottom line.
            Number number = (Integer) colors.holder;
            if (number != null) {
                remoteViews.setInt(R.id.background, "setBackgroundColor", number.intValue());
            }
            // The umbrella image is shown and filled in only below API 31; from API 31 on it is
            // hidden and left unset.
            boolean showIcon = Build.VERSION.SDK_INT < 31;
            FlowBuilder.setViewVisible(remoteViews, R.id.icon, showIcon);
            if (showIcon) {
                remoteViews.setImageViewResource(R.id.icon, R.drawable.umbrella_blue_fixed);
            }
            remoteViews.setImageViewResource(R.id.weather_icon, identifier);
            remoteViews.setTextViewText(R.id.top, title);
            Number number2 = (Integer) colors.helper;
            if (number2 != null) {
                remoteViews.setTextColor(R.id.top, number2.intValue());
            }
            Intent launchIntent = DebugFlags3.createLaunchIntent(context);
            launchIntent.addCategory("rain_notification");
            launchIntent.putExtra("locationId", locationManager2.getSelectedLocationId());
            // Request code 34 with FLAG_UPDATE_CURRENT means a later rain notification reuses the
            // same PendingIntent and replaces its location id extra instead of creating a second
            // one.
            builder.setContentIntent(AbstractState.pendingActivity(context, 34, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            // The text ends with the location name, so it is empty only when that name and both
            // detail parts are empty; then the bottom line keeps its layout text.
            if (!TextUtils.isEmpty(text)) {
                remoteViews.setTextViewText(R.id.bottom, text);
                Number number3 = (Integer) colors.target;
                if (number3 != null) {
                    remoteViews.setTextColor(R.id.bottom, number3.intValue());
                }
            }
            builder.setContent(remoteViews);
            builder.setContentTitle(title);
            builder.setContentText(text);
            Notification build = builder.build();
            // A fixed id of 32 makes each new rain notification replace the previous one instead
            // of stacking.
            notificationManager.notify(32, build);
            RsFirebaseAnalytics rsFirebaseAnalytics = AnalyticsHolder.analytics;
            // Without an analytics instance the event is skipped.
            if (rsFirebaseAnalytics != null) {
                rsFirebaseAnalytics.logEvent2("morning_rain_notification", null);
            }
            LocationInfo locationInfo = LocationInfoCache.get(locationManager2.getSelectedLocationId());
            locationInfo.assertThread();
            Location4 locationTime = locationInfo.getLocationData();
            locationTime.assertThread();
            float localTime = locationTime.timeZoneOffset;
            // The removal alarm is set only while the location's local hour is before 12; a NaN
            // offset makes the hour come from time 0 instead. After noon no alarm is set and
            // nothing here removes the notification later.
            if (Clock2.getHour(Float.isNaN(localTime) ? 0L : Clock2.getTimeAtOffset(localTime)) < 12L) {
                Object systemService2 = context.getSystemService("alarm");
                AlarmManager alarmManager = (AlarmManager) systemService2;
                PendingIntent cancelIntent = AbstractState.pendingBroadcast(context, 35, new Intent(context, CancelNotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                LocationInfo locationInfo2 = LocationInfoCache.get(locationManager2.getSelectedLocationId());
                locationInfo2.assertThread();
                Location4 locationTime2 = locationInfo2.getLocationData();
                locationTime2.assertThread();
                float localTime2 = locationTime2.timeZoneOffset;
                // Cancels the notification at noon of the location's day
                long cancelTime = Clock2.localToUtc(Clock2.getStartOfDay(!Float.isNaN(localTime2) ? Clock2.getTimeAtOffset(localTime2) : noTime) + 43200000L, LocationInfoCache.get(locationManager2.getSelectedLocationId()).getTimeZone());
                if (ClockFlags.debug) {
                    DebugLog.logWithTag("scheduleNotificationCancel: after ", Clock2.formatDuration(cancelTime - System.currentTimeMillis()), "RainNotificationController");
                }
                // Type 1 is AlarmManager.RTC, which does not wake the device, so the removal may
                // run late if the device sleeps through that time; request code 35 keeps this
                // PendingIntent apart from the content intent's 34.
                alarmManager.set(1, cancelTime, cancelIntent);
            }
            // A forced check also opens the landscape at "#home" and posts a follow-up TaskRunner
            // to the controller's handler five seconds later.
            if (rainNotificationController.forced) {
                rainNotificationController.rainNotifier.openLandscape("#home");
                rainNotificationController.handler.postDelayed(new TaskRunner(rainNotificationController, 29), 5000L);
            }
            MpLoggerKt.d("RainNotificationController", "doAfterRainCheckFinished");
            AppSettings changeTracker = AppSettings.generalGroup;
            long now = System.currentTimeMillis();
            changeTracker.invalidateOnChange(Long.valueOf(AppSettings.lastRainCheckGmt), Long.valueOf(now));
            AppSettings.lastRainCheckGmt = now;
        }
        // Both branches end here: the next automatic check is scheduled before the future is
        // completed, and running is cleared only after that, so the controller stays marked busy
        // until the result is set.
        rainNotificationController.scheduleAutomaticCheck();
        completer.set(ListenableWorker.Result.success());
        rainNotificationController.running = false;
        return rainNotificationWorker;
    }

    /**
     * The returned value becomes the result of the task this continuation produces. Case 4 hands
     * second over as a Date, case 5 as a HashMap, both with first as ConfigFetchHandler; any other
     * advance treats first as a ConfigRealtimeHttpClient and second as a Task.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        int i = this.advance;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 4:
                return ConfigFetchHandler.c((ConfigFetchHandler) obj2, (Date) obj, task);
            case 5:
                return ConfigFetchHandler.d((ConfigFetchHandler) obj2, (HashMap) obj, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) obj2, (Task) obj, task);
        }
    }

    /**
     * Runs while SynchronizationGuard holds its critical section, and the returned object is the
     * section's result; advance 12 and every other value call two different Uploader methods
     * through LibraryLambdas.call with the same pair of objects.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        switch (this.advance) {
            case 12:
                Uploader uploader = (Uploader) this.first;
                return LibraryLambdas.call(Uploader.class, "lambda$logAndUpdateState$5", uploader, this.second);
            default:
                Uploader uploader2 = (Uploader) this.first;
                return LibraryLambdas.call(Uploader.class, "lambda$logAndUpdateState$7", uploader2, this.second);
        }
    }

    /**
     * Forwards each camera-move event, passing the listener in first and the YoGoogleMap in
     * second; nothing is filtered or throttled here.
     */
    @Override // com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
    public void onCameraMove() {
        YoGoogleMap.notifyCameraChange((EventListener2) this.first, (YoGoogleMap) this.second);
    }

    /**
     * Cancels the source first and runs the follow-up only afterwards; if cancel throws, the
     * runnable never runs.
     */
    @Override
    public void onCancel() {
        Source source = (Source) this.first;
        Runnable runnable = (Runnable) this.second;
        source.cancel();
        runnable.run();
    }

    /**
     * Passes first, second and the finished task, in that order, to LibraryLambdas.call on
     * EnhancedIntentService; the task may have failed or been cancelled, and nothing here checks
     * which.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        LibraryLambdas.call(EnhancedIntentService.class, "lambda$onStartCommand$1", this.first, this.second, task);
    }

    /**
     * Dispatches on advance: 1 handles an AlarmService intent, 2 and 3 start landscape showcase
     * work for a worker, 9 handles an OngoingNotificationService intent, and any other value
     * starts a weather cache purge.
     */
    @Override
    public void run() {
        Object obj = this.first;
        Object obj2 = this.second;
        int i = this.advance;
        switch (i) {
            case 1: {
                AlarmService alarmService = (AlarmService) obj;
                Intent intent = (Intent) obj2;
                boolean strict = AlarmService.strictMode;
                AlarmClockLog.logAlarmClock("AlarmService.handleIntent() with intent: " + intent.toString());
                // The instance id comes from the data URI, so an intent without one can't be
                // handled: debug builds fail through Checks.fail and return with the service still
                // running, other builds report the exception and stop the service.
                if (intent.getData() == null) {
                    Object[] args = {intent};
                    if (AlarmClockLog.alarmClockLoggingEnabled) {
                        DebugLog.infof("AlarmClock", "AlarmService.handleIntent(): intent=%s", args);
                    }
                    RuntimeException runtimeException = new RuntimeException("Can not handle intent");
                    if (ClockFlags.debug) {
                        Checks.fail(runtimeException.getMessage());
                        return;
                    }
                    CrashlyticsReporter errorSink = Registry.sharedInstance;
                    CrashlyticsReporter.logException(runtimeException);
                    alarmService.stopSelf();
                    return;
                }
                // The id is the last path segment of the data URI. Only START_ALARM and STOP_ALARM
                // are handled; any other action does nothing and leaves the service running.
                long parseId = ContentUris.parseId(intent.getData());
                if ("START_ALARM".equals(intent.getAction())) {
                    AlarmInstance alarmInstance = AlarmInstance.getInstance(alarmService.getContentResolver(), parseId);
                    // A missing instance throws in strict mode; otherwise a held CPU wake lock is
                    // released when an alarm is current, and the service stops.
                    if (alarmInstance == null) {
                        AlarmClockLog.logAlarmClock(StringUtils.concatId(parseId, "AlarmService.handleIntent() No instance found to start alarm: "));
                        if (AlarmService.strictMode) {
                            ThrowHelpers.throwIllegalArgument(StringUtils.concatId(parseId, "No instance found to start alarm: "));
                        } else {
                            if (alarmService.currentAlarm != null) {
                                AlarmClockLog.logAlarmClock("releaseCpuWakeLock");
                                PowerManager.WakeLock wakeLock = AnimatableOps.wakeLock;
                                if (wakeLock != null) {
                                    wakeLock.release();
                                    AnimatableOps.wakeLock = null;
                                }
                            }
                            alarmService.stopSelf();
                        }
                    } else {
                        AlarmInstance currentAlarm = alarmService.currentAlarm;
                        // The same instance arriving twice is reported as an IllegalStateException
                        // and otherwise ignored, so the ringing alarm is not restarted.
                        if (currentAlarm != null && currentAlarm.id == parseId) {
                            String message = StringUtils.concatId(parseId, "Alarm already started for instance: ");
                            CrashlyticsReporter errorSink = Registry.sharedInstance;
                            CrashlyticsReporter.logException(new IllegalStateException(message));
                            AlarmClockLog.logAlarmClock("AlarmService.handleIntent() Alarm already started for instance: " + parseId);
                        } else {
                            boolean fullScreen = AlarmService.useFullScreenIntent;
                            AlarmClockLog.logAlarmClock("AlarmService.start with instance: " + alarmInstance.id);
                            // While another alarm is current, the newly arrived instance is
                            // dismissed at once and the current one keeps going.
                            if (alarmService.currentAlarm != null) {
                                AlarmClockLog.logAlarmClock("AlarmService.start dismissing ...");
                                AlarmStateManager.dismissAlarm(alarmService, alarmInstance);
                            } else {
                                AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
                                boolean activityVisible = AuthorLandscapeState.getAlarmState().activityVisible;
                                boolean foreground = AlarmService.useForeground;
                                // The foreground notification is posted only when the service runs
                                // in foreground mode and the alarm activity is not on screen;
                                // foregroundStarted records this so STOP_ALARM later knows to call
                                // stopForeground.
                                if (foreground && !activityVisible) {
                                    AuthorLandscapeState.getAlarmState().foregroundStarted = true;
                                    // Notification channels exist only from API 26, so the
                                    // "alarms" channel is created just there.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        AlarmNotifications.createChannel(alarmService);
                                    }
                                    NotificationCompat.Builder builder = new NotificationCompat.Builder(alarmService, "alarms");
                                    builder.setContentTitle("YoWindow - ".concat(LocaleManager.translate("Alarm Clock")));
                                    // A non-empty alarm tag replaces the default title.
                                    if (!TextUtils.isEmpty(alarmInstance.tag)) {
                                        builder.setContentTitle(alarmInstance.tag);
                                    }
                                    builder.setContentText(AlarmTimeUtils.formatTime(alarmService, alarmInstance.getCalendar()));
                                    // 2 is NotificationCompat.PRIORITY_MAX; on Android 8 and later
                                    // the channel's importance takes its place.
                                    builder.setPriority(2);
                                    builder.setCategory("alarm");
                                    builder.setSmallIcon(R.drawable.ic_alarm_small);
                                    // All three PendingIntents share the instance's hashCode as
                                    // request code; the content one is an activity intent and
                                    // cannot clash with the broadcasts, while snooze and dismiss
                                    // stay separate only through differences in the intents
                                    // createStateChangeIntent builds.
                                    int hashCode = alarmInstance.hashCode();
                                    PendingIntent snoozeIntent = AbstractState.pendingBroadcast(alarmService, hashCode, AlarmStateManager.createStateChangeIntent(alarmService, "SNOOZE_NOTIFICATION", alarmInstance, 4), PendingIntent.FLAG_UPDATE_CURRENT);
                                    builder.addAction(0, LocaleManager.translate("Snooze"), snoozeIntent);
                                    PendingIntent dismissIntent = AbstractState.pendingBroadcast(alarmService, hashCode, AlarmStateManager.createStateChangeIntent(alarmService, "DISMISS_NOTIFICATION", alarmInstance, 7), PendingIntent.FLAG_UPDATE_CURRENT);
                                    builder.addAction(0, LocaleManager.translate("Dismiss"), dismissIntent);
                                    PendingIntent contentIntent = AbstractState.pendingActivity(alarmService, hashCode, AlarmNotifications.createAlarmIntent(alarmService, alarmInstance), PendingIntent.FLAG_UPDATE_CURRENT);
                                    // In full-screen mode the content intent doubles as the
                                    // full-screen intent; it is set as the tap action either way.
                                    if (fullScreen) {
                                        builder.setFullScreenIntent(contentIntent, true);
                                    }
                                    builder.setContentIntent(contentIntent);
                                    alarmService.startForeground(100, builder.build());
                                }
                                // From API 29, in foreground mode, disabled notifications or a
                                // disabled "alarms" channel dismiss the alarm and stop the service
                                // before any wake lock or state is set; this check runs even when
                                // the foreground notification was skipped because the activity was
                                // visible.
                                if (foreground && Build.VERSION.SDK_INT >= 29) {
                                    boolean areNotificationsEnabled = NotificationManagerCompat.from(alarmService).areNotificationsEnabled();
                                    boolean channelEnabled = MemoryUtils.isChannelEnabled(alarmService, "alarms");
                                    if (!areNotificationsEnabled || !channelEnabled) {
                                        AlarmStateManager.dismissAlarm(alarmService, alarmInstance);
                                        alarmService.stopSelf();
                                        return;
                                    }
                                }
                                AlarmClockLog.logAlarmClock("acquireCpuWakeLock");
                                // The wake lock is a single static; one is created and acquired
                                // only when none is held, so repeated starts on this path don't
                                // stack acquisitions.
                                if (AnimatableOps.wakeLock == null) {
                                    (AnimatableOps.wakeLock = AnimatableOps.newWakeLock(alarmService)).acquire();
                                }
                                // The alarm becomes current, and the service counts as running,
                                // only after every check above has passed.
                                alarmService.currentAlarm = alarmInstance;
                                AlarmService.isRunning = true;
                                // Without full-screen mode the service closes system dialogs and
                                // starts the alarm activity itself, unless that activity is
                                // already visible.
                                if (!fullScreen) {
                                    AlarmClockLog.logAlarmClock("showAlarmNotification instance: " + alarmInstance.id);
                                    alarmService.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
                                    AlarmClockLog.logAlarmClock("showAlarmNotification: starting activity ...");
                                    if (!AuthorLandscapeState.getAlarmState().activityVisible) {
                                        alarmService.startActivity(AlarmNotifications.createAlarmIntent(alarmService, alarmInstance));
                                    }
                                }
                                // The call state defaults to 0 and is read, with a call-state
                                // listener registered (32 is LISTEN_CALL_STATE), only when
                                // READ_PHONE_STATE is granted.
                                AlarmService.initialCallState = 0;
                                if (ContextCompat.checkSelfPermission(alarmService, "android.permission.READ_PHONE_STATE") == 0) {
                                    AlarmService.initialCallState = alarmService.telephonyManager.getCallState();
                                    alarmService.telephonyManager.listen(alarmService.phoneStateListener, 32);
                                }
                                // activityVisible was read before any activity start above, so the
                                // overlay view appears only in full-screen mode when no alarm
                                // activity was visible at the start of this call.
                                if (!activityVisible && fullScreen) {
                                    alarmService.alarmView.show(alarmService.currentAlarm);
                                }
                                ((AlarmListener) AuthorLandscapeState.getAlarmState().listener).onAlarmStarted(alarmInstance);
                            }
                        }
                    }
                } else if ("STOP_ALARM".equals(intent.getAction())) {
                    AlarmInstance currentAlarm = alarmService.currentAlarm;
                    // A stop for no current alarm, or for the current one, stops the alarm, leaves
                    // foreground once (the flag is cleared first) and stops the service.
                    if (currentAlarm == null || currentAlarm.id == parseId) {
                        alarmService.stopAlarm(intent.getStringExtra("reason"));
                        AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
                        if (AuthorLandscapeState.getAlarmState().foregroundStarted) {
                            AuthorLandscapeState.getAlarmState().foregroundStarted = false;
                            alarmService.stopForeground(true);
                        }
                        alarmService.stopSelf();
                        return;
                    }
                    // A stop for a different instance is only logged; the current alarm and the
                    // service keep running.
                    StringBuilder q2 = DebugLog.concatId(parseId, "AlarmService.handleIntent() Can't stop alarm for instance: ", " because current alarm is: ");
                    q2.append(alarmService.currentAlarm.id);
                    AlarmClockLog.logAlarmClock(q2.toString());
                }
                return;
            }
            case 2: {
                CheckNewLandscapesWorker checkNewLandscapesWorker = (CheckNewLandscapesWorker) obj;
                // The completer is stored on the worker rather than set here, so the
                // WorkerEventHandler added to onReadShowcaseFinished is left to finish the work.
                checkNewLandscapesWorker.completer = (FutureOwner) obj2;
                Threads.assertMainThread();
                YoModel yoModel = YoModel.INSTANCE;
                LandscapeShowcaseRepository showcaseRepo = yoModel.getShowcaseRepo();
                showcaseRepo.readShowcaseDatabase();
                showcaseRepo.onReadShowcaseFinished.add(new WorkerEventHandler(checkNewLandscapesWorker, 0));
                return;
            }
            case 3: {
                CheckShowcaseVersionWorker checkShowcaseVersionWorker = (CheckShowcaseVersionWorker) obj;
                FutureOwner completer3 = (FutureOwner) obj2;
                DebugLog.info("CheckShowcaseVersionWorker", "checkForUpdates: ...");
                YoModel yoModel2 = YoModel.INSTANCE;
                LandscapeShowcaseRepository showcaseRepo2 = yoModel2.getShowcaseRepo();
                // If a showcase load is already in progress the work succeeds at once without
                // waiting for it; otherwise a load is requested and the WorkerResultHandler gets
                // the completer to set later.
                if (showcaseRepo2.isShowcaseLoading()) {
                    DebugLog.info("CheckShowcaseVersionWorker", "Task is already running");
                    completer3.set(ListenableWorker.Result.success());
                    return;
                }
                showcaseRepo2.requestLoadShowcaseTask(true);
                showcaseRepo2.onShowcaseLoadFinished.add(new WorkerResultHandler(0, checkShowcaseVersionWorker, completer3));
                return;
            }
            case 9: {
                OngoingNotificationService ongoingNotificationService = (OngoingNotificationService) obj;
                Intent intent2 = (Intent) obj2;
                boolean debug = OngoingNotificationService.debug;
                // isDestroyed is checked both before and after the update, so a service destroyed
                // meanwhile does nothing more.
                if (ongoingNotificationService.isDestroyed) {
                    return;
                }
                // Only an intent with the UPDATE action refreshes the notification; a null intent
                // skips that and goes straight to the enabled check.
                if (intent2 != null && "yo.notification.UPDATE".equals(intent2.getAction())) {
                    AuthorLandscapeState.ongoingNotificationController.updateNotification();
                }
                boolean b = NotificationSettings.enabled;
                if (OngoingNotificationService.debug) {
                    DebugLog.info("OngoingNotifications", "OngoingNotificationService.onHostLoad(), isNotificationEnabled=" + b + ",myIsDestroyed=" + ongoingNotificationService.isDestroyed);
                }
                if (ongoingNotificationService.isDestroyed) {
                    return;
                }
                if (!b) {
                    // When notifications are turned off the service leaves foreground and stops
                    // itself once; isStopped makes later calls return without repeating it.
                    if (!ongoingNotificationService.isStopped) {
                        if (OngoingNotificationService.debug) {
                            DebugLog.info("OngoingNotifications", "OngoingNotificationService.stopService(): stopping foreground service");
                        }
                        ongoingNotificationService.isStopped = true;
                        ongoingNotificationService.stopForeground(true);
                        ongoingNotificationService.stopSelf();
                        return;
                    }
                    return;
                }
                // With notifications on, the controller is started on every call.
                AuthorLandscapeState.ongoingNotificationController.start();
                return;
            }
            default: {
                WeatherCachePurgeWorker weatherCachePurgeWorker = (WeatherCachePurgeWorker) obj;
                weatherCachePurgeWorker.completer = (FutureOwner) obj2;
                DebugLog.info("WeatherCachePurgeWorker", "startTask");
                int revision = SessionPrefs.revision;
                NpSource weatherCacheStore = WorkerThreads.io;
                // The purge task is built with WorkerThreads.io; its finish handler is added
                // before start, so even a task finishing during start is still caught.
                weatherCachePurgeWorker.cachePurger = new WeatherCachePurgeTask(weatherCacheStore, 1);
                weatherCachePurgeWorker.cachePurger.onFinishSignal.add(new WorkerEventHandler(weatherCachePurgeWorker, 4));
                weatherCachePurgeWorker.cachePurger.start();
                return;
            }
        }
    }
}
