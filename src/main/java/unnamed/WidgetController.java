/*
 * Base class for a home-screen widget's controller, built around a Scene whose owner is the
 * WidgetLocation, whose target is a LandscapeController2 and whose source is a LiveMomentModel.
 * start subscribes to the landscape's change events, the remote config and the global date and
 * settings signals, then starts a forced current-weather load and the subclass tasks. dispose
 * removes these listeners and disposes the scene's parts. onLoadFinish waits until both task slots
 * are empty, lines the update up with the second boundary since lastUpdateTime, clears the pause
 * and redraws through updateRemoteViews.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SizeF;
import android.widget.RemoteViews;

import java.util.Arrays;
import java.util.List;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.widget.WidgetController$WidgetServiceDeadException;
import yo.widget.small.NanoWidgetProvider;

public abstract class WidgetController {
    public final Context context;
    public WidgetOptions widgetOptions;
    public WidgetInfos theme;
    public final Scene presenterHolder;
    public final int widgetId;
    public boolean started;
    /**
     * While true, requestUpdate does nothing and createRefreshPendingIntent returns null;
     * onLoadFinish clears it.
     */
    public boolean isPaused;
    public boolean isSuspended;
    public boolean isLocked;
    public boolean disposed;
    public final WidgetFinishListener firstFinishListener;
    public final WidgetFinishListener secondFinishListener;
    /**
     * While either task is non-null, onLoadFinish refuses to update; dispose detaches each task's
     * finish listener and clears the slot.
     */
    public CompositeTask firstTask;
    public CompositeTask secondTask;
    /**
     * Receives a "doUpdateRemoteViews" event on every updateRemoteViews call, even when not ready;
     * dispose removes all its listeners.
     */
    public final Signal updateQueue;
    public final WidgetLocation locationHolder;
    public boolean ready;
    public boolean updatesEnabled;
    public String logTag;
    public long lastUpdateTime;
    /**
     * Shared by every controller and pre-incremented per pending intent, so request codes start at
     * 1001 and each PendingIntent stays distinct instead of overwriting another's extras under
     * FLAG_UPDATE_CURRENT.
     */
    public static int sPendingIntentCounter = 1000;

    
    public final ActionContinuation loadListener;
    
    public final BackgroundDownloadAction remoteConfigListener;
    
    public final BackgroundDownloadAction dateListener;
    
    public final BackgroundDownloadAction settingsListener;

    
    /**
     * The location must carry a non-null locationId; a null one is reported through ThrowHelpers
     * before the Scene is built. widgetId keeps the location's providerId, while getWidgetId reads
     * the owner's id field. The theme is taken from the shared landscape model only here.
     */
    public WidgetController(Context context, WidgetLocation location, String name) {
        context.getClass();
        this.context = context;
        this.logTag = name;
        this.firstFinishListener = new WidgetFinishListener(this, 0);
        this.secondFinishListener = new WidgetFinishListener(this, 1);
        this.updateQueue = new Signal(false);
        this.ready = true;
        this.updatesEnabled = true;
        String id = location.locationId;
        if (id == null) {
            ThrowHelpers.throwIllegalState("locationId is null");
        }
        this.presenterHolder = new Scene(location);
        this.widgetId = location.providerId;
        this.locationHolder = location;
        logDebug(this.logTag, StringConcat.appendInt(location.id, "init: "));
        AuthorLandscapeState model = AuthorLandscapeState.INSTANCE;
        this.theme = (WidgetInfos) AuthorLandscapeState.getModel().widgetTheme;

        this.loadListener = new ActionContinuation(this, 27);
        this.remoteConfigListener = new BackgroundDownloadAction(this, 0);
        this.dateListener = new BackgroundDownloadAction(this, 1);
        this.settingsListener = new BackgroundDownloadAction(this, 2);
    }

    public final String getLogTag() {
        // The MpLogger rd flag switches log tags to the full toString.
        return MpLogger.INSTANCE.getRd() ? this.toString() : this.logTag;
    }

    public void setWidgetOptions(WidgetOptions options) {
        this.widgetOptions = options;
    }

    public abstract void onStartTasks();

    public abstract void onDisposeTasks();

    
    public final void updateRemoteViews() {
        // Dispatched before the ready check, so listeners hear every request.
        this.updateQueue.dispatch(new EventWrapper("doUpdateRemoteViews"));
        if (this.ready) {
            // Read outside the try, so a WidgetServiceDeadException from getWidgetOptions escapes
            // this method.
            Bundle bundle = this.getWidgetOptions();
            WidgetOptions widgetOptions = new WidgetOptions(bundle);
            if (AnalyticsAsserts.assertsEnabled) {
                List sizes = widgetOptions.sizes;
                if (sizes != null) {
                    for (SizeF size : (List<SizeF>) sizes) {
                        logDebug(getLogTag(), "updating view: widget size %s", size);
                    }
                } else {
                    logDebug(getLogTag(), "updating view: %s", widgetOptions);
                }
            }
            try {
                this.updateViews();
            } catch (Exception e) {
                DebugLog.logError(e);
                if (AnalyticsAsserts.debugLogged)
                    DebugLog.report(e);
            }
        }
    }

    public abstract void updateViews();

    public void disableUpdates() {
        this.updatesEnabled = false;
    }

    public abstract RemoteViews createRemoteViews();

    public final Bundle getWidgetOptions() {
        Context context = this.context;
        context.getClass();
        // "appwidget" is the Context.APPWIDGET_SERVICE name; a null service throws
        // NullPointerException at getClass.
        Object service = context.getSystemService("appwidget");
        service.getClass();
        AppWidgetManager manager = (AppWidgetManager) service;
        // Any exception from the manager, or a null options bundle, is rethrown wrapped as
        // WidgetServiceDeadException.
        try {
            Bundle options = manager.getAppWidgetOptions(((WidgetLocation) this.presenterHolder.owner).id);
            options.getClass();
            return options;
        } catch (Exception e) {
            throw new WidgetController$WidgetServiceDeadException(e);
        }
    }

    public abstract void onIntent(Intent intent);

    public void onOptionsChanged(Bundle bundle) {
        WidgetOptions options = new WidgetOptions(bundle);
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; this base version only logs.
        boolean isPortrait = this.context.getResources().getConfiguration().orientation == 1;
        MpLoggerKt.p(this.logTag, "onAppWidgetOptionsChanged: isPortrait=" + isPortrait + ", " + options);
    }

    public final void dispose() {
        logDebug(this.logTag, StringConcat.appendInt(this.getWidgetId(), "dispose: id="));
        this.disposed = true;
        // Finish listeners are removed before the slots are nulled, so finished tasks no longer
        // reach this controller through them.
        CompositeTask task = this.firstTask;
        if (task != null) {
            SignalDispatcher onFinishSignal = task.onFinishSignal;
            if (onFinishSignal != null) {
                onFinishSignal.remove(this.firstFinishListener);
            }
        }

        this.firstTask = null;
        task = this.secondTask;
        if (task != null) {
            SignalDispatcher onFinishSignal = task.onFinishSignal;
            if (onFinishSignal != null) {
                onFinishSignal.remove(this.secondFinishListener);
            }
        }

        this.secondTask = null;
        Scene holder = this.presenterHolder;
        Signal changeEvents = ((LandscapeController2) holder.target).changeEvents;
        ActionContinuation listener = this.loadListener;
        if (changeEvents.has(listener)) {
            changeEvents.remove(listener);
        }

        // Unsubscribes the three listeners that start added; the same instances must be passed for
        // removal to match.
        YoModel.INSTANCE.getRemoteConfig().onChange.remove(this.remoteConfigListener);
        AuthorLandscapeState.onDateChange.remove(this.dateListener);
        AuthorLandscapeState.onSettingsChange.remove(this.settingsListener);
        this.updateQueue.removeAll();
        // Subclass cleanup runs before the scene's moment model and landscape are disposed.
        this.onDisposeTasks();
        ((LiveMomentModel) holder.source).dispose();
        ((LandscapeController2) holder.target).dispose();
    }

    public final void onLoadFinish(boolean force) {
        LogUtils.logFlag("onLoadFinish: f=", this.logTag, force);
        // A non-null task slot means work is pending, so nothing is drawn yet.
        if (this.firstTask != null) {
            logDebug(this.logTag, "onLoadFinish: tasks NOT ready");
            return;
        }
        if (this.secondTask != null) {
            logDebug(this.logTag, "onLoadFinish: tasks NOT ready");
            return;
        }
        // This is the milliseconds past the last whole second since lastUpdateTime. For example,
        // 2,350 ms since the update gives 350, which is over 20, so the update is posted 650 ms
        // later to land on the next boundary; 10 ms, or a forced call, updates at once.
        long elapsed = (System.currentTimeMillis() - this.lastUpdateTime) % 1000L;
        if (!force && elapsed > 20L) {
            long delay = 1000L - elapsed;
            logDebug(this.logTag, "onLoadFinish: delaying because of animation %d", delay);
            EngineLocator.main().postDelayed(new BackgroundDownloadAction(this, 3), delay);
            return;
        }
        MpLoggerKt.p(this.logTag, "onLoadFinish: all tasks finished");
        // Clearing the pause lets later requestUpdate calls and refresh intents through.
        this.isPaused = false;
        this.updateRemoteViews();
    }

    public final void reloadLocation() {
        Scene holder = this.presenterHolder;
        LandscapeController2 landscape = (LandscapeController2) holder.target;
        WidgetLocation loc = (WidgetLocation) holder.owner;
        landscape.openLandscape(loc.locationId);
        // requestUpdate skips the redraw while paused.
        this.requestUpdate();
    }

    public final Intent createWidgetIntent(Class widget) {
        int widgetId = ((WidgetLocation) this.presenterHolder.owner).id;
        Intent intent = new Intent(this.context, widget);
        // NEW_TASK with CLEAR_TASK starts the target in a fresh task, replacing any existing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("appWidgetId", widgetId);
        intent.putExtra("extra_new_widget", false);
        return intent;
    }

    public final void start() {
        if (DebugFlags3.enabled) {
            MathUtils.logIntSuffix(this.getWidgetId(), "WidgetController.start(), id=");
        }

        this.started = true;
        Scene holder = this.presenterHolder;
        LandscapeController2 controller = (LandscapeController2) holder.target;
        controller.changeEvents.add(this.loadListener);
        WeatherLocationLoader sunMoonHandler = controller.sunMoonHandler;
        boolean debugLogged = AnalyticsAsserts.debugLogged;
        AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
        AuthorLandscapeState.getModel();
        String requestKey = WeatherRequestCache.TAG;
        WeatherLoadTask loader = new WeatherLoadTask(WeatherRequestCache.createRequest(((WidgetLocation) holder.owner).locationId, "current"));
        loader.request.forceRefresh = true;
        loader.start();
        WeatherForecast downloader = sunMoonHandler.forecast;
        // Background forecast downloads are enabled with default retry delays, and kept active
        // only when the remote config allows aggressive background downloading.
        Fetcher scheduler = downloader.getSettings();
        scheduler.enabled = true;
        scheduler.setRetryDelays(Fetcher.defaultDelays);
        YoModel model = YoModel.INSTANCE;
        downloader.setActive(model.getRemoteConfig().isAggressiveBackgroundDownloadAllowed());
        model.getRemoteConfig().onChange.add(this.remoteConfigListener);
        AuthorLandscapeState.onDateChange.add(this.dateListener);
        AuthorLandscapeState.onSettingsChange.add(this.settingsListener);
        // The widget's moment follows its location's weather (dispose deactivates it).
        ((LiveMomentModel) holder.source).init();
        // Subclass tasks start last, after all listeners are in place.
        this.onStartTasks();
    }

    public final void requestUpdate() {
        if (!this.isPaused) {
            this.updateRemoteViews();
        }
    }

    public final PendingIntent createRefreshPendingIntent() {
        // Returns null while paused, so callers must handle a missing refresh intent.
        if (this.isPaused) {
            return null;
        } else {
            Intent intent = new Intent();
            intent.setAction("yo.widget.ACTION_REFRESH");
            Context context = this.context;
            intent.setPackage(context.getPackageName());
            intent.putExtra("extra_widget_id", ((WidgetLocation) this.presenterHolder.owner).id);
            return AbstractState.getBroadcast(context, ++sPendingIntentCounter, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public final void applyTextColor(RemoteViews views, int viewId) {
        WidgetInfos info = this.theme;
        info.getClass();
        // THEME_DEVICE leaves the colour untouched; otherwise OR-ing 0xff000000 forces full
        // opacity, so 0x336699 becomes 0xff336699.
        if (info.theme != ThemeMode.THEME_DEVICE) {
            info = this.theme;
            info.getClass();
            views.setTextColor(viewId, info.textColor | 0xff000000);
        }
    }

    public final PendingIntent createUpdatePendingIntent() {
        Scene holder = this.presenterHolder;
        int appWidgetId = ((WidgetLocation) holder.owner).id;
        LandscapeController2 landscape = (LandscapeController2) holder.target;
        String homeName = landscape.getHomeName();

        Context context = this.context;
        // An explicit APPWIDGET_UPDATE broadcast to NanoWidgetProvider for this widget, carrying
        // the home location name and no date.
        Intent intent = new Intent(context, NanoWidgetProvider.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent.putExtra("appWidgetId", appWidgetId);
        intent.putExtra("locationId", homeName);
        intent.putExtra("date", (String) null);
        // extra_target_id carries the providerId from the constructor, whereas appWidgetId carries
        // the owner's id.
        intent.putExtra("extra_target_id", this.widgetId);
        int requestCode = ++sPendingIntentCounter;
        context.getClass();
        return AbstractState.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Active only when DebugFlags3.enabled is set. The format is not applied; args are appended as
     * a list, so ("updating view: %s", x) logs "updating view: %s, [x]". A null tag is reported
     * through ThrowHelpers.
     */
    public static void logDebug(String tag, String format, Object... args) {
        if (DebugFlags3.enabled) {
            if (tag != null) {
                MpLoggerKt.p(tag, new StringBuilder(format).append(", ").append(Arrays.toString(args)).toString());
                return;
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }

    public final int getWidgetId() {
        // This is the same id the intents carry as appWidgetId, not the widgetId field.
        return ((WidgetLocation) this.presenterHolder.owner).id;
    }
}
