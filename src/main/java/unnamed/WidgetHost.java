/*
 * Keeps one controller per home-screen widget id in a sparse array, and builds, refreshes and
 * looks up those controllers. Creation and configuration both go through the shared model's widget
 * infos: a widget's info is found or added, its location id is resolved, and a controller is made
 * only when location info for that id is cached. Each new controller is stored, the refresh
 * broadcast receiver is registered once, and emptyListener is dispatched with the widget id.
 * Configuration also saves the options and the widget infos, and asks the other live controllers
 * to update.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.IntentFilter;
import android.util.SparseArray;

import rs.core.MpLoggerKt;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.YoModel;

public final class WidgetHost {
    public final Context context;
    /**
     * Dispatched with the widget id each time a controller is added to widgetControllers.
     */
    public final Signal emptyListener;
    public boolean receiverRegistered;
    /** Set once the start of the host has restored the widgets it had. */
    public boolean isRestored;
    /**
     * Controllers keyed by widget id; an existing key blocks a second creation for that id.
     */
    public final SparseArray<WidgetController> widgetControllers;
    /**
     * Created and registered once by registerRefreshReceiver; it stays null until the first
     * controller is added.
     */
    public AppBroadcastReceiver widgetReceiver;

    public WidgetHost(Context context) {
        this.context = context;
        this.emptyListener = new Signal(false);
        this.widgetControllers = new SparseArray<>();
    }

    /**
     * The host's set of widgets changed (a widget was deleted). The host keeps no store of its
     * own: what persists is the widgets' infos, which the caller marks dirty right after.
     */
    public final void save() {
    }

    /**
     * Returns the new controller, or null when the provider id is -1, a controller already exists,
     * or the location info is not cached yet. This path does not call start() on the controller.
     */
    public final WidgetController onWidgetCreate(YoWindowApplication application, int providerId, int widgetId) {
        if (DebugLog.enabled) {
            MathUtils.logIntSuffix(widgetId, "widgetCreated(), widgetId=");
        }
        if (providerId == -1) {
            DebugLog.log("WidgetHost.widgetCreated(), providerId is -1, skipped");
            return null;
        }
        SparseArray<WidgetController> controllers = this.widgetControllers;
        if (controllers.get(widgetId) != null) {
            DebugLog.log("WidgetHost.widgetCreated(), widgetController already exists, widgetId=" + widgetId + ", skipped");
            return null;
        }
        HostModel model = AuthorLandscapeState.getModel();
        WidgetInfos widgetModel = (WidgetInfos) model.widgetInfos;
        WidgetLocation widgetInfo = widgetModel.findById(widgetId);
        // A widget with no stored info is added pointing at the home location, so the lookup below
        // resolves "#home".
        if (widgetInfo == null) {
            widgetInfo = new WidgetLocation(widgetId, providerId, "#home");
            widgetModel.add(widgetInfo);
        }
        String resolvedId = ((LocationManager) model.locationManager).resolveId(widgetInfo.locationId);
        // Without cached location info no controller is built. A download is queued for a non-null
        // id, and since nothing is stored, a later call for this widget id is not blocked.
        if (LocationInfoCache.get(resolvedId) == null) {
            LogUtil.logWithKey("resolvedId", resolvedId, "WidgetHost.widgetCreated(), locationInfo missing, skipped, download LoctaionInfo");
            if (resolvedId != null) {
                LocationDownloader.enqueueLocationDownload(resolvedId, "WidgetHost");
            }
            return null;
        }
        WidgetController controller = createWidgetController(application, providerId, widgetInfo);
        controllers.put(widgetId, controller);
        registerRefreshReceiver();
        // Listeners hear of the new widget only after it is stored and the receiver is registered.
        emptyListener.dispatch(widgetId);
        return controller;
    }

    public final void onWidgetConfigFinish(String locationId, int providerId, int widgetId, boolean flag) {
        if (DebugLog.enabled) {
            MpLoggerKt.p("onWidgetConfigFinish(), widgetId=" + widgetId + ", providerId=" + providerId);
        }
        // A location id that normalizes to an empty string is rejected before any state changes.
        if ("".equals(TextUtil.normalize(locationId))) {
            Checks.invalid("locationId is an empty string");
            return;
        }
        HostModel model = AuthorLandscapeState.getModel();
        WidgetInfos widgetModel = (WidgetInfos) model.widgetInfos;
        WidgetLocation widgetInfo = widgetModel.findById(widgetId);
        if (widgetInfo == null) {
            widgetInfo = new WidgetLocation(widgetId, providerId, locationId);
            widgetModel.add(widgetInfo);
        }
        // The location and the controls flag overwrite any existing info; the options and widget
        // infos are then applied so the change is saved.
        widgetInfo.locationId = locationId;
        widgetInfo.showControls = flag;
        YoModel.INSTANCE.getOptions().apply();
        widgetModel.isDirty = true;
        widgetModel.apply();
        SparseArray<WidgetController> controllers = this.widgetControllers;
        int size = controllers.size();
        // Every other live controller is asked to update. A null entry ends the whole method,
        // which skips this widget's own update or creation.
        for (int i = 0; i < size; i++) {
            int key = controllers.keyAt(i);
            if (key != widgetId) {
                WidgetController controller = controllers.get(key);
                if (controller == null) {
                    Checks.nullValue("Required value was null.");
                    return;
                }
                if (!controller.disposed) {
                    controller.requestUpdate();
                }
            }
        }
        WidgetController existing = controllers.get(widgetId);
        // A controller that already exists for this widget only needs an update to pick up its new
        // settings.
        if (existing != null) {
            existing.requestUpdate();
            return;
        }
        String resolvedId = ((LocationManager) model.locationManager).resolveId(locationId);
        // Unlike onWidgetCreate, missing location info here queues no download. Both ids are
        // logged with an exception, and the widget gets no controller.
        if (LocationInfoCache.get(resolvedId) == null) {
            CrashLog.setString("locationId", locationId);
            CrashLog.setString("resolvedId", resolvedId);
            CrashlyticsReporter.logException(new IllegalStateException("locationInfo missing"));
            return;
        }
        // The controller is built with the application context held by RsSystemContext, so this
        // step needs that context to be initialized; otherwise only a report is made.
        RsSystemContext systemContext = RsSystemContext.instance;
        if (systemContext != null) {
            WidgetController controller = createWidgetController((YoWindowApplication) systemContext.context, providerId, widgetInfo);
            if (controller == null) {
                return;
            }
            controllers.put(widgetId, controller);
            registerRefreshReceiver();
            emptyListener.dispatch(widgetId);
            // The controller is started here, after it has been stored and announced.
            controller.start();
            return;
        }
        DebugLog.report("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
    }

    /**
     * The end of a widget's configuration screen (WidgetConfigActivity). The widget settings'
     * preset (WidgetSettingsActivity's widget id -100) is no placed widget: its look, already in
     * the widget infos, is saved and the widgets shown take it. A placed widget is configured
     * (onWidgetConfigFinish).
     */
    public final void onWidgetConfigFinish2(String locationId, int providerId, int widgetId, boolean showControls) {
        // getAppWidgetInfo returns null when the id is not bound to a widget provider. Such an id
        // gets no controller of its own: the infos are applied, and onContextDispose refreshes the
        // live controllers.
        if (AppWidgetManager.getInstance(this.context).getAppWidgetInfo(widgetId) == null) {
            WidgetInfos widgetModel = (WidgetInfos) AuthorLandscapeState.getModel().widgetInfos;
            widgetModel.isDirty = true;
            widgetModel.apply();
            onContextDispose();
            return;
        }
        onWidgetConfigFinish(locationId, providerId, widgetId, showControls);
    }

    public final WidgetController getWidgetController(int widgetId) {
        return widgetControllers.get(widgetId);
    }

    public final WidgetController getController(int widgetId) {
        return getWidgetController(widgetId);
    }

    /**
     * Asks each non-disposed controller to update, in ascending widget id order; a null entry
     * stops the loop.
     */
    public final void onContextDispose() {
        SparseArray<WidgetController> controllers = this.widgetControllers;
        int size = controllers.size();
        for (int i = 0; i < size; i++) {
            WidgetController controller = controllers.get(controllers.keyAt(i));
            if (controller == null) {
                Checks.nullValue("Required value was null.");
                break;
            }
            if (!controller.disposed) {
                controller.requestUpdate();
            }
        }
    }

    /**
     * Returns the first controller, by ascending widget id, whose location is "#home". It returns
     * null when there is none, or when a null entry ends the scan first.
     */
    public final WidgetController findHomeController() {
        SparseArray<WidgetController> controllers = this.widgetControllers;
        int size = controllers.size();
        for (int i = 0; i < size; i++) {
            WidgetController controller = controllers.get(controllers.keyAt(i));
            if (controller == null) {
                Checks.nullValue("Required value was null.");
                break;
            }
            if ("#home".equals(controller.locationHolder.locationId)) {
                return controller;
            }
        }
        return null;
    }

    public final void registerRefreshReceiver() {
        // The null check means repeated calls register the receiver only once, and later
        // controllers reuse it.
        if (this.widgetReceiver == null) {
            this.widgetReceiver = new AppBroadcastReceiver(this, 6);
            IntentFilter filter = new IntentFilter("yo.widget.ACTION_REFRESH");
            AppBroadcastReceiver receiver = this.widgetReceiver;
            ReceiverCompat.registerReceiver(context, receiver, filter, 2);
            if (DebugLog.enabled) {
                MpLoggerKt.p("WidgetHost", "registerReceiver: receiver registered");
            }
        }
    }

    /**
     * Provider ids 1 to 6 map to controller types; 1 and 2 (the weather widgets, whose base sizes
     * itself by the mini widget dimensions) share one, as do 5 and 6. Any other id is reported and
     * yields null.
     */
    public static WidgetController createWidgetController(Context context, int i, WidgetLocation widgetInfo) {
        // Example: provider 3 passes the checks for 1 and 2, fails i != 3 and gets a
        // ForecastWidgetController2. Provider 7 falls through to the report and returns null.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if ((i == 5) || (i == 6)) {
                            return new ClockWidgetController2(context, widgetInfo);
                        }
                        DebugLog.report("Unexpected widget provider id: " + i);
                        return null;
                    }
                    return new InspectorWidgetController(context, widgetInfo);
                }
                return new ForecastWidgetController2(context, widgetInfo);
            }
            return new NanoWidgetController(context, widgetInfo);
        }
        return new NanoWidgetController(context, widgetInfo);
    }
}
