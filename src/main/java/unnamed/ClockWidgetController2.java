/*
 * Drives a home-screen clock widget by building its RemoteViews through sub-controllers and
 * pushing them to AppWidgetManager. Provider id 6 builds small extended controllers, and any other
 * id builds ClockWidgetController instances; on API 31+ with reported sizes there is one
 * sub-controller per size. Each createRemoteViews call disposes the previous sub-controllers
 * before adding new ones, so subControllers holds only the latest set, and onIntent routes clicks
 * to that set. onStartTasks subscribes to the model, the widget-selection event bus, screen-on
 * broadcasts and an alarm-instances cursor, and onDisposeTasks removes each of these.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.SizeF;
import android.util.SparseIntArray;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.widget.clock.ClockSmallWidgetConfigurationActivity;
import yo.widget.clock.ClockWidgetConfigurationActivity;
import yo.widget.clock.ClockWidgetProvider;

public final class ClockWidgetController2 extends WidgetController {
    /**
     * Alarm-instances query opened in onStartTasks; it may stay null if the query returns null,
     * and it is closed and cleared in onDisposeTasks.
     */
    public Cursor cursor;
    /**
     * Created only when RsSystemContext supplies a handler, and unregistered from the cursor
     * before the cursor is closed.
     */
    public TaggedContentObserver cursorObserver;
    public final OrientationListener settingsListener2 = new OrientationListener(this, 0);
    /**
     * Sub-controllers from the latest build; disposeChildren and onIntent cast every element to
     * IntentHandler, so each one added must implement it.
     */
    public final ArrayList subControllers = new ArrayList();
    /**
     * Attached to the presenter source's onChange signal in onStartTasks and detached in
     * onDisposeTasks.
     */
    public final MomentModelListener widgetListener;
    /**
     * Attached to the widget-selection controller's event bus for the lifetime between start and
     * dispose.
     */
    public final MomentModelListener updateListener;
    /**
     * Registered for SCREEN_ON only when DeviceQuirks.refreshOnScreenOn is set, and unregistered
     * under the same flag.
     */
    public final AppBroadcastReceiver screenReceiver;

    public ClockWidgetController2(Context context, WidgetLocation widgetInfo) {
        // Provider id 6 gets the small-widget log tag; every other id gets the big-widget tag.
        super(context, widgetInfo, widgetInfo.providerId == 6 ? "SmallClockWidgetController" : "BigClockWidgetController");
        if (ClockFlags.debugLogged) {
            String tags = toString();
            this.logTag = tags;
        }
        new ClockTextRenderer(context);
        PooledBuffer pooledBuffer = new PooledBuffer(context);
        pooledBuffer.count = context.getResources().getDimensionPixelSize(R.dimen.clock_widget_big_view_date_text_size);
        DateClockMeasurer textRowBuilder = new DateClockMeasurer(context);
        textRowBuilder.textSize = context.getResources().getDimensionPixelSize(R.dimen.clock_widget_big_view_date_text_size);
        textRowBuilder.format = "" + DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEE MMMM dd");
        // Only computes the current pixel size from the widget options and logs it.
        updateWidgetSize(getWidgetOptions());
        // Registered globally here and removed in onDisposeTasks; without that removal the static
        // listener list would keep this controller reachable.
        AuthorLandscapeState.listeners.add(this.settingsListener2);
        this.widgetListener = new MomentModelListener(this, 0);
        this.updateListener = new MomentModelListener(this, 1);
        this.screenReceiver = new AppBroadcastReceiver(this, 1);
    }

    /**
     * Builds one small extended sub-controller on the presenter's LiveMomentModel and wires its
     * view helper, forecast controller, callbacks and selected day.
     */
    public final ClockSmallExtendedWidgetController createWidgetView() {
        Scene creatureContext = presenterHolder;
        ClockSmallExtendedWidgetController controller = new ClockSmallExtendedWidgetController((LiveMomentModel) creatureContext.source);
        WidgetInfos target = theme;
        WidgetLocation payload = locationHolder;
        SystemSettingsSnapshot style = SystemSettingsSnapshot.fromSources(target, payload);
        controller.settings = style;
        ClockSmallViewController helper = controller.remoteViewsHelper;
        helper.viewConfiguration = style;
        helper.location = payload;
        ForecastWidgetController forecastHolder = controller.extendedController;
        forecastHolder.widgetStyle = style;
        helper.refreshCallback = new WidgetCallback(this, 4);
        helper.clickCallback = new WidgetCallback(this, 5);
        controller.forecastData = new WidgetPendingIntentFactory2(this);
        controller.selectedDayForecast = new WidgetPendingIntentFactory2(this);
        WeatherController weatherTaskCache = AuthorLandscapeState.getWidgetSelectionController();
        // The selected day is looked up by widget id; a widget with no stored entry gets day 0.
        int widgetSizeKey = ((WidgetLocation) creatureContext.owner).id;
        controller.selectedDay = ((SparseIntArray) weatherTaskCache.listenerSlot).get(widgetSizeKey, 0);
        // A second snapshot replaces the first on the controller, the helper and the forecast
        // controller, so all three still share one object.
        SystemSettingsSnapshot style2 = SystemSettingsSnapshot.fromSources(theme, payload);
        controller.settings = style2;
        helper.viewConfiguration = style2;
        forecastHolder.widgetStyle = style2;
        helper.extraCallback = isPaused;
        controller.interactionEnabled = updatesEnabled;
        return controller;
    }

    /**
     * Resets every sub-controller before clearing the list, so old controllers stop handling
     * intents once a rebuild or dispose starts.
     */
    public final void disposeChildren() {
        ArrayList subControllers = this.subControllers;
        Iterator iterator = subControllers.iterator();
        while (iterator.hasNext()) {
            Object child = iterator.next();
            ((IntentHandler) child).reset();
        }
        subControllers.clear();
    }

    /**
     * When update is true this returns the app launch intent with action "open". Otherwise it
     * returns an APPWIDGET_UPDATE broadcast to ClockWidgetProvider carrying target id 3, which
     * onIntent routes to the sub-controllers, plus the item id.
     */
    public final Intent createWidgetIntent(int id, boolean update) {
        Context context = this.context;
        if (update) {
            Intent intent = Debug.createLaunchIntent(context);
            intent.setAction("open");
            return intent;
        }
        Intent intent = new Intent(context, ClockWidgetProvider.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent.putExtra("extra_target_id", 3);
        intent.putExtra("extra_item_id", id);
        return intent;
    }

    public final void updateWidgetSize(Bundle bundle) {
        WidgetOptions screenSize = new WidgetOptions(bundle);
        // Cached widget options take priority, so the passed bundle is used only when no options
        // are cached yet.
        WidgetOptions currentSize = widgetOptions;
        if (currentSize != null) {
            screenSize = currentSize;
        }
        Context context = this.context;
        // orientation 1 is portrait
        boolean isPortrait = context.getResources().getConfiguration().orientation == 1;
        // Portrait uses the minimum width and the maximum height; landscape uses the maximum width
        // and the minimum height. These are the dimensions the widget actually gets in each
        // orientation.
        int screenWidth = DisplayUnits.dpToPx(context, isPortrait ? screenSize.minWidth : screenSize.maxWidth);
        int screenHeight = DisplayUnits.dpToPx(context, isPortrait ? screenSize.maxHeight : screenSize.minHeight);
        WidgetController.logDebug(getLogTag(), "updateWidgetSize: width=%d, height=%d", screenWidth, screenHeight);
    }

    @Override
    public final RemoteViews createRemoteViews() {
        Scene holder = presenterHolder;
        int type = ((WidgetLocation) holder.owner).providerId;
        ArrayList arrayList = null;
        Context context = this.context;
        int index = 0;
        ArrayList subControllers = this.subControllers;

        // Small widget branch; the big widget path follows it and has the same overall structure.
        if (type == 6) {
            disposeChildren();
            Bundle options = getWidgetOptions();
            int maxWidth = options.getInt("appWidgetMaxWidth", 0);
            int minWidth = options.getInt("appWidgetMinWidth", 0);
            int maxHeight = options.getInt("appWidgetMaxHeight", 0);
            int minHeight = options.getInt("appWidgetMinHeight", 0);
            int sdkInt = Build.VERSION.SDK_INT;
            // The per-size list is read only on API 31+, where the platform reports it.
            if (sdkInt >= 31) {
                arrayList = options.getParcelableArrayList("appWidgetSizes");
            }
            // Responsive path: one sub-controller and one RemoteViews per reported SizeF,
            // collected into a size-to-views map.
            if (arrayList != null && !arrayList.isEmpty() && sdkInt >= 31) {
                HashMap hashMap = new HashMap();
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    SizeF sizeF = (SizeF) arrayList.get(i);
                    ClockSmallExtendedWidgetController controller = createWidgetView();
                    // The reported dp sizes are rounded with roundToInt and then converted to
                    // pixels.
                    int dpWidth = DisplayUnits.dpToPx(context, CollectionUtils2.roundToInt(sizeF.getWidth()));
                    int dpHeight = DisplayUnits.dpToPx(context, CollectionUtils2.roundToInt(sizeF.getHeight()));
                    // The orientation flag here comes from the size's own shape (taller than
                    // wide), not from the device configuration.
                    controller.setSize(dpWidth, dpHeight, sizeF.getHeight() > sizeF.getWidth());
                    subControllers.add(controller);
                    RemoteViews selectedViews = controller.buildRemoteViews();
                    bindClickIntents(selectedViews);
                    hashMap.put(sizeF, selectedViews);
                }
                if (ClockFlags.analyticsAssertsEnabled) {
                    String tag = getLogTag();
                    CommonUtils.logWithIndex(hashMap.size(), "view count ", tag);
                }
                return AndroidApiWrapper.newRemoteViews(hashMap);
            }
            // Fallback when no size list is available: a single view sized from the min/max
            // options by the current orientation.
            ClockSmallExtendedWidgetController controllerInstance = createWidgetView();
            ClockSmallViewController helperInstance = controllerInstance.remoteViewsHelper;
            boolean isPortrait = context.getResources().getConfiguration().orientation == 1;
            int dpWidth = DisplayUnits.dpToPx(context, isPortrait ? minWidth : maxWidth);
            // The height takes minHeight in landscape and maxHeight in portrait, mirroring
            // updateWidgetSize.
            int dpHeight = DisplayUnits.dpToPx(context, !isPortrait ? minHeight : maxHeight);
            controllerInstance.setSize(dpWidth, dpHeight, isPortrait);
            // Only the single-view path hooks the log buffer and the release runnable; the
            // per-size controllers above get neither.
            helperInstance.logBuffer.connect(new IndexedRunnable(controllerInstance, 25));
            helperInstance.log("start");
            controllerInstance.scope.connect(new ReleaseRunnable(this, 1));
            subControllers.add(controllerInstance);
            RemoteViews controllerViews = controllerInstance.buildRemoteViews();
            bindClickIntents(controllerViews);
            return controllerViews;
        }
        // Big widget branch: it rebuilds from scratch just like the small branch.
        disposeChildren();
        Bundle options = getWidgetOptions();
        int maxWidth = options.getInt("appWidgetMaxWidth", 0);
        int minWidth = options.getInt("appWidgetMinWidth", 0);
        int maxHeight = options.getInt("appWidgetMaxHeight", 0);
        int minHeight = options.getInt("appWidgetMinHeight", 0);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            arrayList = options.getParcelableArrayList("appWidgetSizes");
        }

        boolean isPortrait = context.getResources().getConfiguration().orientation == 1;
        int dpWidth = DisplayUnits.dpToPx(context, isPortrait ? minWidth : maxWidth);
        int dpHeight = DisplayUnits.dpToPx(context, !isPortrait ? minHeight : maxHeight);

        // The same API 31+ per-size rule as the small branch, but each entry gets a
        // ClockWidgetController.
        if (arrayList != null && !arrayList.isEmpty() && sdkInt >= 31) {
            HashMap hashMap = new HashMap();
            int listSize = arrayList.size();

            while (index < listSize) {
                Object sizeFItem = arrayList.get(index);
                index++;

                SizeF sizeF = (SizeF) sizeFItem;

                ClockWidgetController instance1 = new ClockWidgetController(holder);
                instance1.widgetInfos = theme;
                instance1.heightDp = DisplayUnits.dpToPx(context, CollectionUtils2.roundToInt(sizeF.getWidth()));
                instance1.setWidth(DisplayUnits.dpToPx(context, CollectionUtils2.roundToInt(sizeF.getHeight())));
                instance1.compactLayout = isPaused;
                // Per-size controllers use refresh callback 3, while the single-view fallback
                // below uses 1.
                instance1.configureAction = new WidgetCallback(this, 2);
                instance1.refreshAction = new WidgetCallback(this, 3);

                subControllers.add(instance1);

                RemoteViews remoteViews = instance1.buildViews();
                bindClickIntents(remoteViews);
                hashMap.put(sizeF, remoteViews);
            }
            RemoteViews remoteViewsFinal = AndroidApiWrapper.newRemoteViews(hashMap);
            return remoteViewsFinal;
        }

        // Single-view big widget, sized from the orientation-dependent dimensions computed above.
        ClockWidgetController clockWidgetController = new ClockWidgetController(holder);
        clockWidgetController.widgetInfos = theme;
        clockWidgetController.heightDp = dpWidth;
        clockWidgetController.setWidth(dpHeight);
        clockWidgetController.compactLayout = isPaused;
        clockWidgetController.configureAction = new WidgetCallback(this, 2);
        clockWidgetController.refreshAction = new WidgetCallback(this, 1);
        // Connects a release runnable to the controller's disposables so this controller hears
        // about the sub-controller's teardown.
        clockWidgetController.disposables.connect(new ReleaseRunnable(this, 0));
        if (Debug.enabled) MpLoggerKt.log(clockWidgetController.logTag, "start");

        subControllers.add(clockWidgetController);

        RemoteViews clockViews = clockWidgetController.buildViews();
        bindClickIntents(clockViews);

        return clockViews;
    }

    @Override
    public final void onDisposeTasks() {
        if (DeviceQuirks.refreshOnScreenOn) context.unregisterReceiver(screenReceiver);
        ((LandscapeInfoHolder) presenterHolder.source).onChange.removeListener(widgetListener);
        ((Signal) AuthorLandscapeState.getWidgetSelectionController().eventBus).removeListener(updateListener);
        AuthorLandscapeState.removeListener(settingsListener2);
        disposeChildren();
        // The query can return null, so there may be nothing to close.
        if (cursor != null) {
            cursor.unregisterContentObserver(cursorObserver);
            cursor.close();
        }
        // Clearing both fields makes a repeated dispose skip the cursor block.
        cursor = null;
        cursorObserver = null;
    }

    @Override
    public final void onStartTasks() {
        requestUpdate();
        ((LandscapeInfoHolder) presenterHolder.source).onChange.addListener(widgetListener);
        ((Signal) AuthorLandscapeState.getWidgetSelectionController().eventBus).addListener(updateListener);
        if (DeviceQuirks.refreshOnScreenOn) {
            ReceiverCompat.registerReceiver(context, screenReceiver, new IntentFilter("android.intent.action.SCREEN_ON"), 2);
        }
        // The alarm-instances cursor is kept open only so its content observer can report alarm
        // changes.
        cursor = context.getContentResolver().query(AlarmInstancesContract.CONTENT_URI, null, null, null, null);
        RsSystemContext systemContext = RsSystemContext.instance;
        // The observer needs the shared handler; without RsSystemContext the cursor stays open but
        // unobserved, and an error is logged.
        if (systemContext != null) {
            Handler payload = systemContext.handler;
            TaggedContentObserver observer = cursorObserver = new TaggedContentObserver(this, payload, 0);
            if (cursor != null) cursor.registerContentObserver(observer);
            return;
        }
        DebugLog.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
    }

    /**
     * Requests a fresh render, the same step onStartTasks begins with.
     */
    public final void onScreenOn() {
        requestUpdate();
    }

    @Override
    public final void updateViews() {
        if (Debug.enabled) {
            String tag = getLogTag();
            int widgetId = getWidgetId();
            CommonUtils.logWithIndex(widgetId, "doUpdateRemoteViews(), id=", tag);

        }
        RemoteViews widgetViews = createRemoteViews();

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int widgetId = getWidgetId();
        appWidgetManager.updateAppWidget(widgetId, widgetViews);
    }

    @Override
    public final void onOptionsChanged(Bundle newOptions) {
        super.onOptionsChanged(newOptions);
        updateWidgetSize(newOptions);
        requestUpdate();
    }

    @Override
    public final void onIntent(Intent intent) {
        if (updatesEnabled) {
            int targetId = intent.getIntExtra("extra_target_id", -1);

            // Target 3 intents, made by createWidgetIntent, are offered to sub-controllers in list
            // order, and the first one that returns true stops the search.
            if (targetId == 3) {
                Iterator subControllerIterator = subControllers.iterator();

                while (subControllerIterator.hasNext()) {
                    Object subController = subControllerIterator.next();

                    if (((IntentHandler) subController).handleIntent(intent)) {
                        break;
                    }
                }
            } else {
                Bundle extras = intent.getExtras();
                Bundle bundle = extras != null ? extras : null;

                // Any other intent with a locationId extra opens the app at the home location name
                // rather than at the extra's value.
                if (bundle != null && bundle.getString("locationId") != null) {
                    WeatherModel locationManager = (WeatherModel) presenterHolder.target;

                    String homeName = locationManager.getHomeName();
                    Context context = this.context;

                    Intent openIntent = Debug.createLaunchIntent(context);
                    openIntent.setAction("open");
                    openIntent.putExtra("locationId", homeName);
                    openIntent.putExtra("date", (String) null);
                    openIntent.putExtra("time", (String) null);
                    // NEW_TASK is required to start an activity from a non-activity context, and
                    // CLEAR_TASK replaces whatever task the app had open.
                    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(openIntent);
                }
            }
        }
    }

    /**
     * The root opens the update PendingIntent and the time opens the system alarms screen. The
     * date gets a calendar launcher only when that component resolves; otherwise the date has no
     * click handler.
     */
    public final void bindClickIntents(RemoteViews views) {
        PendingIntent pendingIntent100 = createUpdatePendingIntent();
        views.setOnClickPendingIntent(R.id.root, pendingIntent100);

        Intent intentAlarm = new Intent("android.intent.action.SHOW_ALARMS");
        intentAlarm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent103 = AbstractState.createActivityPendingIntent(context, 0, intentAlarm, 0);
        views.setOnClickPendingIntent(R.id.time, pendingIntent103);

        Intent intentCalendar = new Intent("android.intent.action.VIEW");
        intentCalendar.setComponent(new ComponentName("com.google.android.gmtCalendar", "com.android.gmtCalendar.LaunchActivity"));
        if (MemoryUtils.isIntentResolvable(context, intentCalendar)) {
            PendingIntent pendingIntent106 = AbstractState.createActivityPendingIntent(context, 0, intentCalendar, 0);
            views.setOnClickPendingIntent(R.id.date, pendingIntent106);
        }
    }

    /**
     * Builds the configuration-screen PendingIntent, picking the small or the big configuration
     * activity by provider id.
     */
    public final PendingIntent createConfigPendingIntent() {
        // Each call takes a new value from the shared static counter as the request code, so
        // PendingIntents from different calls are not merged. FLAG_UPDATE_CURRENT refreshes the
        // extras of a match.
        int target = ++WidgetController.sPendingIntentCounter;
        Class widgetProviderClass = (((WidgetLocation) presenterHolder.owner).providerId == 6) ? ClockSmallWidgetConfigurationActivity.class : ClockWidgetConfigurationActivity.class;
        Intent pendingIntent = createWidgetIntent(widgetProviderClass);

        return AbstractState.createActivityPendingIntent(context, target, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
