/*
 * Builds and tears down a Mediterranean sea landscape. doInit assembles the view, a root of
 * layered parallax decorations, spawners and ambient sound. It then creates the sound controller,
 * hooks its listener to the fog signal and syncs it to the play state. onPlayChanged forwards play
 * changes to the controller, and doDispose unhooks and disposes it before the base disposal. Only
 * doInit sets soundController, so calling doDispose or onPlayChanged before it throws.
 */
package unnamed;

public final class SeaSceneScreen extends ActionCategories {
    /**
     * Wires four parts together in doInit: the sound model (holder), the fog listener (target),
     * the landscape context (host) and the crickets sound (helper).
     */
    public MultiPanelController soundController;

    public SeaSceneScreen() {
    }

    @Override
    public final void doDispose() {
        MultiPanelController loopHelper = this.soundController;
        if (loopHelper != null) {
            // Unhooking mirrors the addListener in doInit, and it happens before the sound model
            // and the base are disposed.
            Signal fogVisible = ((LandscapeContext) loopHelper.host).fogVisible;
            ActionDispatcher3 action = (ActionDispatcher3) loopHelper.target;
            // getClass() here only forces a null check on the signal.
            fogVisible.getClass();
            fogVisible.removeListener(action);
            ((ModelSnapshot) loopHelper.holder).dispose();
            super.doDispose();
            return;
        }
        // Reached only when doInit has not set the controller.
        Intrinsics.throwUninitializedPropertyAccessException("soundController");
        throw null;
    }

    @Override
    public final void doInit() {
        LazyValue cache = ConstantsHolder.cache;
        this.climateId = "mediterranian";
        LandscapeView2 landscapeView = new LandscapeView2(this);
        // Sets zoom, camera distance and pixel scale before setLandscapeView installs the view.
        landscapeView.resetZoom();
        landscapeView.setCameraDistance(200.0f);
        landscapeView.setPixelScale(1.0f);
        setLandscapeView(landscapeView);
        LandscapeRoot scenePlanner = new LandscapeRoot();
        scenePlanner.setLandscape(this);
        landscapeView.landActor.addChild(scenePlanner);
        EggHuntDecoration eggHuntDecoration = new EggHuntDecoration("mountains_mc", 2, 7);
        // Adds five mountain layers, with names numbered 1 to 5. Each takes its distance from
        // EggHuntDecoration.rewardLevels and uses that distance as its parallax distance too.
        for (int i = 0; i < 5; i++) {
            float f = EggHuntDecoration.rewardLevels[i];
            Gate gate = new Gate(StringConcat.concatInt(i + 1, "mountain", "_mc"), f);
            gate.setParallaxDistance(f);
            eggHuntDecoration.addChild2(gate);
        }
        scenePlanner.addChild(eggHuntDecoration);
        // The front land layer, at distance 250, holds the ground and the agaves. The back land at
        // 300 and the village at 200 follow the same pattern.
        EggHuntDecoration eggHuntDecoration2 = new EggHuntDecoration("frontLand_mc", 2, 15);
        eggHuntDecoration2.setDistance(250.0f);
        SeasonalImageTask groundSprite = new SeasonalImageTask("ground_mc", 10.0f, 250.0f);
        groundSprite.setParallaxDistance(250.0f);
        eggHuntDecoration2.addChild2(groundSprite);
        Gate gate2 = new Gate("agava_mc", 10.0f);
        gate2.setParallaxDistance(200.0f);
        eggHuntDecoration2.addChild2(gate2);
        scenePlanner.addChild(eggHuntDecoration2);
        EggHuntDecoration eggHuntDecoration3 = new EggHuntDecoration("backLand_mc", 2, 12);
        eggHuntDecoration3.setDistance(300.0f);
        eggHuntDecoration3.addChild2(new SeasonalImageTask("ground_mc", 150.0f, 300.0f));
        eggHuntDecoration3.addChild2(new Gate("trees_mc", 300.0f));
        eggHuntDecoration3.setParallaxDistance(300.0f);
        scenePlanner.addChild(eggHuntDecoration3);
        EggHuntScene eggHuntScene = new EggHuntScene("village_mc", 2, 7);
        eggHuntScene.setDistance(200.0f);
        eggHuntScene.addChild2(new SceneElementView(2));
        // Adds seven stones, with indices 0 through 6.
        StoneGroup stoneGroup = new StoneGroup(null, 3);
        stoneGroup.addItem(0);
        stoneGroup.addItem(1);
        stoneGroup.addItem(2);
        stoneGroup.addItem(3);
        stoneGroup.addItem(4);
        stoneGroup.addItem(5);
        stoneGroup.addItem(6);
        eggHuntScene.addChild2(stoneGroup);
        EggHuntDecoration eggHuntDecoration4 = new EggHuntDecoration(null, 3, 24);
        // Groups four lanterns, numbered 1 to 4, in one container.
        for (int i2 = 0; i2 < 4; i2++) {
            eggHuntDecoration4.addChild2(new EggHuntDecoration(StringConcat.concatInt(i2 + 1, "lantern", "_mc"), 2, 22));
        }
        eggHuntScene.addChild2(eggHuntDecoration4);
        eggHuntScene.addChild2(new Gate("greenBack1_mc", 200.0f));
        eggHuntScene.setParallaxDistance(500.0f);
        scenePlanner.addChild(eggHuntScene);
        scenePlanner.addChild(new SeaLandscapePart());
        // Adds a seagull flock. horizontalRatio is set only after the flock has been added to the
        // root.
        BirdsNestActor birdFlock = new BirdsNestActor("birds", "sea_mc", 300.0f);
        birdFlock.birdType = "seagull";
        scenePlanner.addChild(birdFlock);
        birdFlock.horizontalRatio = 20.0f;
        AirplaneSpawnerScript airplaneSpawnerScript = new AirplaneSpawnerScript();
        airplaneSpawnerScript.altitudeRange = new FloatRange(400.0f, 310.0f);
        airplaneSpawnerScript.distanceRange = new FloatRange(1000.0f, 2500.0f);
        airplaneSpawnerScript.speed = 1000.0f;
        airplaneSpawnerScript.scale = 0.2f;
        airplaneSpawnerScript.airplaneColor = 16777215;
        scenePlanner.addChild(airplaneSpawnerScript);
        BalloonSpawnerScene balloonsPart = new BalloonSpawnerScene("balloons", "backLand_mc");
        // Wind scales with the view's pixel scale: 415 per unit of scale.
        balloonsPart.setWind(landscapeView.pixelScale * 415.0f);
        scenePlanner.addChild(balloonsPart);
        PumpkinDecoration pumpkinDecoration = new PumpkinDecoration(200.0f);
        pumpkinDecoration.posX = 677.0f;
        pumpkinDecoration.posY = 503.0f;
        pumpkinDecoration.scale = 0.1f;
        pumpkinDecoration.sizeFactor = 0.75f;
        scenePlanner.addChild(pumpkinDecoration);
        // The egg hunt layer is added only while the context's egg hunt is enabled, and after
        // every other child of the root.
        if (getContext().eggHunt.isEnabled()) {
            scenePlanner.addChild(new EggHuntDecoration(null, 3, 29));
        }
        // Creates the sound controller after the scene graph, starting in the screen's current
        // play state.
        MultiPanelController loopHelper = new MultiPanelController(getContext(), 16);
        this.soundController = loopHelper;
        boolean active = this.playing;
        ModelSnapshot soundContext = (ModelSnapshot) loopHelper.holder;
        soundContext.setActive(active);
        MultiPanelController loopHelper2 = this.soundController;
        // With the controller stored, its listener is added to the fog signal, the sound model is
        // refreshed and the crickets sound is updated.
        if (loopHelper2 != null) {
            ((LandscapeContext) loopHelper2.host).fogVisible.addListener((ActionDispatcher3) loopHelper2.target);
            ((ModelSnapshot) loopHelper2.holder).refreshFromModel();
            ((AmbientCricketsSound) loopHelper2.helper).update();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("soundController");
        throw null;
    }

    @Override
    public final void onPlayChanged(boolean active) {
        // Forwards the play state to the sound model. Throws if doInit has not yet created the
        // controller.
        MultiPanelController loopHelper = this.soundController;
        if (loopHelper != null) {
            ((ModelSnapshot) loopHelper.holder).setActive(active);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("soundController");
            throw null;
        }
    }
}
