package unnamed;

import java.util.HashSet;

import rs.core.MpLoggerKt;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.landscape.LandscapeFileRepository;
import yo.lib.mp.model.landscape.saf.LandscapeSafRepository;
import yo.lib.mp.model.storage.YoStorage;

/**
 * Process-wide holder for host controllers, load state and readiness flags; every member is
 * static, and INSTANCE carries no state of its own.
 */
public final class AuthorLandscapeState {
    public static int mainCount;
    public static int subCount;
    public static UiController uiController;
    public static SettingsController settingsController;
    public static ScreenManager screenManager;
    public static AlarmController alarmController;
    public static OngoingNotificationController ongoingNotificationController;
    public static LocaleController localeController;
    public static boolean isInitialized;
    /**
     * Cleared when an app update attempt fails.
     */
    public static boolean updateInProgress;
    public static long startTime;
    public static AuthorLandscapeState lastInstance;
    public static boolean isPaused;
    public static boolean isLoaded;
    public static PermissionController permissionController;
    public static Registry registry;
    public static RuntimeException lastError;
    public static YoWindowApplication application;
    public static HostModel model;
    public static HostLoadTask loadTask;
    public static String landscapeId;
    public static ValueHolder valueHolder;
    public static ActivityStateTracker activityStateTracker;
    public static MediaSessionController mediaSessionController;
    public static FeatureController featureController;
    public static boolean isReady;
    public static int activeCount;
    public static boolean isStarted;
    public static long lastTimestamp;
    public static WeatherController widgetSelectionController;
    public static RainNotificationController rainNotificationController;
    public static LeapNotificationController temperatureLeapNotificationController;
    /**
     * The geolocation service last used, to notice when the provider changes.
     */
    public static String geoLocationServiceId;
    public static RsTimer hostTimer;
    /** Set by the application at start: the state itself, its analytics, crash reporter, config
     * store and the task that follows the activity state, and whether the app is enabled. */
    public static AuthorLandscapeState current;
    public static RsFirebaseAnalytics analytics;
    public static CrashlyticsReporter crashlytics;
    public static ConfigStore configStore;
    public static TaggedDispatcher actionTask;
    public static boolean isEnabled;
    public static final AuthorLandscapeState INSTANCE = new AuthorLandscapeState();
    public static final ObservableFlag appStarted;
    public static final ObservableFlag uiReady;
    public static final ObservableFlag landscapeLoaded;
    public static final ObservableFlag weatherLoaded;
    public static final ConnectivityReceiver connectivityReceiver;
    public static final HostCallback hostCallback;
    public static final LazyValue uiState;
    public static final HashSet<VisibilityListener2> listeners;
    public static final ListenerHolder listenerHolder;
    public static final Platform taskQueue;
    public static final LazyValueSupplier valueSupplier;
    /**
     * Host events: the day, time and home location of the host model changed, and the date and
     * settings that the widgets follow. The host's watchers dispatch them.
     */
    public static final Signal onDayChange = new Signal(false);
    public static final Signal onTimeChange = new Signal(false);
    public static final Signal onLocationChange = new Signal(false);
    public static final Signal onDateChange = new Signal(false);
    public static final Signal onSettingsChange = new Signal(false);
    /** Dispatched when the host itself changes; the weather download works controller listens. */
    public static final Signal changeSignal = new Signal(false);
    /** The live wallpaper engines' shared state changes. */
    public static final Signal stateB = new Signal(false);
    public static final Signal stateC = new Signal(false);
    /** Widget controllers that follow host updates and host changes. */
    public static final HashSet<Object> updateListeners = new HashSet<>();
    public static final HashSet<Object> changeObservers = new HashSet<>();
    /** Set by the host at start. */
    public static ApplicationBackgroundMonitor applicationBackgroundMonitor;
    public static ConfigStore ongoingNotifications;
    public static OngoingNotificationController notificationStarter;
    public static WeatherDownloadScheduler weatherDownloadWorksController;
    public static FilePurgeManager filesPurgeController;
    /** The debug logger of the weather download works; null leaves their log off. */
    public static DebugLog logger;
    /** Set by the host at load: the session and usage records, the home location watcher and
     * the options listeners (options changed: onSettingsChange; options saved: the widgets). */
    public static SessionTracker sessionTracker;
    public static HomeWeatherWatcher homeWeatherWatcher;
    public static UsageMonitor usageMonitor;
    public static final HostOptionsListener optionsListener = new HostOptionsListener(0);
    public static final HostOptionsListener optionsSaveListener = new HostOptionsListener(1);
    /** Told by the application when the system night mode switches. */
    public static final NightModeObserver nightModeObserver = new NightModeObserver();

    static {
        LazyValueSupplier factory1 = new LazyValueSupplier(18);
        new LazyValue(factory1);
        LazyValueSupplier factory2 = new LazyValueSupplier(19);
        new LazyValue(factory2);
        appStarted = new ObservableFlag(false);
        uiReady = new ObservableFlag(false);
        landscapeLoaded = new ObservableFlag(false);
        weatherLoaded = new ObservableFlag(false);
        connectivityReceiver = new ConnectivityReceiver(1);
        hostCallback = new HostCallback(27);
        LazyValueSupplier uiStateSupplier = new LazyValueSupplier(16);
        uiState = new LazyValue(uiStateSupplier);
        listeners = new HashSet<>();
        listenerHolder = new ListenerHolder(true);
        taskQueue = new HostReadiness();
        valueSupplier = new LazyValueSupplier(17);
    }

    /**
     * Throws when the field has not been assigned yet, so callers never receive null;
     * getApplication, getModel and getWidgetSelectionController follow the same rule.
     */
    public static AlarmController getAlarmController() {
        AlarmController alarmController2 = alarmController;
        if (alarmController2 == null) {
            AppUtilsKt.throwUninitialized("alarmController");
            throw null;
        }
        return alarmController2;
    }

    /** The alarm state that the AlarmService reads and sets: the alarm controller. */
    public static AlarmController getAlarmState() {
        return getAlarmController();
    }

    public static android.content.Context getContext() {
        return getApplication();
    }

    public static YoWindowApplication getApplication() {
        YoWindowApplication yoWindowApplication = application;
        if (yoWindowApplication == null) {
            AppUtilsKt.throwUninitialized("application");
            throw null;
        }
        return yoWindowApplication;
    }

    public static HostModel getModel() {
        HostModel hostModel = model;
        if (hostModel == null) {
            AppUtilsKt.throwUninitialized("model");
            throw null;
        }
        return hostModel;
    }

    public static WidgetHost getUiState() {
        return (WidgetHost) uiState.getValue();
    }

    public static WidgetHost getWidgetHost() {
        return getUiState();
    }

    /** The location selection: the host's location manager (its selectedId is the one on screen). */
    public static AppLocationManager getSelection() {
        return getModel().locationManager;
    }

    public static HostModel getHostModel() {
        return getModel();
    }

    /** The host model under the names its other callers use. */
    public static HostModel getInstance() {
        return getModel();
    }

    public static HostModel get() {
        return getModel();
    }

    public static HostModel getHost() {
        return getModel();
    }

    public static HostModel getComponents() {
        return getModel();
    }

    public static WeatherController getWidgetSelectionController() {
        WeatherController weatherController = widgetSelectionController;
        if (weatherController == null) {
            AppUtilsKt.throwUninitialized("widgetSelectionController");
            throw null;
        }
        return weatherController;
    }

    /**
     * File storage is the default; the SAF repository replaces it only when landscape storage has
     * been initialized, and the log names whichever one won.
     */
    public static void initLandscapeRepo() {
        YoModel.INSTANCE.getLandscapeManager().setDiskRepo(new LandscapeFileRepository());
        String repoType = "FILES";
        if (YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE).isInitialized()) {
            YoModel.INSTANCE.getLandscapeManager().setDiskRepo(new LandscapeSafRepository());
            repoType = "SAF";
        }
        MpLoggerKt.p("AuthorLandscape", "landscape disk repo set to " + repoType);
    }

    /**
     * False both before any load task exists and while one is still running.
     */
    public static boolean isLoadFinished() {
        Task4 task = loadTask;
        return task != null && task.isFinished();
    }

    /**
     * Any nonzero count, including a negative one, reads as in progress.
     */
    public static boolean isInProgress() {
        return activeCount != 0;
    }

    /**
     * A listener that is null fails here through getClass rather than passing silently through the
     * set.
     */
    public static void removeListener(VisibilityListener2 listener) {
        listener.getClass();
        listeners.remove(listener);
    }

    /**
     * Starts the load task on first use and runs the action once it has finished.
     */
    public static HostLoadTask runOnFinish(Task2 action) {
        return runWhenFinished(action);
    }

    /**
     * Starts the host load task on first use and returns it.
     */
    public static HostLoadTask initialize() {
        // Must run on the expected thread, because the lazy creation of loadTask below has no
        // lock.
        CommonUtils.checkThread();
        HostLoadTask task = loadTask;
        // Only the first caller creates and starts the task; later callers reuse it, so it starts
        // at most once per process.
        if (task == null) {
            task = new HostLoadTask();
            loadTask = task;
            model = new HostModel(task.sequence);
            task.onFinishCallback = new HostCallback(0);
            task.start();
        }
        return task;
    }

    public static HostLoadTask loadModel() {
        return initialize();
    }

    public static boolean isHostModelLoaded() {
        return isLoadFinished();
    }

    /**
     * Runs the action once the host has loaded.
     */
    public static void enqueue(Task2 action) {
        runWhenFinished(action);
    }

    public static void removeOnUpdate(Object listener) {
        updateListeners.remove(listener);
    }

    public static void removeChangeObserver(Object observer) {
        changeObservers.remove(observer);
    }

    public static HostLoadTask runWhenFinished(Task2 action) {
        HostLoadTask task = initialize();
        // If the task has already finished, the action runs at once and synchronously; otherwise
        // it is queued on the finish signal.
        if (task.isFinished()) {
            action.run();
            return task;
        }
        Signal onFinishSignal = task.onFinishSignal;
        RunnableLambda listener = new RunnableLambda(action, 0);
        onFinishSignal.getClass();
        onFinishSignal.addListener(listener);
        return task;
    }
}
