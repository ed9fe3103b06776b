/*
 * Prepares a wallpaper engine for rendering as a CompositeTask of manual subtasks. doInit adds a
 * host-ready task and a started "Surface Created" task, then registers a LandscapeLoadTask4 to run
 * when the author landscape state finishes. glAfterHostReady2 builds the location, moment and
 * landscape models, wires the stage, and starts a preload group made of an atlas load, a manual
 * task, a location-known task and the app's global load tasks. glOnLocationKnown and
 * onLocationKnown settle the location and landscape id, and once a GL context exists they post
 * preloading to the active scene. glPreloadGroup must already exist when glOnLocationKnown runs.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.eggHunt.EggHuntModel;
import yo.lib.mp.model.options.EggHuntOptions;

public final class WallpaperPreloadTask extends CompositeTask {
    public final SessionHolder engine;
    public final LandscapeLoadTask4 finishCallback;

    public WallpaperPreloadTask(SessionHolder sessionHolder) {
        this.engine = sessionHolder;
        // Stored once here and attached to the preload group as its finish callback in
        // glAfterHostReady2.
        finishCallback = new LandscapeLoadTask4(this, 1);
        preloadCallback = new DispatchListener(this, 28);
    }

    @Override
    public final void doFinish(PendingResponse rc) {
        rc.getClass(); // checkNotNull
        super.doFinish(rc);
        // On cancellation glPreloadTask is dropped, and a WallpaperPreloader with tag 1 is posted
        // only when the renderer already has a GL context.
        if (isCancelled()) {
            glPreloadTask = null;
            AndroidPixiRenderer renderer = (AndroidPixiRenderer) engine.getView().view;
            boolean surfaceCreated = renderer.hasGlContext;
            if (surfaceCreated) {
                engine.getActiveScene().post(new WallpaperPreloader(this, 1));
            }
        }
    }

    @Override
    public final void doInit() {
        MpLoggerKt.p("WallpaperPreloadTask.doInit(), engine=" + this.engine);
        ManualTask namedTask = new ManualTask();
        this.hostReadyTask = namedTask;
        // hostReadyTask is added unstarted and is started below, only after the surface task is in
        // place.
        add(namedTask);

        ManualTask namedTask2 = new ManualTask();
        namedTask2.setName("Surface Created");
        // The surface task is started before it is added to the group.
        namedTask2.start();
        add(namedTask2);
        surfaceTask = namedTask2;

        Task4 task = this.hostReadyTask;
        if (task != null) {
            task.start();
            AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
            AuthorLandscapeState.runWhenFinished(new LandscapeLoadTask4(this, 0));
            return;
        } else {
            AppUtilsKt.throwUninitialized("hostReadyTask");
            throw null;
        }
    }

    public ManualTask glPreloadTask;

    public CompositeTask glPreloadGroup;
    public boolean glAfterHostReadyCalled = false;
    public UiAtlasLoadTask landscapeLoadTask;
    public LandscapeLoader loadingListener;
    public ManualTask hostReadyTask;
    public ManualTask locationKnownTask;
    public ManualTask surfaceTask;
    public boolean glPreloaded;
    public ActionCategories wallpaperLoader;
    public String locationId;
    public String resolvedLandscapeId;
    public final DispatchListener preloadCallback;

    public final void glAfterHostReady2(String str) {
        MpLoggerKt.p("Wallpaper.glAfterHostReady()");
        // A second call is an illegal state; the flag is set before any work, so a re-entry during
        // setup is refused as well.
        if (glAfterHostReadyCalled) {
            ThrowHelpers.throwIllegalState("glAfterHostReady() called for the second time");
            return;
        }

        glAfterHostReadyCalled = true;
        SessionHolder engine = this.engine;
        engine.getClass();
        WallpaperModels models = new WallpaperModels(1);
        AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
        LocationRepository repository = (LocationRepository) AuthorLandscapeState.getModel().locationManager;
        WeatherModel locationController = new WeatherModel(repository, "wallpaper");
        locationController.options.isWallpaper = true;
        models.locationController = locationController;
        LiveMomentModel momentModel = new LiveMomentModel(locationController, "Wallpaper moment model");
        models.momentModel = momentModel;
        SunMoonController ticker = momentModel.sunMoonController;
        // started is set before start(), so this path starts the ticker at most once.
        if (!ticker.started) {
            ticker.started = true;
            ticker.start();
        }
        engine.models = models;
        MomentWeather settings = engine.getGlModel().momentModel.season;
        String debugSeasonId = YoModel.debugSeasonId;
        // The debug season and debug weather from YoModel are applied to the engine's GL moment
        // model.
        settings.seasonIdValue.setValue(MomentWeather.propertyDelegates[1], debugSeasonId);
        engine.getGlModel().momentModel.weatherController.setDebugWeather(YoModel.debugWeather);
        WallpaperController surfaceHost = engine.getController();
        TickerDialogHost frameController = new TickerDialogHost();
        frameController.host = new DispatchListener(frameController, 27);
        frameController.active = false;
        frameController.entries = surfaceHost;
        // The two controllers reference each other: the TickerDialogHost keeps the wallpaper
        // controller in entries, and the controller's renderer is the TickerDialogHost.
        surfaceHost.renderer = frameController;
        GroupActor landscapeContainer = engine.getView().getLayers().landscapeContainer;
        Stage stage = ((AndroidPixiRenderer) engine.getView().view).getStage();
        stage.setName("Wallpaper stage");
        if (engine.isPreview()) {
            // Preview engines get " Preview" appended, giving "Wallpaper stage Preview".
            stage.setName(stage.getName() + " Preview");
        }
        stage.addChild(landscapeContainer);
        AndroidPixiRenderer stageRenderer = stage.renderer;
        LiveMomentModel model = engine.getGlModel().momentModel;
        SoundManager environment = engine.getSoundManager();
        LandscapeContext landscapeController = new LandscapeContext(stageRenderer, model, environment);
        landscapeController.name = "Wallpaper";
        landscapeController.viewMode = 4;
        // The landscape controller is disabled on low-end devices.
        landscapeController.setEnabled(!DeviceProfile.isLowEnd);
        engine.landscapeController = landscapeController;
        Checks.requireValue(engine.getLandscapeController());
        LandscapeContext controller = engine.getLandscapeController();
        String jsonString = EggHuntOptions.INSTANCE.getJsonString();
        controller.eggHunt = new EggHuntModel(jsonString);
        landscapeContainer.setVisible(true);
        engine.getView();
        engine.getSoundManager();
        if (AnalyticsAsserts.debugLogged) {
            // Flag value 3 is passed to the surface view only when debug logging is on.
            engine.getSurfaceView().setDebugFlags(3);
        }
        // One frame update at time 0 runs before the engine is marked preloaded.
        stage.frameUpdate(0);
        engine.preloaded = true;
        MpLoggerKt.p("Wallpaper.glPreload()");

        AndroidPixiRenderer renderer = (AndroidPixiRenderer) engine.getView().view;
        CompositeTask glPreloadGroup = new CompositeTask();
        this.glPreloadGroup = glPreloadGroup;

        UiAtlasLoadTask atlasTask = FlowBuilder.createPreloadTask(renderer);
        this.landscapeLoadTask = atlasTask;
        // The atlas task joins with the "successive" mode and a false flag; the later tasks use
        // the plain add.
        glPreloadGroup.add(atlasTask, false, "successive");

        ManualTask namedTask = new ManualTask();
        namedTask.start();
        glPreloadGroup.add(namedTask);
        this.glPreloadTask = namedTask;

        // A known location is handled at once; otherwise a DispatchingTask carrying the group is
        // posted to the main thread.
        if (str != null) {
            glOnLocationKnown(str);
        } else {
            int mainId = 0;
            EngineLocator.main().post(new DispatchingTask(29, this, glPreloadGroup));
        }

        int resId = ResourceIds.DEFAULT_ID;
        ResourceIds container = AppContainer.getInstance();
        LazyValue lazy = container.registry.holder;
        CompositeTask globalLoadTasks = (CompositeTask) lazy.getValue();
        glPreloadGroup.add(globalLoadTasks);

        // The finish callback is set after every subtask has been added, and the group is started
        // later on the main thread with its thread controller.
        glPreloadGroup.onFinishCallback = this.finishCallback;

        CallbackScheduler scheduler = glPreloadGroup.getThreadController();
        MpLoggerKt.p("Before glPreloadTask.start()");
        EngineLocator.main().post(new DispatchTask(this, 17, glPreloadGroup, scheduler));
    }

    public final void glOnLocationKnown(String str) {
        SessionHolder engine = this.engine;
        MpLoggerKt.p("Wallpaper.glOnLocationKnown(), locationId=" + str + ", isPreview=" + engine.isPreview());
        // Nothing is added once the engine is destroyed.
        if (engine.destroyed) {
            return;
        }

        ManualTask namedTask = new ManualTask();
        namedTask.start();
        CompositeTask group = glPreloadGroup;
        if (group != null) {
            group.add(namedTask);
            this.locationKnownTask = namedTask;

            int mainId = 0;
            EngineLocator.main().post(new WallpaperLocationTask(this, str, 1));
        } else {
            // Reached when glPreloadGroup is still null, that is, before glAfterHostReady2 has
            // built it.
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }

    public final void onLocationKnown() {
        // Always resolves the "#home" location, whatever locationId currently holds.
        MpLoggerKt.p("WallpaperPreloadTask.onLocationKnown(), locationId=#home");
        YoModel yoModel = YoModel.INSTANCE;
        LandscapeManager landscapeManager = yoModel.getLandscapeManager();

        String str = "#home";
        String dnaId = landscapeManager.findLandscapeIdForLocationId(str);
        // When the setting is "#random", seeCurrent is called on the random controller before the
        // id is resolved.
        if (AppUtilsKt.equalsNullSafe(dnaId, "#random")) {
            landscapeManager.getRandomController().seeCurrent();
        }

        resolvedLandscapeId = landscapeManager.resolveLandscapeIdOrNull(dnaId);

        // Preloading is posted only when the location changes, so repeated calls for "#home" post
        // nothing more.
        boolean sameLocation = AppUtilsKt.equalsNullSafe(locationId, "#home");
        if (!sameLocation) {
            locationId = "#home";
            SessionHolder engine = this.engine;
            AndroidPixiRenderer renderer = (AndroidPixiRenderer) engine.getView().view;
            boolean surfaceReady = renderer.hasGlContext;
            if (surfaceReady) {
                engine.getActiveScene().post(new WallpaperPreloader(this, 0));
            }
        }
    }
}
