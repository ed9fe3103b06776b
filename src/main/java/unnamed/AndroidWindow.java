package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.Set;

import rs.core.MpLoggerKt;

import yo.app.WindowNativeUi;
import yo.app.view.ads.AndroidNativePopupAdController;
import yo.app.view.ads.PopupAdController;
import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.LicenseManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.moment.MomentController;
import yo.lib.mp.model.options.AdsSettings;
import yo.lib.mp.model.options.DebugOptions;
import yo.lib.mp.window.edit.EditLandscapeController;

/**
 * Base window for Android that owns the view, the hosting fragment, the popup ad controllers and
 * the engine teardown; subclasses supply permission handling and the ready hook.
 */
public abstract class AndroidWindow extends YoWindowApp {
    public final Context context;
    public final View view;
    /**
     * Throws instead of returning null, so every caller below relies on the fragment having been
     * assigned before the window is used.
     */
    public final Fragment requireFragment() {
        Fragment fragment = this.fragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        }
        return fragment;
    }
    public Fragment fragment;
    /** Set once the window is created (its preload task made); dispose does nothing before that. */
    public boolean created;
    /** When set, dispose touches the sound manager once more on the way out. */
    public boolean needsQuit;
    /** The window's view touches (a TouchEvent each), for guides that restart their countdown on a touch (LaunchTimerTask). */
    public final Signal sessionSignal = new Signal(false);
    /** The window's key presses (a key code, as a Number), likewise (LaunchTimerTask). */
    public final Signal stateSignal = new Signal(false);

    /** The window's fragment, under the names its callers use. */
    public final Fragment getFragment() {
        return requireFragment();
    }

    /** A landscape was saved while the landscape storage is not set up: asks the user for a storage folder. */
    public final void onLandscapeStorageRequired() {
        MainFragment mainFragment = (MainFragment) requireFragment();
        new StoragePermissionWizard(mainFragment, mainFragment.activityResultController).start(LandscapeSaveMode.SAVE_LANDSCAPE);
    }

    public final void requestLandscapeStorage() {
        onLandscapeStorageRequired();
    }

    public final void initLandscapeStorage() {
        onLandscapeStorageRequired();
    }

    /** Opens the location search over the window's main fragment (a plain open, not from help). */
    public final void openLocationSearch() {
        ((MainFragment) requireFragment()).openLocationSearch(false);
    }

    public final Fragment getMainFragment() {
        return requireFragment();
    }

    public final Fragment getRootFragment() {
        return requireFragment();
    }

    public final Fragment R() {
        return requireFragment();
    }

    /** The activity of the window's fragment, as a context for dialogs. */
    public final Context getActivityContext() {
        return requireActivity2();
    }

    public final View getView() {
        return this.view;
    }

    /** A kept resume time, or -1 when none is kept. */
    public long lastResumeTime = -1L;

    /** After a resume, the weather is refreshed as on entrance. */
    public final void afterResume() {
        downloadWeatherOnEntrance();
    }
    public final ActionDispatcher taskDispatcher;
    /** What redraws the window's content when its render settings change: the window itself (refresh()). */
    public final AndroidWindow presenter = this;
    /** The same, as the TV window refreshes after its bottom inset changes. */
    public final AndroidWindow panel = this;
    public final ActionDispatcher finishDispatcher;
    public ViewGroup container;
    public final UiActionTask licenseChangeListener;
    public final EventRouter momentListener;
    public PopupAdController popupAdController;
    public boolean popupShowing;
    public long trialCheckTimestamp;
    public boolean firstLaunch;
    /**
     * Whether the TV root shows its header (ToggleController.setHeaderVisible): stored even while
     * the window is not ready; the GL view takes it over (AndroidGlView.headerVisible) once it is.
     */
    public boolean headerVisible;
    /** The tutorial texture atlas ("ui/tutorial"), once the preload has loaded it. */
    public TickerDialogHost tickerHost;
    /** The daydream's dimmer (made on first use; PreloadTask role 2 sets its brightness). */
    private DimController dimController;

    public final DimController getDimController() {
        if (dimController == null) {
            dimController = new DimController(this);
        }
        return dimController;
    }

    public AndroidWindow(String str, Context context, View view) {
        super(str);
        this.context = context;
        this.view = view;
        this.taskDispatcher = new ActionDispatcher(false);
        this.finishDispatcher = new ActionDispatcher(false);
        // -1 marks "no trial check recorded yet"; downloadWeatherOnEntrance only acts while it is
        // still -1.
        this.trialCheckTimestamp = -1;
        this.firstLaunch = true;
        this.nativeUi = new WindowNativeUi(this);
        this.intentParser = new ActivityIntentParser();
        this.licenseChangeListener = new UiActionTask(this, 6);
        this.momentListener = new EventRouter(0);
    }

    /**
     * Blanks the digest of every cached location and marks it dirty, then empties the cache, so
     * each digest is rebuilt on next use.
     */
    public static void discardDigests() {
        MpLoggerKt.log("YoWindow.discardDigestsForAllLocations()...");
        for (Map.Entry entry : (Set<? extends Map.Entry>) LocationInfoCache.cache.entrySet()) {
            Location4 location = ((LocationInfo) entry.getValue()).getLocation();
            MpLoggerKt.log("digest discarded: " + location.getId() + ", " + location.getName());
            // Fails unless called on the location's owning thread, since the digest and dirty
            // fields are written directly.
            location.assertThread();
            location.digest = "";
            location.dirty = true;
        }
        LocationInfoCache.clear();
    }

    public static boolean isPsiDisplayTimeoutExpired() {
        long currentTime = Clock2.getCurrentTime();
        long longParameter = YoModel.INSTANCE.getRemoteConfig().getLongParameter("psi_display_timeout_sec");
        long j = AdsSettings.INSTANCE.getPsiDisplayTimestamp();
        // Expired when no display time was ever stored, or when more than the configured seconds
        // have passed since it; e.g. timeout 60 s and last display 61 000 ms ago gives (61000 -
        // 60000) / 1000 = 1 > 0, so true.
        if (Clock2.isNullTime(j) || (currentTime - (longParameter * 1000 + j)) / 1000.0f > 0) {
            return true;
        }
        return false;
    }

    public final void createPreloadTask() {
        MpLoggerKt.log("AndroidWindow.doCreate(), before create preload task");
        PreloadTask preloadTask = new WindowPreloadTask(this);
        preloadTask.onModelReady = new PreloadCallback(9);
        preloadTaskStart = preloadTask;
        this.created = true;
    }

    /**
     * Refreshes current weather and forecast separately when each is older than its remote
     * timeout; a timeout of -1 turns that refresh off.
     */
    public final void downloadWeatherOnEntrance() {
        if (trialCheckTimestamp != -1) {
            return;
        }
        YoModel model = YoModel.INSTANCE;
        long weatherDownloadOnUserEntranceTimeoutMs = model.getRemoteConfig().getWeatherDownloadOnUserEntranceTimeoutMs("current");
        if (weatherDownloadOnUserEntranceTimeoutMs != -1) {
            CurrentWeatherRepository currentWeather = getEngine().creature.weatherModel.sunMoonHandler.current;
            long currentTimeMillis = Clock2.getCurrentTime();
            long lastUpdate = currentWeather.lastUpdate;
            // A null last-update time skips the reload, so this only refreshes data that was
            // loaded at least once.
            if (!Clock2.isNullTime(lastUpdate) && weatherDownloadOnUserEntranceTimeoutMs < currentTimeMillis - lastUpdate) {
                // 300000 ms is passed as the load task's time value, that is five minutes.
                currentWeather.buildRecordList(300000, false, false).start();
            }
        }
        long weatherDownloadOnUserEntranceTimeoutMs2 = model.getRemoteConfig().getWeatherDownloadOnUserEntranceTimeoutMs("forecast");
        if (weatherDownloadOnUserEntranceTimeoutMs2 != -1) {
            WeatherForecast forecast = getEngine().creature.weatherModel.sunMoonHandler.forecast;
            long currentTimeMillis2 = Clock2.getCurrentTime();
            long lastModified = forecast.lastModified;
            if (!Clock2.isNullTime(lastModified) && weatherDownloadOnUserEntranceTimeoutMs2 < currentTimeMillis2 - lastModified) {
                forecast.createLoadTasks(300000, false, false).start();
            }
        }
    }

    public final FragmentActivity requireActivity2() {
        Fragment fragment = requireFragment();
        FragmentActivity activity = fragment.requireActivity();
        return activity;
    }

    public ViewGroup createContainer() {
        return null;
    }

    /**
     * Answers cb with whether the back action was consumed; a resolved pending landscape check
     * answers true at once and skips the rest.
     */
    public final void handleBackAction(ScopeInitializer cb) {
        EngineLocator.main().checkThread();
        if (hasLandscapeEditor) {
            NativeBannerController pendingCheck = this.getGameController();
            EngineLocator.main().checkThread();
            HudScreenBase screen = (HudScreenBase) pendingCheck.host;
            boolean pendingCheckResolved;
            // While the renderer is not ready the check counts as unresolved and no task is posted
            // to the render thread.
            if (!((MainHudScreen) screen).surface.renderer.hasGlContext) {
                pendingCheckResolved = false;
            } else {
                CallbackScheduler action = screen.getRenderDelegate();
                GameBackCheck checkTask = new GameBackCheck(pendingCheck);
                action.cancelPost(checkTask);
                pendingCheckResolved = checkTask.resolved;
            }
            if (pendingCheckResolved) {
                cb.invoke(Boolean.TRUE);
                return;
            }
        }
        // In landscape edit mode the edit controller decides; otherwise the decision is posted to
        // the app thread and reported through cb from there.
        if (renderMode == ViewMode.EDIT_LANDSCAPE) {
            EditLandscapeController editLandscapeController = getEditLandscapeController();
            boolean z = editLandscapeController.onBackAction();
            cb.invoke(z);
        } else {
            ThreadBoundObject action = this.getGlThreadController();
            WindowBackAction cancelPost = new WindowBackAction(this, cb);
            action.cancelPost(cancelPost);
        }
    }

    public final void showSaveLandscapeDialog() {
        Fragment fragment = this.requireFragment();
        Context context = fragment.requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String title = LocaleManager.translate("Would you like to save the landscape?");
        String message = LocaleManager.translate("Keep the landscape even if YoWindow is uninstalled.");
        builder.setMessage(message);
        builder.setTitle(title);
        String negativeButton = LocaleManager.translate("Skip");
        builder.setNegativeButton(negativeButton, null);
        String positiveButton = LocaleManager.translate("Save");
        // The trailing "..." is added after translation, so it appears in every language.
        String oneFinalArg = positiveButton + "...";
        SaveLandscapeClickListener onClickAction = new SaveLandscapeClickListener(this, 4);
        builder.setPositiveButton(oneFinalArg, onClickAction);
        builder.create().show();
    }

    @Override
    public final void initialize(WindowOptions options) {
        MainFragment fragment;
        if (this.requireFragment() instanceof MainFragment) {
            fragment = (MainFragment) this.requireFragment();
        } else {
            fragment = null;
        }
        if (fragment == null) {
            return;
        }

        if (!options.equals(PhotoPickerOption.INSTANCE)) {
            if (options.equals(ShareOption.INSTANCE)) {
                Intent intent = PickIntents.createPickImageIntent();
                fragment.getActivityResultController();
                ActivityResultController.startForResult(intent, fragment, 24);
            }
            return;
        }
        fragment.openPhotoPicker();
    }

    @Override
    public void dispose() {
        if (logEnabled) {
            MpLoggerKt.log("YoWindow.dispose(), this=" + this);
        }
        if (!this.created) {
            return;
        }
        if (this.windowOpen) {
            HudLocation creature = getEngine().creature;
            creature.momentController.dispose();
            creature.liveMomentModel.release();
            creature.weatherModel.release();
        }
        PopupAdController popupAdController = this.popupAdController;
        if (popupAdController != null) {
            popupAdController.dispose();
        }
        // References are cleared after dispose so a second pass finds null and does not dispose
        // again.
        this.popupAdController = null;
        AndroidNativePopupAdController androidNativePopupAdController = this.nativePopupAdController;
        if (androidNativePopupAdController != null) {
            androidNativePopupAdController.dispose();
        }
        this.nativePopupAdController = null;
        TickerDialogHost tickerHost = this.tickerHost;
        if (tickerHost != null) {
            tickerHost.refresh();
        }
        this.tickerHost = null;
        // Unsubscribes the same listener instance created in the constructor; a new instance would
        // not match.
        YoModel.INSTANCE.getLicenseManager().onChange.removeListener(this.licenseChangeListener);
        if (this.windowOpen) {
            MainHudScreen engine = (MainHudScreen) this.getEngine();
            if (engine.isReady) {
                // The window's landscape controller lets go of its landscape (and of the egg hunt
                // listener), and the HUD screen goes; both exist only once the preload has bound
                // the landscape.
                if (engine.landscapeController != null) {
                    engine.getLandscapeController().detach();
                }
                if (engine.screen != null && !engine.getScreen().isDisposed()) {
                    engine.getScreen().dispose();
                }
                Signal rootSignal = engine.getRoot().changeSignal;
                EventForwarder forwarder = engine.forwarder;
                rootSignal.removeListener(forwarder);
                Signal momentChanges = engine.host.getEngine().creature.momentController.getMoment().changes;
                // The method reference is rebuilt with the same target, name and signature so
                // disconnect can match the listener added earlier.
                BoundMethodRef momentRef = new BoundMethodRef(1, engine, HudScreenBase.class, "onMomentChange", "onMomentChange(Lrs/core/time/Moment;)V", 0, 22);
                momentChanges.disconnect(momentRef);
            }
            GlSurfaceHost surface = engine.surface;
            Renderer2 renderer = surface.renderer;
            // The ticker is stopped only if the renderer became ready.
            if (renderer.hasGlContext) {
                engine.getTicker().stop();
            }
            Signal onTouch = surface.onTouch;
            EngineMethodRef touchRef = new EngineMethodRef(1, engine, MainHudScreen.class, "onTouch", "onTouch(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 10);
            onTouch.disconnect(touchRef);
            Signal onKeyDown = surface.getOnKeyDown();
            EngineMethodRef keyRef = new EngineMethodRef(1, engine, MainHudScreen.class, "onKeyDown", "onKeyDown(I)V", 0, 11);
            onKeyDown.disconnect(keyRef);
            // Touch and key listeners are disconnected before the surface is disposed.
            surface.dispose();
        }
        if (needsQuit) {
            this.getSoundManager();
        }
        EngineLocator.main().post(new ServiceFactory(16));
    }

    @Override
    public void onCreateContent() {
        if (this.getEngine().host.mode != 2 && this.requireFragment() instanceof MainFragment) {
            YoModel model = YoModel.INSTANCE;
            LocationManager2 locationManager = model.getLocationManager();
            LandscapeManager landscapeManager = model.getLandscapeManager();
            LicenseManager licenseManager = model.getLicenseManager();
            LocationManager2.assertMainThread();
            String landscapeId = landscapeManager.findLandscapeIdForLocationId(locationManager.selectedId);
            // The "#random" selection has no single landscape, so it has no trial to count.
            if (!Intrinsics.areEqual(landscapeId, "#random")) {
                String landscapeId2 = model.getLandscapeManager().resolveLandscapeId(landscapeId);
                LandscapeInfo collectionFind = LandscapeInfoCollection.getOrNull(landscapeId2);
                if (collectionFind == null) {
                    DebugLog.logWithParam("landscapeId", landscapeId2, "doNotifyLandscapeTrialIfRequired(), landscape not found, skipped");
                    return;
                }
                // Counting applies only to a free license on a premium landscape that is not
                // unlocked as native, when locking is not turned off, and when days remain or no
                // trial has started yet.
                if (licenseManager.isFree() && collectionFind.isPremium()
                        && (!collectionFind.isNative() || !licenseManager.allNativeLandscapesAllowed())
                        && !DebugOptions.INSTANCE.isLandscapesLockingDisabled()
                        && (collectionFind.getTrialDaysCounter() != 0 || Clock2.isNullTime(collectionFind.getTrialTimestamp()))) {
                    int trialDaysCounter = collectionFind.getTrialDaysCounter();
                    boolean counterNotify = false;
                    // A negative counter is treated as 0 and stored as 0 below.
                    if (trialDaysCounter < 0) {
                        DebugLog.log("trialDaysCounter is negative, fixed");
                        trialDaysCounter = 0;
                    }
                    long timestamp = collectionFind.getTrialTimestamp();
                    long currentTimeMillis = System.currentTimeMillis();
                    boolean isNullTimestamp = Clock2.isNullTime(timestamp);
                    boolean notifyUser = true;
                    if (!isNullTimestamp) {
                        // a trial day is used up once a day has passed since the last check
                        if (currentTimeMillis - timestamp > 86400000L && trialDaysCounter > 0) {
                            trialDaysCounter--;
                            collectionFind.setTrialDaysCounter(trialDaysCounter);
                            collectionFind.setTrialTimestamp(currentTimeMillis);
                            if (trialDaysCounter != 0 && !collectionFind.isRewardedTrial()) {
                                counterNotify = true;
                            }
                        }
                    } else {
                        counterNotify = true;
                    }
                    // A missing or future timestamp is reset to now, so a clock moved back cannot
                    // hold the trial day open.
                    if (Clock2.isNullTime(timestamp) || timestamp > currentTimeMillis) {
                        collectionFind.setTrialTimestamp(currentTimeMillis);
                    }
                    collectionFind.setTrialDaysCounter(trialDaysCounter);
                    collectionFind.apply();
                    // When the counter reaches 0 notifyUser stays true, so the user is always told
                    // at the end of the trial.
                    if (trialDaysCounter != 0) {
                        notifyUser = counterNotify;
                    }
                    MpLoggerKt.log((collectionFind.hasManifest ? collectionFind.getManifest().getName() : "?") + ", oldTimestamp="
                            + Clock2.formatDateTime(timestamp) + ", trialDaysCounter=" + collectionFind.getTrialDaysCounter() + ", notify="
                            + notifyUser);
                    if (notifyUser) {
                        LandscapeInfo info = LandscapeInfoCollection.getOrNull(landscapeId2);
                        if (info != null) {
                            GuideController locationFlow = getLocationFlow();
                            FlexibleUpdateGuide controller = (FlexibleUpdateGuide) locationFlow;
                            controller.startGuide2(new LandscapeTrialTask(controller, info.getId()));
                            return;
                        }
                        RequireFailures.raise("Required value was null.");
                    }
                }
            }
        }
    }

    public abstract void requestPermissions(String[] strArr, PermissionResultHandler permissionResultHandler);

    /** Hooks that a window of one kind overrides: TV navigation; attachListeners has no overrider (the daydream's own start is its onWindowReady). */
    public void toggleNavigation() {
    }

    public void attachListeners() {
    }

    public abstract void onWindowReady();

    /** Fired when the host's configuration changes; the banner binding listens on it. */
    public final BooleanHolder configSignal = new BooleanHolder(false);
    /** Fired with the host's key events; the banner binding listens on it. */
    public final BooleanHolder keySignal = new BooleanHolder(false);
    /** Fired when the window's process (loading) state changes; the TV fragment listens on it. */
    public final BooleanHolder processSignal = new BooleanHolder(false);
    /** The ad banner's binding to the window, kept once the banner is bound (TaggedDispatcher). */
    public Object bannerBinding;
    /** The window's startup timing, started once the host has loaded (TaggedDispatcher). */
    public final StartupTracker startupTracker = new StartupTracker();
    /** Set while a window task waits; TaskRunner kind 7 clears it when the task is done. */
    public boolean pending;
    /** The post-splash interstitial's state: 1 while the native splash shows, 2 when it is done with. */
    public int psiState;
    /** The native splash ad's state (its view while one shows). */
    public final SplashState primaryState = new SplashState();
    /** The window as its own controller (UiActionTask kind 15 refreshes it). */
    public final AndroidWindow windowController = this;

    /**
     * The guides over the window, as the main fragment starts them once the app is ready (the TV
     * fragment's twin step calls getLocationFlow().startGuides()).
     */
    public final GuideController getOverlay() {
        return getLocationFlow();
    }

    /** The window's modal mode, under the name the main fragment checks before starting the guides. */
    public final ModeState getSettingsHolder() {
        return getModeState();
    }

    public final SplashState getPrimaryState() {
        return this.primaryState;
    }

    /**
     * Starts the landscape's session once the window resumed (posted to the GL thread): the shown
     * landscape resumes (ActionCategories.onResume, which also resets a view left idle too long).
     */
    public final void startLandscapeSession() {
        if (this.disposed) {
            return;
        }
        ActionCategories landscape = getGlView().getLandscapeNest().landscape;
        if (landscape != null) {
            landscape.onResume();
        }
    }
    /** How many times the window was launched before this one; the post-splash ad shows only on the first. */
    public int launchCount;
    /** Set while the splash must not be covered by the post-splash interstitial. */
    public boolean splashBlocked;
    /** The UI task posted on the model's load-state change; only one is posted while it waits. */
    public Object pendingTask;
}
