/*
 * Holds the two callbacks of a wallpaper preload. run marks the GL preload as reached, registers a
 * live session with the shared landscape state, and starts the location and preload work. onFinish
 * is chosen by kind: kind 1 builds the whole wallpaper screen once the GL preload group finishes,
 * and any other kind completes the pending location-known task. Kind 1 needs the preload task to
 * already hold its GL preload group, UI atlas load task and landscape loader. It moves the loaded
 * landscape into wallpaperLoader, installs the atlas, builds the view controller with its
 * presenter, HUD and scheme controller, and only then starts the controller and weather work.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.host.YoWindowApplication;

public final class LandscapeLoadTask4 implements Task2, FinishCallback2, FinishListener {
    /**
     * Picks the onFinish branch: 1 builds the wallpaper after the GL preload, and any other value
     * finishes the location-known task. run does not read it.
     */
    public final int kind;
    /**
     * The preload whose fields both branches read and rewrite. run also passes it to the location
     * and preloader tasks it posts.
     */
    public final WallpaperPreloadTask task;

    public LandscapeLoadTask4(WallpaperPreloadTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void onFinish(PendingResponse response) {
        // The wallpaper build and the location step share one callback class, so this switch
        // separates them.
        switch (this.kind) {
            case 1:
                WallpaperPreloadTask wallpaperPreloadTask = this.task;
                SessionHolder sessionHolder = wallpaperPreloadTask.engine;
                CompositeTask compositeTask2 = wallpaperPreloadTask.glPreloadGroup;
                if (compositeTask2 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                // The finish callback is unhooked before any of the early returns below, so it is
                // cleared on every path past the null check.
                compositeTask2.onFinishCallback = null;
                // A destroyed engine or a cancelled target ends the build here, before anything is
                // logged or installed.
                if (sessionHolder.destroyed) {
                    return;
                }
                if (response.requireTarget().isCancelled()) {
                    return;
                }
                // The stage is fetched now because the out-of-memory path below reports the UI dpi
                // id of its display.
                Stage stage = ((AndroidPixiRenderer) sessionHolder.getView().view).getStage();
                HashMap hashMap = new HashMap();
                // Full-screen is logged as the inverse of the SHIFT setting. This event and the
                // dark-glass one are sent only when an analytics instance exists.
                hashMap.put("value", FlowBuilder.boolToString(!WallpaperSettings.SHIFT.isEnabled()));
                RsFirebaseAnalytics rsFirebaseAnalytics = AnalyticsHolder.analytics;
                if (rsFirebaseAnalytics != null) {
                    rsFirebaseAnalytics.logEvent2("wallpaper_full_screen", hashMap);
                }
                HashMap hashMap2 = new HashMap();
                hashMap2.put("value", Boolean.toString(WallpaperSettings.darkGlassEnabled));
                RsFirebaseAnalytics rsFirebaseAnalytics2 = AnalyticsHolder.analytics;
                if (rsFirebaseAnalytics2 != null) {
                    rsFirebaseAnalytics2.logEvent2("wallpaper_dark_glass", hashMap2);
                }
                UiAtlasLoadTask uiAtlasLoadTask = wallpaperPreloadTask.landscapeLoadTask;
                if (uiAtlasLoadTask == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                // A null texture means the atlas did not load. An outOfMemory error tags the crash
                // report with a source and the display's UI dpi id, then rethrows its cause as an
                // OutOfMemoryError. Any other error, or none (replaced by a generic "Unknown
                // error"), ends in an illegal-state throw.
                if (uiAtlasLoadTask.texture == null) {
                    RsError error = uiAtlasLoadTask.getError();
                    if (error == null) {
                        error = new RsError("error", "Unknown error", (String) null);
                    }
                    if ("outOfMemory".equals(error.errorId)) {
                        CrashlyticsReporter.setCustomKeyString("source", "UiAtlas load error");
                        CrashlyticsReporter.setCustomKeyString("uiDpiId", DpiLevels.uiDpiIds[stage.getOverlay().getDisplay().index]);
                        Throwable cause = error.getCause();
                        throw (OutOfMemoryError) cause;
                    }
                    ThrowHelpers.throwIllegalState("uiAtlas is null");
                    return;
                }
                int i = ResourceIds.current;
                Stage component = AppContainer.getComponent();
                PagedListView uiAtlas = (PagedListView) uiAtlasLoadTask.texture;
                // The loaded atlas becomes the stage root and the scene selection. Its load task
                // is then dropped from the group, because its result has been taken.
                component.stageRoot = uiAtlas;
                component.getScene().setSelection(uiAtlas);
                compositeTask2.remove(uiAtlasLoadTask);
                LandscapeLoader landscapeTask4 = wallpaperPreloadTask.loadingListener;
                if (landscapeTask4 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                // The loader's landscape is moved into wallpaperLoader and the loader reference is
                // cleared. The same field is read back below through sessionHolder.renderer, and a
                // null there throws.
                wallpaperPreloadTask.wallpaperLoader = landscapeTask4.getLandscape();
                wallpaperPreloadTask.loadingListener = null;
                sessionHolder.visibleToUser = true;
                WallpaperPreloadTask wallpaperPreloadTask3 = sessionHolder.renderer;
                if (wallpaperPreloadTask3 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                ActionCategories actionCategories = wallpaperPreloadTask3.wallpaperLoader;
                if (actionCategories == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                Stage stage2 = ((AndroidPixiRenderer) sessionHolder.getView().view).getStage();
                // Gives the overlay a skin catalog for the screen class. The class is computed
                // from the stage width and height and from whether the stage is not in portrait.
                ScaleProvider lq = stage2.getOverlay();
                boolean isRotated = !stage2.isPortrait;
                lq.landscapeRoot = new RsSkinCatalog(lq, AngleMath.classifyScreen(stage2.width, stage2.height, isRotated));
                NativeBannerController nativeBannerController = sessionHolder.getView();
                AndroidPixiRenderer landscapeRenderer2 = (AndroidPixiRenderer) nativeBannerController.view;
                SessionHolder holder = (SessionHolder) nativeBannerController.host;
                nativeBannerController.sideLayout = true;
                Stage stage3 = landscapeRenderer2.getStage();
                // The view controller gets 0 on compact devices and 1 otherwise.
                boolean compact = DeviceQuirks.isCompact();
                int noInset = 0;
                WallpaperViewController wallpaperViewController3;
                if (compact) {
                    wallpaperViewController3 = new WallpaperViewController(holder, 0);
                } else {
                    wallpaperViewController3 = new WallpaperViewController(holder, 1);
                }
                nativeBannerController.pendingScreen = wallpaperViewController3;
                // Index 0 puts the wallpaper controller beneath any children the stage already
                // has.
                stage3.addChildAt(wallpaperViewController3, 0);
                SessionHolder host = wallpaperViewController3.host;
                // Creates the landscape presenter on the host's landscape context and hooks the
                // controller's listener to its change event. The repeated null checks that follow
                // guard this late-initialised field.
                LandscapeContext landscapeContext = host.getLandscapeContext();
                (wallpaperViewController3.landscapeNest = new LandscapePresenter(landscapeContext)).changeEvent.addListener(wallpaperViewController3.landNestListener);
                LandscapePresenter landscapePresenter = wallpaperViewController3.landscapeNest;
                if (landscapePresenter == null) {
                    Checks.throwUninitializedPropertyAccessException("landscapeNest");
                    throw null;
                }
                MpLoggerKt.p("Wallpaper, landscapeNest=" + landscapePresenter);
                LandscapePresenter landscapePresenter2 = wallpaperViewController3.landscapeNest;
                if (landscapePresenter2 == null) {
                    Checks.throwUninitializedPropertyAccessException("landscapeNest");
                    throw null;
                }
                LandscapeContext landscapeContext2 = host.getLandscapeContext();
                // The wallpaper layer wraps the presenter and context and is attached to the
                // landscape taken from wallpaperLoader above. attached is set only after that.
                wallpaperViewController3.landscapeController = new LandscapeWallpaperLayer(host, landscapePresenter2, landscapeContext2);
                wallpaperViewController3.getLandscapeController().attach(actionCategories);
                wallpaperViewController3.getLandscapeController();
                wallpaperViewController3.attached = true;
                GroupActor contentLayer = wallpaperViewController3.contentLayer;
                wallpaperViewController3.addChild(contentLayer);
                wallpaperViewController3.nanoMonitor = new NanoMonitor();
                // Further setup of the view controller is posted to the main engine rather than
                // run inline.
                EngineLocator.main().post(new ActionRunner4(wallpaperViewController3, 19));
                // Without the application context the build stops here, after the controller is
                // already in the stage.
                Scene sceneInstance = Scene.instance;
                if (sceneInstance == null) {
                    Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                    return;
                }
                Context context = (YoWindowApplication) sceneInstance.source;
                // Looks up the platform's status_bar_height dimension. An identifier of 0 (not
                // found) leaves a top inset of 0.
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                wallpaperViewController3.topInset = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : noInset;
                LandscapePresenter landscapePresenter3 = wallpaperViewController3.landscapeNest;
                if (landscapePresenter3 == null) {
                    Checks.throwUninitializedPropertyAccessException("landscapeNest");
                    throw null;
                }
                contentLayer.addChild(landscapePresenter3);
                wallpaperViewController3.hud = new SizedControl();
                wallpaperViewController3.addChild(wallpaperViewController3.getHud());
                wallpaperViewController3.selectionIndicator = new ClockLayer(wallpaperViewController3);
                SizedControl hud = wallpaperViewController3.getHud();
                ClockLayer selectionIndicator = wallpaperViewController3.selectionIndicator;
                if (selectionIndicator == null) {
                    Checks.throwUninitializedPropertyAccessException("selectionIndicator");
                    throw null;
                }
                // The clock layer is attached inside the HUD, which sits above the content layer
                // added earlier.
                DisplayUtil.attachChild(hud, selectionIndicator, true, -1);
                LandscapeInspector inspector = new LandscapeInspector();
                LandscapePresenter landscapePresenter4 = wallpaperViewController3.landscapeNest;
                if (landscapePresenter4 == null) {
                    Checks.throwUninitializedPropertyAccessException("landscapeNest");
                    throw null;
                }
                inspector.landscapeNest = landscapePresenter4;
                wallpaperViewController3.inspectorController = inspector;
                LandscapePresenter landscapePresenter5 = wallpaperViewController3.landscapeNest;
                if (landscapePresenter5 == null) {
                    Checks.throwUninitializedPropertyAccessException("landscapeNest");
                    throw null;
                }
                // The landscape panel is forced hidden outside debug builds and tagged with a
                // fixed title.
                TitledItem titledItem = new TitledItem(landscapePresenter5);
                if (!BuildFlags.isDebug) {
                    titledItem.forceHidden = true;
                }
                titledItem.title = "WallpaperLandscapePanel";
                wallpaperViewController3.landscapePanel = titledItem;
                wallpaperViewController3.getHud().addChild(wallpaperViewController3.getLandscapePanel());
                // Wires the panel's visibility and tap events, and the layer context's changes, to
                // the view controller's listeners.
                wallpaperViewController3.getLandscapePanel().getOnVisibleChange().subscribe(wallpaperViewController3.visibleChangeListener);
                wallpaperViewController3.getLandscapePanel().onTap.subscribe(wallpaperViewController3.panelListener);
                wallpaperViewController3.getLandscapeController().context.onChange.subscribe(wallpaperViewController3.offsetListener);
                // Layout mode 0 binds the GL model with 2, and every other mode binds it with 3.
                switch (wallpaperViewController3.layoutMode) {
                    case 0:
                        wallpaperViewController3.binding = new ModelBinding(host.getGlModel(), 2);
                        break;
                    default:
                        wallpaperViewController3.binding = new ModelBinding(host.getGlModel(), 3);
                        break;
                }
                Stage stage4 = wallpaperViewController3.getStage();
                if (stage4 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                ScaleProvider lq2 = stage4.getOverlay();
                LandscapePresenter landscapePresenter7 = wallpaperViewController3.landscapeNest;
                if (landscapePresenter7 == null) {
                    Checks.throwUninitializedPropertyAccessException("landscapeNest");
                    throw null;
                }
                // The scheme controller follows both presenter changes and context changes, and
                // computes its first scheme at once so the UI starts with one.
                UiSchemeController oq = new UiSchemeController(lq2, landscapePresenter7);
                landscapePresenter7.changeEvent.addListener(oq.updateTask);
                landscapePresenter7.landscapeContext.onChange.subscribe(oq.reloadTask);
                oq.updateScheme();
                wallpaperViewController3.uiSchemeController = oq;
                // Flushes work queued on the controller's dispatcher before the first size and
                // layout pass.
                wallpaperViewController3.getThreadController().getDispatcher().flush();
                Stage stage5 = landscapeRenderer2.getStage();
                // Sizes the new screen to the stage and validates its layout, then subscribes to
                // later stage resizes.
                nativeBannerController.getPendingScreen().setSize(stage5.width, stage5.height);
                nativeBannerController.getPendingScreen().validate();
                stage3.onResize.subscribe((LandscapeChangeListener) nativeBannerController.changeListener);
                // The preload is reported done only after the whole view tree exists.
                sessionHolder.onPreloaded();
                // Posts a weather dispatch for the model's location. A second engine action is
                // posted when the current weather is marked expired, read after the model's thread
                // check.
                WeatherModel b1 = (WeatherModel) sessionHolder.getGlModel().locationController;
                WeatherLocationLoader o2 = b1.weather;
                String d = b1.getLocationId();
                EngineLocator.main().post(new DispatchingTask(sessionHolder, d, o2));
                b1.thread.checkThread();
                if (b1.weather.current.expired) {
                    EngineLocator.main().post(new WallpaperEngineAction(sessionHolder, 3));
                }
                // Starts the controller: marks it started, subscribes its size callback to the
                // widget selection bus and starts the active scene's task queue.
                WallpaperController j = sessionHolder.getController();
                j.started = true;
                AuthorLandscapeState a6 = AuthorLandscapeState.INSTANCE;
                ((Signal) AuthorLandscapeState.getWidgetSelectionController().eventBus).subscribe(j.sizeCallback);
                SessionHolder a7 = j.host;
                DelayedCallbackQueue eq = (DelayedCallbackQueue) a7.getActiveScene();
                eq.tasks.start();
                boolean z = j.paused;
                LandscapeController pi = a7.getView().getPendingScreen().getLandscapeController();
                // A controller that is already paused puts a pause lock on the landscape
                // controller before the lifecycle action is queued.
                if (z) {
                    MpLoggerKt.p("glAfterPreload(), before requestSleep() because paused");
                    pi.incrementPauseLock();
                }
                eq.post(new LifecycleAction(j, 3));
                String k = j.locationId;
                // A missing location id falls back to "#home" for the posted dispatch.
                if (k == null) {
                    k = "#home";
                }
                EngineLocator.main().post(new DispatchingTask(j, k, 26));
                j.onReady();
                return;
            // Finishes the location-known task once and clears the field. An already finished task
            // returns early and is left in place, and a null one throws.
            default:
                MpLoggerKt.p("Wallpaper, LandscapeLoadTask.onFinish()");
                Task4 loc = this.task.locationKnownTask;
                if (loc != null) {
                    if (loc.isFinished()) {
                        return;
                    }
                    loc.done();
                    this.task.locationKnownTask = null;
                    return;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
        }
    }

    /**
     * Runs when the GL preload point is reached. A cancelled preload stops here before anything is
     * marked.
     */
    @Override
    public void run() {
        WallpaperPreloadTask wallpaperPreloadTask = this.task;
        if (wallpaperPreloadTask.isCancelled()) {
            return;
        }
        // Set before the destroyed check, so a destroyed engine still counts as GL-preloaded.
        wallpaperPreloadTask.glPreloaded = true;
        SessionHolder sessionHolder = wallpaperPreloadTask.engine;
        if (!sessionHolder.destroyed) {
            // the first active user starts the shared controller
            if (++AuthorLandscapeState.activeCount == 1) {
                // Only the count reaching 1 dispatches the change signal, with null data. Every
                // non-destroyed session increments the count.
                AuthorLandscapeState.changeSignal.dispatch(null);
            }
            // Each live session connects its own state-B and state-C listeners to the shared
            // dispatchers.
            SignalDispatcher stateB = AuthorLandscapeState.stateB;
            WallpaperEngineAction w = sessionHolder.stateBListener;
            stateB.connect(w);
            SignalDispatcher stateC = AuthorLandscapeState.stateC;
            WallpaperEngineAction w2 = sessionHolder.stateCListener;
            stateC.connect(w2);
        }
        AuthorLandscapeState a1 = AuthorLandscapeState.INSTANCE;
        LocationManager2 locationManager = (LocationManager2) AuthorLandscapeState.getModel().value;
        // The location manager is initialised before its current id is read. A known id finishes
        // the location step at once.
        LocationManager2.ensureInitialized();
        if (locationManager.getCurrentLocationId() != null) {
            wallpaperPreloadTask.onLocationKnown();
        }
        String locationId = wallpaperPreloadTask.locationId;
        // The location task is posted to the active scene only when the renderer already has a GL
        // context.
        if (((AndroidPixiRenderer) sessionHolder.getView().view).hasGlContext) {
            sessionHolder.getActiveScene().post(new WallpaperLocationTask(wallpaperPreloadTask, locationId, 0));
        }
        EngineLocator.main().post(new WallpaperPreloader(wallpaperPreloadTask, 2));
        // Host readiness is signalled last. A null hostReadyTask is treated as an uninitialised
        // late property and throws.
        Task4 task4 = wallpaperPreloadTask.hostReadyTask;
        if (task4 != null) {
            task4.done();
        } else {
            Checks.throwUninitializedPropertyAccessException("hostReadyTask");
            throw null;
        }
    }
}
