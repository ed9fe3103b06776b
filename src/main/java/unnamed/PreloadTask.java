/*
 * Drives the window's startup preload as a composite task. doStart marks the window's preload as
 * requested. The location arrives by geo detection (onGeoLocationDetected, then
 * onFirstLocationKnown2) or by selection (onLocationSelected), and both paths reach
 * startWithLocation. That method records locationId, adds and starts the landscape watcher, and
 * resolves the landscape id. onLocationKnown needs that locationId to show its icon and load its
 * weather. When the composite finishes, doFinish stops the launch-stuck timer. Unless the window's
 * preload task was cancelled or failed, or the window is already preloaded, it then builds the
 * window's controllers, connects the model's signals and brings the Android window up.
 */
package unnamed;

import java.util.HashMap;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.app.view.ads.PopupAdController;
import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.options.DebugOptions;
import yo.lib.mp.window.edit.EditLandscapeController;

public abstract class PreloadTask extends CompositeTask implements LocationCallback, ResultReceiver {
    /**
     * Never set in this class; getLaunchStuckTimer and getTimer throw while it is null. It is
     * restarted when the first location is known and stopped in doFinish.
     */
    public RsTimer launchStuckTimer;
    public boolean ready;
    public LandscapeLoadTask firstLandscapeTask;
    public UiAtlasLoadTask uiAtlasTask;
    /**
     * Set by startWithLocation; onLocationKnown throws if it is still null, so startWithLocation
     * must run first.
     */
    public String locationId;
    /**
     * Becomes true once startWithLocation has run.
     */
    public boolean started;
    public LandscapeContext landscapeContext;
    /**
     * Lets onLocationKnown run once; a second call is reported to crash logging and ignored.
     */
    public boolean locationKnown;
    /**
     * Made on first read by getMainLoadLandscapeTask, so read it through that method rather than
     * directly.
     */
    public ManualTask mainLoadLandscapeTask;
    /**
     * The landscape id for the final locationId after the location lookup and resolveLandscapeId,
     * set by startWithLocation.
     */
    public String resolvedLandscapeId;
    public LandscapeLoader landscapeLoader;
    /**
     * The GL side of the preload, made when the GL surface is created (TaskEventHandler2 kind 11):
     * the stage's tasks, the landscape watcher and the wait for the location selection, and then
     * the first landscape's loader (LocationPreloadAction kind 1).
     */
    public CompositeTask glPreloadTask;
    /** Done once the first location's landscape loader has joined glPreloadTask. */
    public ManualTask glWaitLocationSelection;
    /** What the preload hands on once the GL surface exists (see PreloadModel). */
    public final PreloadModel model = new PreloadModel();
    /** Runs with the model once TaskEventHandler2 kind 11 has filled it; may stay null. */
    public ScopeInitializer onModelReady;
    /** The "Load Landscape watcher"'s finish callback (set on it by TaskEventHandler2 kind 11). */
    public final FinishListener landscapeLoadFinishCallback = new LandscapeWatchFinishListener(this);
    public final YoWindowApp window;
    public final PageLoadFinishHandler onLocationChange;
    public final LocationEventHandler onLandscapeChange;
    public final LocationEventHandler onOptionsChange;

    /**
     * The constructor only stores the window and makes the three handlers that point back at this
     * task; the atlas lambda runs later, when the model's tutorialAtlas gets a value.
     */
    public PreloadTask(YoWindowApp yoWindowApp) {
        this.window = yoWindowApp;
        this.onLocationChange = new PageLoadFinishHandler(this);
        this.onLandscapeChange = new LocationEventHandler(this, 1);
        this.onOptionsChange = new LocationEventHandler(this, 0);
        // The loaded tutorial atlas goes to the window, where the tutorials take their drawables.
        this.model.tutorialAtlas.add((EventHandler5) atlas -> {
            // Only an AndroidWindow has a tickerHost, so other windows ignore the atlas. The cast
            // throws ClassCastException if the atlas is not a TickerDialogHost.
            if (yoWindowApp instanceof AndroidWindow) {
                ((AndroidWindow) yoWindowApp).tickerHost = (TickerDialogHost) atlas;
            }
        });
    }

    /**
     * The base class's finish runs first. The window's after-preload work then runs inline here
     * rather than being posted.
     */
    @Override
    public void doFinish(PendingResponse pendingResponse) {
        super.doFinish(pendingResponse);
        MpLoggerKt.p("PreloadTask.doFinish()");
        // The timer is stopped only for a started task, and getLaunchStuckTimer still throws if
        // launchStuckTimer was never set.
        if (isStarted()) {
            getLaunchStuckTimer().stop();
        }
        YoWindowApp window = this.window;
        // getClass() here only forces a NullPointerException if window is null; the later
        // getClass() calls on signal, onChange, jsonTreeNode and screenSwipeGuide serve the same
        // purpose.
        window.getClass();
        MpLoggerKt.p("YoWindow.afterPreload()");
        // The window's own preload task holds the cancel and error state that decide what follows;
        // if it is null, IllegalStateException is thrown.
        Task4 task = window.preloadTaskStart;
        if (task == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        if (YoWindowApp.logEnabled) {
            MpLoggerKt.p("YoWindow.onPreloadFinish()");
        }
        // A cancelled preload only logs, and no controller is created.
        if (task.isCancelled()) {
            if (YoWindowApp.logEnabled) {
                MpLoggerKt.p("YoWindow.onPreloadFinish(), cancelled");
            }
        } else if (!window.preloaded) {
            RsError error = task.getError();
            // With an error, the failure is logged, stored as a crash-log value and reported as an
            // exception, and the window is left without any of the controllers below.
            if (error != null) {
                MpLoggerKt.severe("Preload task finished with an error, error=" + error);
                CrashLog.setValue("error", String.valueOf(error));
                CrashlyticsReporter.logException(new IllegalStateException("Preload task finished with an error"));
                return;
            }
            // The window is built in a set order: the landscape editor, then the accelerometer
            // controller, whose listener is attached before listening is switched on, then the
            // native banner controller.
            window.hasLandscapeEditor = true;
            window.editLandscapeController = new EditLandscapeController(window);
            window.accelerometerController = new ItemStateController();
            window.getAccelerometerController().changeNotifier.addListener(window.accelerometerListener);
            // Listening follows the window's state, so a stopped window gets a controller that is
            // not listening yet.
            window.getAccelerometerController().setListening(!window.stopped);
            window.gameController = new NativeBannerController(window.getGlView(), 1);
            YoModel yoModel = YoModel.INSTANCE;
            // From here on, location-manager changes reach the window's onLocationManagerChange,
            // landscape-manager changes reach onLandscapeManagerChange, and option changes reach
            // optionsListener.
            Signal signal = yoModel.getLocationManager().changeSignal;
            signal.getClass();
            ReceiverCallback2 locationCallback = new ReceiverCallback2(1, window, YoWindowApp.class, "onLocationManagerChange", "onLocationManagerChange(Lrs/core/event/Event;)V", 0, 23);
            signal.connect(locationCallback);
            SignalDispatcher onChange = yoModel.getLandscapeManager().getOnChange();
            CallbackTask landscapeCallback = new CallbackTask(0, window, YoWindowApp.class, "onLandscapeManagerChange", "onLandscapeManagerChange()V", 0, 12);
            onChange.getClass();
            onChange.connect(landscapeCallback);
            yoModel.getOptions().changeSignal.addListener(window.optionsListener);
            ItemStateController accelerometerController = window.getAccelerometerController();
            JsonTreeNode jsonTreeNode = AppSettings.generalGroup;
            jsonTreeNode.getClass();
            AppSettings.screenSwipeGuide.getClass();
            // The accelerometer controller is made active only when ParallaxSetting.enabled is
            // true; otherwise it stays inactive.
            boolean parallaxEnabled = false;
            if (ParallaxSetting.enabled) {
                boolean debugLogged = AnalyticsAsserts.debugLogged;
                parallaxEnabled = true;
            }
            accelerometerController.setActive(parallaxEnabled);
            // A window that was stopped while its content ran has that content stopped before the
            // volume update and onCreateContent.
            if (window.stopped && window.contentStarted) {
                window.stopContent();
            }
            window.updateVolume();
            window.onCreateContent();
            CallbackScheduler glThreadController = window.getGlThreadController();
            SceneActionRunnable afterPreloadAction = new SceneActionRunnable(window, 7);
            ((DelayedCallbackQueue) glThreadController).cancelPost(afterPreloadAction);
            // Everything below assumes an AndroidWindow; any other YoWindowApp subclass throws
            // ClassCastException here.
            AndroidWindow androidWindow = (AndroidWindow) window;
            EngineLocator.current().checkThread();
            AndroidGlView pageView = (AndroidGlView) androidWindow.getGlView();
            boolean canSeeMap = androidWindow.firstLaunch;
            // The view's firstLaunch is brought in line with the window's value, and refresh runs
            // only when the two differ.
            if (pageView.firstLaunch != canSeeMap) {
                pageView.firstLaunch = canSeeMap;
                pageView.refresh();
            }
            // The header flag set while the window was not ready is taken over the same way.
            if (pageView.headerVisible != androidWindow.headerVisible) {
                pageView.headerVisible = androidWindow.headerVisible;
                pageView.refresh();
            }
            // In mode 2 the dream settings' brightness is applied to the dim controller.
            if (androidWindow.mode == 2) {
                float brightness = DreamSettings.instance.brightness;
                androidWindow.getDimController().setBrightness(brightness);
            }
            int limitedDaysCount = yoModel.getLicenseManager().getLimitedDaysCount();
            CallbackScheduler scheduler = androidWindow.getGlThreadController();
            ModeInvoker limitedDaysAction = new ModeInvoker(androidWindow, limitedDaysCount, 0);
            ((DelayedCallbackQueue) scheduler).cancelPost(limitedDaysAction);
            // From here on, license changes reach the window's licenseChangeListener.
            yoModel.getLicenseManager().onChange.addListener(androidWindow.licenseChangeListener);
            androidWindow.downloadWeatherOnEntrance();
            // A one-time upgrade for install version codes below 461. The flag change is passed to
            // invalidateOnChange as old and new value, the flag is set, and the digests are
            // discarded. Once the flag is true the block is skipped, so with code 400 it runs only
            // once.
            if (AppSettings.getInstallVersionCode() < 461) {
                boolean upgraded = AppSettings.photoLandscapesUpgradedForYoWindow24;
                if (!upgraded) {
                    jsonTreeNode.invalidateOnChange(Boolean.valueOf(upgraded), Boolean.TRUE);
                    AppSettings.photoLandscapesUpgradedForYoWindow24 = true;
                    AndroidWindow.discardDigests();
                }
            }
            // The same pattern for regions below 535. An install at 500 skips the photo upgrade
            // (500 is not below 461) but gets this one; an install at 400 gets both.
            if (AppSettings.getInstallVersionCode() < 535 && !AppSettings.regionsUpgradedForYoWindow27) {
                MpLoggerKt.p("Upgrading regions");
                boolean regionsUpgraded = AppSettings.regionsUpgradedForYoWindow27;
                jsonTreeNode.invalidateOnChange(Boolean.valueOf(regionsUpgraded), Boolean.TRUE);
                AppSettings.regionsUpgradedForYoWindow27 = true;
                AndroidWindow.discardDigests();
            }
            // In mode 1, unless debug options disable splash ads, the popup ad controller is made
            // once, kept on the window and started.
            if (androidWindow.mode == 1 && !DebugOptions.INSTANCE.isSplashAdsDisabled()) {
                PopupAdController popupAdController = androidWindow.popupAdController;
                if (popupAdController == null) {
                    popupAdController = new PopupAdController(androidWindow);
                    androidWindow.popupAdController = popupAdController;
                }
                popupAdController.start();
            }
            // After onWindowReady, a window that is not paused resumes its surface view. That
            // window must be open, or the check throws IllegalStateException.
            androidWindow.onWindowReady();
            if (!androidWindow.paused) {
                if (!androidWindow.windowOpen) {
                    ThrowHelpers.throwIllegalState("Check failed.");
                    return;
                }
                ((AndroidGlView) androidWindow.getGlView()).surfaceView.onResume();
            }
            if (MpLogger.INSTANCE.getRd()) {
                boolean logged = AnalyticsAsserts.debugLogged;
            }
        }
    }

    /**
     * super.doStart runs before the guard. The window mode is logged, and a second preload on the
     * same window is reported as an exception and returns without marking anything.
     */
    @Override
    public final void doStart() {
        super.doStart();
        if (YoWindowApp.logEnabled) {
            MathUtils.logIntSuffix(this.window.mode, "Window.preload(), role=");
        }
        YoWindowApp window = this.window;
        if (window.preloadRequested) {
            CrashlyticsReporter.logException(new RuntimeException("startPreload() started for the second time, skipped"));
            return;
        }
        window.preloadRequested = true;
    }

    /**
     * Returns the field or reports it as uninitialized; the throw null after that call keeps the
     * method from falling through.
     */
    public final LandscapeContext getLandscapeContext() {
        LandscapeContext landscapeContext = this.landscapeContext;
        if (landscapeContext != null) {
            return landscapeContext;
        }
        AppUtilsKt.throwUninitialized("landscapeContext");
        throw null;
    }

    public final PreloadModel getModel() {
        return this.model;
    }

    /** Where PromiseLambdaTask kind 15 keeps the loaded tutorial atlas (ResultReceiver). */
    @Override
    public final ObservableValue2<Object> getTarget() {
        return this.model.tutorialAtlas;
    }

    /**
     * Same as getLaunchStuckTimer, including the throw when the timer is unset.
     */
    public final RsTimer getTimer() {
        return getLaunchStuckTimer();
    }

    public final RsTimer getLaunchStuckTimer() {
        RsTimer rsTimer = this.launchStuckTimer;
        if (rsTimer != null) {
            return rsTimer;
        }
        AppUtilsKt.throwUninitialized("launchStuckTimer");
        throw null;
    }

    /**
     * The "Load Landscape watcher". The GL surface's setup (TaskEventHandler2 kind 11) can come
     * before the location is known (startWithLocation), so whichever reads it first makes it.
     */
    public final ManualTask getMainLoadLandscapeTask() {
        ManualTask task = this.mainLoadLandscapeTask;
        if (task == null) {
            task = new ManualTask();
            task.setName("Load Landscape watcher");
            task.setRestartAllowed(true);
            this.mainLoadLandscapeTask = task;
        }
        return task;
    }

    /**
     * Returns uiAtlasTask or reports it as uninitialized, in the same way as getLandscapeContext.
     */
    public final UiAtlasLoadTask getUiAtlasTask() {
        UiAtlasLoadTask task = this.uiAtlasTask;
        if (task != null) {
            return task;
        }
        AppUtilsKt.throwUninitialized("uiAtlasTask");
        throw null;
    }

    /**
     * Does nothing once the task has finished. Otherwise it shows the location's icon when the
     * wait screen has a location tracker, then loads the weather model for locationId with
     * LocationPreloadAction kind 1 as the callback.
     */
    public final void onLocationKnown() {

        if (this.isFinished()) {
            return;
        }
        // A repeat call is reported to crash logging and ignored, so the weather load never starts
        // twice.
        if (this.locationKnown) {
            CrashlyticsReporter instance = Registry.sharedInstance;
            CrashlyticsReporter.logException(new RuntimeException("glOnLocationKnown() is already called"));
            return;
        }
        this.locationKnown = true;
        YoWindowApp yoWindowApp = this.window;
        LoadingPage loadingView = yoWindowApp.getGlView().getWaitScreenController().widget.locationTracker;
        if (loadingView != null) {
            String str = this.locationId;
            if (str == null) {
                AppUtilsKt.throwUninitialized("locationId");
                throw null;
            }
            loadingView.loadIcon(str);
        }
        WeatherModel weatherModel = yoWindowApp.getGlView().model.location;
        String str2 = this.locationId;
        if (str2 != null) {
            weatherModel.load(str2, new LocationPreloadAction(this, 1));
        } else {
            AppUtilsKt.throwUninitialized("locationId");
            throw null;
        }
    }

    /**
     * Handles the first known location, which may be null. It restarts the launch-stuck timer if
     * it is idle and the window is not stopped. It then registers and applies the location, sends
     * four analytics events and continues with "#home".
     */
    public final void onFirstLocationKnown2(LocationInfo locationInfo) {
        if (this.isFinished()) {
            return;
        }
        if (!getLaunchStuckTimer().running && !this.window.stopped) {
            MpLoggerKt.p("launchStuckTimer.start(), onFirstLocationKnown()");
            getLaunchStuckTimer().restart();
        }
        LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();
        // A null info is logged as "info=null" but is still passed to registerLocation.
        MpLoggerKt.p("onFirstLocationKnown(), " + (locationInfo == null ? "info=null" : CommonHelpers.concat4("location: ", locationInfo.getName(), ", id=", locationInfo.getId())));
        locationManager.registerLocation(locationInfo);
        locationManager.apply();
        // Each analytics event is sent only when AnalyticsHolder.analytics is set; otherwise it is
        // skipped without error.
        RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
        if (analytics != null) {
            analytics.logEvent("on_first_location_known", null);
        }
        LocationManager2.ensureInitialized();
        // The event is geo_location_found when the manager's geo location has an id, else
        // geo_location_not_found; the "found" parameter below repeats that test.
        String str = locationManager.geoLocationInfo.locationId != null ? "geo_location_found" : "geo_location_not_found";
        RsFirebaseAnalytics analytics1 = AnalyticsHolder.analytics;
        if (analytics1 != null) {
            analytics1.logEvent(str, null);
        }
        HashMap parameters = new HashMap();
        LocationManager2.ensureInitialized();
        parameters.put("found", TextFormat.ofBoolean(locationManager.geoLocationInfo.locationId != null));
        RsFirebaseAnalytics analytics2 = AnalyticsHolder.analytics;
        if (analytics2 != null) {
            analytics2.logEvent("geo_location_result", parameters);
        }
        HashMap parameters2 = new HashMap();
        parameters2.put("result", TextFormat.ofBoolean(locationManager.isGeoLocationEnabled()));
        RsFirebaseAnalytics analytics3 = AnalyticsHolder.analytics;
        if (analytics3 != null) {
            analytics3.logEvent("geo_location_enabled", parameters2);
        }
        // The call always uses "#home", not the id of the location just registered.
        startWithLocation("#home");
    }

    /** Geo detection has finished (LocationEventHandler kind 0): the first location is known. */
    @Override
    public final void onGeoLocationDetected(LocationInfo info) {
        onFirstLocationKnown2(info);
    }

    /** A location's info has loaded and it is selected (LocationEventHandler kind 1). */
    @Override
    public final void onLocationSelected(String locationId) {
        startWithLocation(locationId);
    }

    /**
     * Must run on the engine thread. It records the id, may switch to "#home" after a long
     * absence, starts the landscape watcher, and resolves the landscape for the final locationId.
     */
    public final void startWithLocation(String str) {
        EngineLocator.current().checkThread();
        this.locationId = str;
        int version = SessionPrefs.version;
        String destroyTimestamp = GarbageMonitor.getString("appDestroyTimestamp");
        // A missing stored timestamp is replaced so that parseDateTime gets a non-null argument.
        if (destroyTimestamp == null) {
            destroyTimestamp = "";
        }
        long destroyTime = Clock2.parseDateTime(destroyTimestamp);
        // If the app was destroyed more than 120000 ms (two minutes) ago, the requested id is
        // selected and applied in the location manager, but the preload goes on with "#home". For
        // example, called with id X three minutes after destroy: X is selected and locationId
        // becomes "#home". A parsed time of 0 skips this.
        if (destroyTime != 0 && Clock2.getCurrentTime() - destroyTime > 120000L) {
            this.locationId = "#home";
            YoModel yoModel = YoModel.INSTANCE;
            yoModel.getLocationManager().selectLocation(str, true);
            yoModel.getLocationManager().apply();
        }
        this.started = true;
        // The watcher is made once (getMainLoadLandscapeTask): the GL surface's setup
        // (TaskEventHandler2 kind 11) may already have put it into glPreloadTask and started it.
        add(getMainLoadLandscapeTask());
        getMainLoadLandscapeTask().startOrContinue();
        LandscapeManager landscapeManager = YoModel.INSTANCE.getLandscapeManager();
        // The lookup uses the final locationId, so after the switch above it finds the home
        // location's landscape.
        String findLandscapeIdForLocationId = landscapeManager.findLandscapeIdForLocationId(this.locationId);
        // For "#random", the random controller's seeCurrent runs before the id is resolved.
        if (AppUtilsKt.equalsNullSafe(findLandscapeIdForLocationId, "#random")) {
            landscapeManager.getRandomController().seeCurrent();
        }
        String resolvedId = landscapeManager.resolveLandscapeId(findLandscapeIdForLocationId);
        this.resolvedLandscapeId = resolvedId;
        YoWindowApp window = this.window;
        // Only an open window has LocationPreloadAction kind 0 passed to the GL thread queue's
        // cancelPost.
        if (window.windowOpen) {
            CallbackScheduler v = window.getGlThreadController();
            LocationPreloadAction cb = new LocationPreloadAction(this, 0);
            ((DelayedCallbackQueue) v).cancelPost(cb);
        }
    }
}
