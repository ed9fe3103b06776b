/*
 * Builds and runs a seasonal village landscape. doInit syncs the context listener with the current
 * season and temperature, builds the view and a scene tree of hills, forest, village arena,
 * balloons, birds, ground layers and foreground, and creates the wind model and ambient sound
 * manager. doDispose takes these down again, and onPlayChanged toggles them. invokeAction loads
 * the arena actors' spine assets as one task group before running the callback, while onAttach,
 * onInfoChanged and onRefresh update the projector, foreground visibility and sky. foreground,
 * windModel and soundController are set in doInit, and reading them earlier throws an
 * uninitialized-property exception.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.lib.mp.model.landscape.LandscapeInfoDelta;

public final class SeasonalLandscapeScreen extends ActionCategories {
    public static final int ZERO = 0;
    public VectorForegroundLayer foreground;
    public AmbientSoundManager soundController;
    public WindModel windModel;
    public NewyearTreeActor wsTreeActor;
    public Task4 preloadTask;
    /**
     * The village arena; the constructor creates it, and doInit attaches it to the seasonal root.
     */
    public final VillageArena arena;
    /** The same arena part under the name the actors and scenes read (BirdActor, InsectSpawner, ...). */
    public final VillageArena landscapeModel;
    public final ContextListener contextListener;

    public SeasonalLandscapeScreen() {
        super();
        this.arena = new VillageArena();
        this.landscapeModel = this.arena;
        this.contextListener = new ContextListener(this);
    }

    @Override
    public final void invokeAction(String eventName, DispatchTask callback) {
        VillageArena arena = this.arena;
        arena.getClass();
        // Every actor is reached through the accessor's host arena.
        HostAccessor accessor = arena.ignoreActorsTicker;
        ActionRunner4 onComplete = new ActionRunner4(callback, 13);
        accessor.getClass();
        VillageArena host = accessor.host;
        CompositeTask group = new CompositeTask();
        StorksPart stork = host.storks;
        stork.getClass();
        // The stork nest, father and mother load as a nested group, which counts as a single
        // member of the outer group.
        CompositeTask nestTask = new CompositeTask();
        ArenaActor actor = stork.getNest();
        KProperty[] props = ArenaActor.$$delegatedProperties;
        nestTask.addOrNot(actor.loadSpine(null));
        nestTask.addOrNot(stork.getFather().loadSpine(null));
        nestTask.addOrNot(stork.getMother().loadSpine(null));
        group.addOrNot(nestTask);
        group.addOrNot(host.getGrandpa().loadSpine(null));
        group.addOrNot(host.getGrandma().loadSpine(null));
        group.addOrNot(host.getDog().loadSpine(null));
        group.addOrNot(host.getCat().loadSpine(null));
        group.addOrNot(host.getCow().loadSpine(null));
        group.addOrNot(host.getHorse().loadSpine(null));
        group.addOrNot(host.getChickenFlock().loadSpine(null));
        group.addOrNot(host.getTractor().loadSpine(null));
        ArenaActor yaga = host.yaga;
        // yaga and witch are late-set fields, so calling this before they are set throws an
        // uninitialized-property exception.
        if (yaga == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yaga");
            throw null;
        }
        group.addOrNot(yaga.loadSpine(null));
        ArenaActor witch = host.witch;
        if (witch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("witch");
            throw null;
        }
        group.addOrNot(witch.loadSpine(null));
        group.addOrNot(host.getUfo().loadSpine(null));
        InsectActor butterfly = new InsectActor(host, InsectType.BUTTERFLY);
        // The butterfly is created fresh here, and its spine load gets a spawner callback bound to
        // the accessor.
        Callback2 node = new ArenaSpawner(accessor, 1)::invoke;
        group.addOrNot(butterfly.loadSpine(node));
        // The finish callback carries the event name and the wrapped caller callback; the group
        // starts only after it is attached.
        SceneStepTask wrapper = new SceneStepTask(eventName, 9, accessor, onComplete);
        group.setOnFinishCallbackFun(wrapper);
        group.start();
    }

    public final VectorForegroundLayer getForeground() {
        VectorForegroundLayer layer = this.foreground;
        if (layer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("foreground");
            throw null;
        }
        return layer;
    }

    @Override
    public final void doDispose() {
        // Fails with an uninitialized-property exception if doInit has not run, since windModel
        // and soundController are set there.
        WindModel wind = this.windModel;
        if (wind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("windModel");
            throw null;
        }
        wind.dispose();

        AmbientSoundManager manager = this.soundController;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundController");
            throw null;
        }
        // The sound manager's ticker is detached from its host's change signal before its mixer,
        // sound context and loop sound are disposed.
        Signal g = manager.host.onChange;
        DispatchListener listener = manager.ticker;
        g.getClass();
        g.removeListener(listener);
        manager.mixer.dispose();
        manager.soundContext.dispose();
        manager.loopSound.dispose();
        ContextListener ctxListener = this.contextListener;

        Signal seasonChange = ctxListener.host.getContext().onChange;
        // Disconnects the context listener's onContextChange handler from the landscape context's
        // change signal, passing a newly built dispatcher that names that method.
        ActionDispatcher2 disconnect = new ActionDispatcher2(
            1,
            ctxListener,
            ContextListener.class,
            "onContextChange",
            "onContextChange(Lrs/core/event/Event;)V",
            0,
            21
        );
        seasonChange.getClass();
        seasonChange.disconnect(disconnect);

        Task4 task = this.preloadTask;
        // preloadTask is set only when populatePreload found sun times, so it may be null.
        if (task != null) {
            task.dispose();
        }

        // The base disposal runs last, after this class's own resources are released.
        super.doDispose();
    }

    @Override
    public final void doInit() {
        ContextListener ctxListener = this.contextListener;
        // The listener's season, season id and temperature are captured before it is subscribed to
        // context changes and before its first update() call.
        ctxListener.season = ctxListener.host.getContext().model.season;

        ActionCategories host = ctxListener.host;
        String season = host.getContext().model.season.getSeasonId();
        // Throws a NullPointerException if the season id is null.
        season.getClass();
        ctxListener.seasonName = season;

        ctxListener.temperature = host.getContext().weather.weather.temperature.value;

        Signal ctxSignal = host.getContext().onChange;
        ActionDispatcher2 dispatcher = new ActionDispatcher2(
            1,
            ctxListener,
            ContextListener.class,
            "onContextChange",
            "onContextChange(Lrs/core/event/Event;)V",
            0,
            22
        );
        ctxSignal.getClass();
        ctxSignal.addListener(dispatcher);

        ctxListener.update();

        LandscapeView2 view = new LandscapeView2(this);
        // The scale settings are applied before updateScale, and vectorScale is read later to
        // compute the wind force.
        view.setScales(15.0f, 2.0f);
        view.setPixelScale(2.0833333f);

        view.updateScale();

        view.setHorizonDistance(1200.0f);

        this.addChild(view);

        LandscapeRoot seasonal = new LandscapeRoot();
        seasonal.name = "season";
        // The seasonal root hangs under the view's land actor; the foreground is later added to
        // that same land actor rather than to the seasonal root.
        BaseScene seasonParent = view.landActor;
        seasonParent.add(seasonal);

        WindModel wind = new WindModel();
        wind.init(this.getContext());

        // Wind playback follows the screen's current playing flag.
        boolean play = this.playing;
        wind.setPlay(play);
        this.windModel = wind;

        EggHuntDecoration hills = new EggHuntDecoration("hills", 2, 18);
        int i;
        // Six hills are built from hillDistances[0..5] and labelled hill1 to hill6. hill1 and
        // hill2 become groups with houses and a season-based body at the hill's distance. Every
        // other label becomes a single season-based Gate; for example, i=2 gives "hill3" at
        // hillDistances[2].
        for (i = 0; i < 6; i++) {
            float distance = ArrayExtensions.hillDistances[i];
            int num = i + 1;
            String label = StringConcat.appendInt(num, "hill");
            if (label.equals("hill1")) {
                EggHuntDecoration hill = new EggHuntDecoration("hill1", 2, 16);
                hill.setDistance(distance);
                hill.setParallaxDistance(distance);
                Gate body = new Gate("body", distance);
                boolean part1 = true;
                body.seasonBased = part1;
                // hill1 holds house1 and house2, each with windows w1 and w2, added before the
                // body.
                RoomsLandscapePart room1 = new RoomsLandscapePart("house1", distance);
                Cache cloud = room1.refreshTask;
                cloud.createRoom("w1");
                cloud.createRoom("w2");
                hill.add(room1);
                RoomsLandscapePart room2 = new RoomsLandscapePart("house2", distance);
                cloud = room2.refreshTask;
                cloud.createRoom("w1");
                cloud.createRoom("w2");
                hill.add(room2);
                hill.add(body);
                hills.add(hill);
            } else if (label.equals("hill2")) {
                EggHuntDecoration hill = new EggHuntDecoration("hill2", 2, 17);
                hill.setDistance(distance);
                hill.setParallaxDistance(distance);
                Gate body = new Gate("body", distance);
                boolean part2 = true;
                body.seasonBased = part2;
                RoomsLandscapePart room1 = new RoomsLandscapePart("house2", distance);
                Cache cloud = room1.refreshTask;
                cloud.createRoom("w1");
                cloud.createRoom("w2");
                hill.add(room1);
                // hill2 reuses house2 and adds house3, which has four windows, w1 to w4.
                RoomsLandscapePart house3 = new RoomsLandscapePart("house3", distance);
                cloud = house3.refreshTask;
                cloud.createRoom("w1");
                cloud.createRoom("w2");
                cloud.createRoom("w3");
                cloud.createRoom("w4");
                hill.add(house3);
                hill.add(body);
                hills.add(hill);
            } else {
                Gate part = new Gate(label, distance);
                part.setParallaxDistance(distance);
                boolean partFlag = true;
                part.seasonBased = partFlag;
                hills.add(part);
            }
        }

        float farDistance = 2000.0f;
        // The hills group as a whole sits at distance 2000, while each child keeps the distance it
        // was given.
        hills.setDistance(farDistance);

        seasonal.add(hills);

        float ForestDistance = 800.0f;
        float ForestFallDistance = 1200.0f;
        Gate trunk = new Gate("firs", ForestDistance);
        trunk.setParallaxDistance(ForestFallDistance);

        seasonal.add(trunk);

        // The arena gets parallax 1200 and is added here, so the fence, tree, well and pond added
        // below become children of a node already in the tree.
        VillageArena arenaPart = this.arena;
        arenaPart.setParallaxDistance(1200.0f);
        seasonal.add(arenaPart);

        BalloonSpawnerScene balloons = new BalloonSpawnerScene("balloons", null);
        float windScale = view.vectorScale;
        // The wind force scales with the view: a vectorScale of 2 gives 672 * 2 = 1344.
        float windForce = 672.0f * windScale;
        balloons.setWind(windForce);

        float balloonSpeed = 900.0f;
        balloons.setDistance(balloonSpeed);

        seasonal.add(balloons);

        BirdsNestActor birds = new BirdsNestActor("birds", null, 600.0f);
        birds.birdType = "crow";
        float birdSpeed = 125.0f;
        birds.horizontalRatio = birdSpeed;

        float birdStartDistance = 850.0f;
        birds.setDistance(birdStartDistance);

        seasonal.add(birds);

        Seating forestFloor = new Seating();
        float forestFloorDepth = 1200.0f;
        forestFloor.setParallaxDistance(forestFloorDepth);
        // This Seating layer is fixed to winter regardless of the current season.
        forestFloor.season = Season.WINTER;
        seasonal.add(forestFloor);

        SeasonalImageTask groundLayer = new SeasonalImageTask("ground", 700.0f, 2000.0f);
        groundLayer.snowEnabled = true;

        float forestGroundDepth = 1200.0f;
        groundLayer.setParallaxDistance(forestGroundDepth);

        seasonal.add(groundLayer);

        Gate roadLayer = new Gate("road", 700.0f);
        roadLayer.seasonBased = true;
        float roadDepth = 1200.0f;
        roadLayer.setParallaxDistance(roadDepth);

        seasonal.add(roadLayer);

        Gate grassLayer = new Gate("ground_front", 700.0f);
        grassLayer.seasonBased = true;
        float grassDepth = 1200.0f;
        grassLayer.setParallaxDistance(grassDepth);

        seasonal.add(grassLayer);

        Gate fenceLayer = new Gate("fence", 1700.0f);
        arenaPart.add(fenceLayer);

        NewyearTreeActor tree = new NewyearTreeActor(null, 1420.0f);
        tree.setVectorX(580.0f);

        float treeBaseHeight = 680.0f;
        tree.setVectorY(treeBaseHeight);

        float treeScale = 1.2f;
        tree.scale = treeScale;

        arenaPart.add(tree);
        this.wsTreeActor = tree;

        Gate wellStones = new Gate("well_rocks", 850.0f);
        arenaPart.add(wellStones);

        Gate pondBottom = new Gate("pond_bottom", 860.0f);

        // The pond bottom is marked as an underlay, while the pond top is an ordinary layer at
        // 1205.
        pondBottom.isUnderlay = true;

        arenaPart.add(pondBottom);

        Gate pondTop = new Gate("pond_top", 1205.0f);
        arenaPart.add(pondTop);

        VectorForegroundLayer foreground = new VectorForegroundLayer();
        foreground.scale = 0.9f;
        float weedsDepth = 30.0f;
        foreground.setVectorVerticalShift(weedsDepth);

        KProperty[] foregroundProps = VectorForegroundLayer.vectorProperties;
        float tilesDepth = 200.0f;
        Float tilesDepthBoxed = tilesDepth;
        // vectorLeftX is set to a boxed 200 through its delegated property handle at index 1 of
        // vectorProperties; vectorRightX is then set to 600.
        foreground.vectorLeftX.setValue(foregroundProps[1], tilesDepthBoxed);

        float tilesYStart = 600.0f;
        foreground.setVectorRightX(tilesYStart);

        foreground.texturePath = "landscape/foreground/burdocks2";

        float foregroundDepth = 2000.0f;
        foreground.setParallaxDistance(foregroundDepth);

        // "show_foreground" is a JSON key
        String showForegroundKey = "show_foreground";

        // Visibility comes from the landscape's custom JSON, where a missing show_foreground key
        // counts as true; onInfoChanged repeats this read when the info changes.
        foreground.setVisible(JsonUtils.getJsonBoolean(this.getLandscapeInfo().getCustomJson(), showForegroundKey, true));

        seasonParent.add(foreground);

        this.foreground = foreground;

        // The sound manager is built from the context and the wind model assigned above.
        LandscapeContext context = this.getContext();
        WindModel model = this.windModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("windModel");
            throw null;
        }
        AmbientSoundManager manager = new AmbientSoundManager(context, model);
        boolean soundPlay = this.playing;
        // Sound starts active only if the screen is playing; updateFrame is called once before the
        // manager is stored, and its ticker is subscribed to context changes.
        manager.soundContext.setActive(soundPlay);

        context.onChange.subscribe(manager.ticker);

        manager.updateFrame();
        this.soundController = manager;
    }

    @Override
    public final void onAttach() {
        // The horizontal offset and horizon height scale with vectorScale, while near and far do
        // not. With vectorScale 2 and a width of 1080: offsetX = -260, centerX = 540, horizonY =
        // 1520, near 570, far 800.
        LandscapeView2 view = this.getView();
        StageProjector projector = new StageProjector();

        float leftRight = -130.0f;
        float scale = view.vectorScale;
        projector.offsetX = scale * leftRight;

        float halfWidth = 2.0f;
        float screenWidth = view.getWidth() / halfWidth;
        projector.centerX = screenWidth;

        float topY = 760.0f;
        float scaledTopY = topY * scale;
        projector.horizonY = scaledTopY;

        float downScreenL = 570.0f;
        projector.near = downScreenL;

        float downScreenR = 800.0f;
        projector.far = downScreenR;

        view.overlay = projector;
    }

    @Override
    public final void populatePreload(CompositeTask task2) {
        UiAtlasLoadTask source = this.getContext().sunTimes;
        // Preloading happens only when the context has sun times. The task is added to the
        // caller's group and kept for disposal, and its finish callback receives both the source
        // and the group.
        if (source != null) {
            Task4 f = new WeatherCacheTasks(source);
            SceneStepTask callback = new SceneStepTask(source, 10, this, task2);
            f.setOnFinishCallbackFun(callback);
            task2.add(f);
            this.preloadTask = f;
        }
    }

    @Override
    public final void onInfoChanged(LandscapeInfoDelta info) {
        VectorForegroundLayer foreground = this.getForeground();
        // Uses the same read and default as doInit, so foreground visibility can change at
        // runtime.
        boolean v = JsonUtils.getJsonBoolean(this.getLandscapeInfo().getCustomJson(), "show_foreground", true);
        foreground.setVisible(v);
    }

    @Override
    public final void onPlayChanged(boolean isPlay) {
        WindModel wind = this.windModel;
        if (wind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("windModel");
            throw null;
        }
        wind.setPlay(isPlay);

        AmbientSoundManager manager = this.soundController;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundController");
            throw null;
        }
        manager.soundContext.setActive(isPlay);
    }

    @Override
    public final void onRefresh() {
        VillageArena arena = this.arena;
        arena.getClass();
        HostAccessor accessor = arena.ignoreActorsTicker;

        // The sky mode is cleared to null and its value set to NaN, each through the property
        // handles in SkyModel.properties at indices 9 and 2.
        LazyImpl skyScript = accessor.getSkyModel().modeProperty;
        KProperty[] props = SkyModel.properties;
        skyScript.setValue(props[9], null);
        accessor.getSkyModel().valueProperty.setValue(props[2], Float.NaN);

        accessor.getRenderer().moonLayer.removeChildren();

        ClassicCloudField spaceConfig = accessor.getRenderer().starLayer.getPrimaryChild().clouds;
        // A cloud field with no saved clouds is left alone, which avoids a needless reset.
        if (Intrinsics.areEqual(spaceConfig.savedClouds, null)) return;
        spaceConfig.savedClouds = null;
        spaceConfig.reset();
    }
}
