/*
 * Sends each broadcast to the object the receiver was built for, with kind choosing the handler.
 * The handlers cover a panel refresh, screen-on for a clock widget, an alarm finishing,
 * ongoing-notification updates and forecast selection, a rain check, keyguard state for a GL
 * surface, a widget weather refresh and widget pinning confirmation. Each branch casts target to
 * the type it needs, so a receiver registered with a mismatched kind and target fails with a
 * ClassCastException on its first broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.SparseArray;
import android.widget.Toast;

import rs.core.MpLoggerKt;

import yo.host.ui.options.WidgetSettingsActivity;

/**
 * One receiver class for several registrations; kind picks the branch and the type target is cast
 * to. The one-argument constructor fixes kind 7, widget pinning (MultiPanelController in its pinning role).
 */
public final class AppBroadcastReceiver
        extends BroadcastReceiver {

    public final int kind;

    public final Object target;

    /**
     * Builds the kind 7 receiver that the default branch handles; any kind outside 0 to 6 lands in
     * that branch too.
     */
    public AppBroadcastReceiver(
            final MultiPanelController target
    ) {
        super();
        this.kind = 7;
        this.target = target;
    }

    /**
     * kind must agree with target's type as cast in the matching case of onReceive.
     */
    public AppBroadcastReceiver(
            final Object target,
            final int kind
    ) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(
            final Context context,
            final Intent intent
    ) {
        final int kind = this.kind;

        final Object target = this.target;

        switch (kind) {
            // Refreshes the panel controller on any intent, without checking the action.
            case 0:
                ((MultiPanelController) target).refresh();
                return;
            case 1:
                // Calling getClass() on context throws a NullPointerException when context is
                // null, so this line acts as a null check.
                context.getClass();
                // Only SCREEN_ON reaches the clock widget; any other action delivered here is
                // ignored.
                if (
                        EqualityUtils.areEqual(
                                intent.getAction(),
                                "android.intent.action.SCREEN_ON"
                        )
                ) {
                    ((ClockWidgetController2)
                            target).onScreenOn();
                    return;
                }
                return;
            case 2: {
                // Any other action is dropped without touching the alarm controller.
                if ("deskclock.ALARM_DONE".equals(intent.getAction())) {
                    final AlarmClockController alarmClockController = (AlarmClockController) target;
                    AlarmClockController.logDebug(
                            "onAlarmDone: %s",
                            intent.getStringExtra("reason")
                    );

                    // The receiver is unregistered before the alarm state is checked, so it stops
                    // listening even when no alarm is running.
                    alarmClockController.unregisterReceiver();
                    if (alarmClockController.alarmInstance == null) {
                        AlarmClockController.logDebug(
                                "MainAlarmController",
                                "onAlarmDone: NO current alarm running!"
                        );
                    } else {
                        // Because the instance is cleared first, a repeated ALARM_DONE falls into
                        // the no-alarm log branch instead of stopping everything a second time.
                        alarmClockController.alarmInstance = null;

                        // The window's scheduler must be a GlSurfaceEventQueue, and the mode 2
                        // SnoozeRunnable is handed to it through dispatchEvent.
                        final CallbackScheduler scheduler =
                                ((MainFragment) alarmClockController.host).getWindowController().getScheduler();
                        final SnoozeRunnable snoozeRunnable = new SnoozeRunnable(
                                alarmClockController,
                                2
                        );
                        ((GlSurfaceEventQueue) scheduler).dispatchEvent(snoozeRunnable);
                        ((SpriteTree) alarmClockController.resultVector).stop();

                        // getClass() null-checks the wake lock holder. The alarm wake lock is
                        // released only when FullWakeLockHolder reports that it is held.
                        alarmClockController.getMainActivity()
                                .wakeLockHolder.getClass();
                        if (FullWakeLockHolder.isHeld()) {
                            alarmClockController.getMainActivity()
                                    .releaseAlarmWakeLock();
                        }
                    }
                }
                return;
            }
            case 3: {
                DebugLog.log(
                        "onReceive: intent=" + intent
                );
                final OngoingNotificationController notificationController =
                        (OngoingNotificationController) target;
                final String tag = OngoingNotificationController.TAG;
                DebugLog.logTagged(
                        tag,
                        "onBroadcastIntent()"
                );
                final String action = intent.getAction();
                // AuthorLandscapeState.isReady is cleared before the notification is rebuilt.
                if ("yo.notification.UPDATE".equals(action)) {
                    AuthorLandscapeState.isReady = false;
                    notificationController.updateNotification();
                } else if ("yo.notification.ACTION_FORECAST_ITEM_SELECTED".equals(action)) {
                    System.currentTimeMillis();
                    DebugLog.logTagged(
                            tag,
                            "onForecastItemSelectedAction()"
                    );
                    // A missing location id fails checkNotNull and is also reported to
                    // Crashlytics, and then the intent is dropped.
                    final String locationId = intent.getStringExtra("locationId");
                    MemoryUtils.checkNotNull(locationId, "Ouch!");
                    if (locationId == null) {
                        final IllegalArgumentException error = new IllegalArgumentException("location id NOT set");
                        CrashlyticsReporter.logException(error);
                    } else {
                        // The date extra wins over the time extra, and the time extra wins over
                        // going live. A nonzero date moves the model to that local day; otherwise
                        // a nonzero time moves it to that GMT moment; otherwise the model is set
                        // live if it is not already. A parse result of 0 counts as absent.
                        final long dateValue = Clock2.parseDate(intent.getStringExtra("date"));
                        final long dateTime = Clock2.parseDateTime(intent.getStringExtra("time"));
                        // The controller's model time state must be a LocationModel.
                        final LocationModel locationModel = (LocationModel)
                                notificationController.model.timeState;
                        if (dateValue != 0L) {
                            // The day is reset when it differs from the model's local day, or when
                            // the day part is not "day". For example, the same day with dayPart
                            // "night" still calls setLocalDay.
                            if (Clock2.daysBetween(locationModel.getLocalDayStart(), dateValue) != 0L
                                    || !"day".equals(locationModel.dayPart)) {
                                locationModel.setLocalDay(dateValue);
                            }
                        } else if (dateTime != 0L) {
                            if (locationModel.getGmt() != dateTime) {
                                locationModel.setGmt(dateTime);
                            }
                        } else if (!locationModel.live) {
                            locationModel.setLive();
                        }
                        // Without extra_item_id the error is reported and the notification is left
                        // unchanged.
                        MemoryUtils.checkTrue("Ouch!", intent.hasExtra("extra_item_id"));
                        if (!intent.hasExtra("extra_item_id")) {
                            final IllegalArgumentException error =
                                    new IllegalArgumentException("onIntent: selected item id missing");
                            CrashlyticsReporter.logException(error);
                        } else {
                            // The assignment inside this check is what stores the selected index,
                            // which is -1 when the extra holds no int. Removing the check would
                            // also remove the assignment.
                            MemoryUtils.checkFalse(
                                    "Ouch!",
                                    (notificationController.selectedIndex =
                                            intent.getIntExtra("extra_item_id", -1)) == -1
                            );
                            locationModel.markDirty();
                            // A model that is not live restarts the slow timer; a live model stops
                            // the timer, but only if it is running.
                            final boolean isLive = locationModel.live;
                            final RsTimer slowTimer = notificationController.slowTimer;
                            if (!isLive) {
                                slowTimer.restart();
                            } else if (slowTimer.running) {
                                slowTimer.stop();
                            }
                            notificationController.updateNotification();
                        }
                    }
                } else {
                    // The notification is rebuilt when the app is unblocked; blocking the app
                    // leaves it alone.
                    if ("android.app.action.APP_BLOCK_STATE_CHANGED".equals(action)
                            && !intent.getBooleanExtra("android.app.extra.BLOCKED_STATE", false)) {
                        notificationController.updateNotification();
                    }
                    if ("android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED".equals(action)) {
                        final String stringExtra2 = intent.getStringExtra("android.app.extra.NOTIFICATION_CHANNEL_ID");
                        final boolean booleanExtra = intent.getBooleanExtra("android.app.extra.BLOCKED_STATE", false);
                        // A rebuild happens only when the "prima" channel is unblocked; other
                        // channels, and any blocking, are ignored.
                        if ("prima".equals(stringExtra2) && !booleanExtra) {
                            notificationController.updateNotification();
                        }
                    }
                }
                return;
            }
            case 4:
                context.getClass();
                // Starts a rain check with reason "screenOn" on any intent, without checking the
                // action.
                MpLoggerKt.p("RainNotificationController", "onScreenOn:");
                ((RainNotificationController)
                        target).onStartRainCheck("screenOn");

                return;
            case 5: {
                context.getClass();
                final SurfaceScreenController screenController = (SurfaceScreenController) target;
                // Keyguard state is pushed only when the surface exists and its renderer already
                // has a GL context; otherwise the broadcast is dropped.
                if (
                        screenController.surfaceCreated
                                && screenController.getView().renderer.hasGlContext
                ) {
                    screenController.notifyKeyguardState();
                }
                return;
            }
            case 6: {
                context.getClass();
                // The intent is logged only when DebugFlags3.enabled is set.
                if (DebugFlags3.enabled) {
                    final StringBuilder sb = new StringBuilder();
                    final String s = "onReceive: intent=";
                    final String logTag = "WidgetHost";
                    sb.append(s);
                    sb.append(intent);
                    MpLoggerKt.p(logTag, sb.toString());
                }
                // Controllers are looked up by widget id in the host's SparseArray.
                final SparseArray widgetControllers = ((WidgetHost)
                        target).widgetControllers;
                // A value of -1 means the extra is absent, and such intents are ignored.
                final int intExtra = intent.getIntExtra("extra_widget_id", -1);
                if (intExtra != -1) {
                    final WidgetController widgetController = (WidgetController)
                            widgetControllers.get(intExtra);
                    // A widget id with no registered controller fails checkNotNull and is also
                    // sent to an analytics assert, together with the controller count, the id and
                    // the intent.
                    MemoryUtils.checkNotNull(
                            widgetController,
                            String.format(
                                    "WidgetController NOT found for widgetId=%d",
                                    new Object[]{Integer.valueOf(intExtra)}
                            )
                    );
                    if (widgetController == null) {
                        AnalyticsAsserts.analyticsAssert(
                                "WidgetController NOT found",
                                String.format(
                                        "widgets total=%d,widgetId=%d,onIntent=%s",
                                        new Object[]{
                                                Integer.valueOf(widgetControllers.size()),
                                                Integer.valueOf(intExtra),
                                                intent
                                        }
                                )
                        );
                    } else {
                        final Scene presenterHolder = widgetController.presenterHolder;
                        DebugLog.logValue(
                                "onRefreshWeather: myIsRefreshing=",
                                widgetController.logTag,
                                widgetController.isPaused
                        );
                        // isPaused also serves as the refreshing flag: while a reload started here
                        // is still running, further refresh intents for this widget are skipped.
                        if (!widgetController.isPaused) {

                            // The update time is stamped before the reloads start, whether or not
                            // they finish.
                            widgetController.lastUpdateTime = System.currentTimeMillis();
                            // The current-weather reload starts at once. A task that has already
                            // finished needs no listener; otherwise it is kept in firstTask, and
                            // firstFinishListener is attached to its finish signal.
                            final CompositeTask currentTask = ((LiveMomentModel)
                                    presenterHolder.source).location.weather.current
                                    .buildRecordList(0L, true, true);
                            currentTask.start();
                            final boolean finished = currentTask.isFinished();
                            boolean refreshing;
                            if (finished) {
                                refreshing = false;
                            } else {
                                widgetController.firstTask = currentTask;
                                currentTask.onFinishSignal.add(widgetController.firstFinishListener);
                                refreshing = true;
                            }
                            MpLoggerKt.p(
                                    widgetController.logTag,
                                    "onRefreshWeather: currentWeatherReloadTask=" + currentTask + ", finished=" + finished
                            );
                            // Locked widgets also reload the forecast in the same way, keeping the
                            // task in secondTask with secondFinishListener.
                            if (widgetController.isLocked) {
                                final CompositeTask forecastTask = ((LiveMomentModel)
                                        presenterHolder.source).location.weather.forecast
                                        .createLoadTasks(0L, true, true);
                                forecastTask.start();
                                final boolean finished2 = forecastTask.isFinished();
                                boolean forecastRefreshing;
                                if (finished2) {
                                    forecastRefreshing = false;
                                } else {
                                    widgetController.secondTask = forecastTask;
                                    forecastTask.onFinishSignal.add(widgetController.secondFinishListener);
                                    forecastRefreshing = true;
                                }
                                // Refreshing is true if either task is still running. For example,
                                // a finished current reload with a pending forecast gives true.
                                refreshing |= forecastRefreshing;
                                MpLoggerKt.p(
                                        widgetController.logTag,
                                        "onRefreshWeather: forecastTask=" + forecastTask + ", finished=" + finished2
                                );
                            }
                            widgetController.isPaused = refreshing;
                            MpLoggerKt.p(
                                    widgetController.logTag,
                                    "onRefreshWeather: show refreshing=" + refreshing
                            );
                            // The remote views are updated in every case on this path, showing the
                            // refreshing state just computed.
                            widgetController.updateRemoteViews();
                        }
                    }
                }
                return;
            }
            default: {
                final MultiPanelController pinningController = (MultiPanelController) target;
                DebugLog.logFormat(
                        "AppWidgetPinning",
                        "onReceive: %s",
                        intent
                );
                // An intent without appWidgetId is ignored below API 31 (Android 12); from API 31
                // on it is handled even without the id.
                if (intent.getIntExtra("appWidgetId", -1) == -1 && Build.VERSION.SDK_INT < 31) {
                    return;
                }
                // The toast appears only while fourth is set, and clearing it afterwards keeps
                // later broadcasts silent until fourth is set again. second must be a
                // WidgetSettingsActivity, which serves as the toast's context.
                if (pinningController.fourth != null) {
                    Toast.makeText(
                            (WidgetSettingsActivity) pinningController.second,
                            LocaleManager.translate("The widget has been added to Home Screen"),
                            Toast.LENGTH_SHORT
                    ).show();
                    pinningController.fourth = null;
                }
                return;
            }
        }
    }
}
