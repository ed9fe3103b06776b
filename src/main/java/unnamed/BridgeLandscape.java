/*
 * Builds a layered parallax landscape scene and keeps its wind model and ambient sound in step
 * with playback. doInit creates the view and its sky mask and adds a LandscapeRoot under the view.
 * It then adds the scene parts to that root, most with a parallax distance, and finally creates
 * the wind model and the sound manager. onPlayChanged forwards the playing flag to both of them.
 * doDispose tears them down before the superclass dispose runs. The windModel and soundController
 * fields are set in doInit, so the other two methods rely on it having run first.
 */
package unnamed;

import java.util.ArrayList;

public final class BridgeLandscape extends ActionCategories {
    public SceneElementView pineTree;
    public WindModel windModel;
    public AmbientSoundManager soundController;

    /**
     * Returns the field when it is set; otherwise it calls Checks.throwUninitialized with the
     * field name, and the null return after that is reached only if that call returns.
     */
    public final WindModel getWindModel() {
        WindModel windModel2 = this.windModel;
        if (windModel2 != null) {
            return windModel2;
        }
        Checks.throwUninitialized("windModel");
        return null;
    }

    @Override
    public final void doInit() {
        LandscapeView2 view = new LandscapeView2(this);
        view.setCameraDistance(200.0f);
        view.setPixelScale(1.0f);
        addChild(view);
        // The sky mask contour has nine points with x running from 0 to 960 and y between 680 and
        // 760.
        Vector2[] worldSkyMaskContour2 = {new Vector2(0.0f, 745.0f), new Vector2(105.0f, 745.0f), new Vector2(230.0f, 680.0f), new Vector2(320.0f, 680.0f), new Vector2(480.0f, 760.0f), new Vector2(630.0f, 730.0f), new Vector2(710.0f, 740.0f), new Vector2(770.0f, 690.0f), new Vector2(960.0f, 726.0f)};
        // The copy length equals the array length, so all nine points go into the view's sky mask.
        view.skyMask = java.util.Arrays.copyOf(worldSkyMaskContour2, 9);
        LandscapeRoot root = new LandscapeRoot();
        root.setLandscape(this);
        // Every scene part built below is attached to this root, which hangs under the view's
        // landActor, rather than to the view directly.
        view.landActor.addChild(root);
        WindModel windModel2 = new WindModel();
        windModel2.setContext(getContext());
        // The wind model starts in the current playing state; after that, onPlayChanged keeps it
        // in step.
        windModel2.setActive(this.playing);
        this.windModel = windModel2;
        // The foreground group holds two snow-enabled images with parallax distances 200 and 260,
        // plus eight stones numbered 1 to 8 at those same two distances.
        EggHuntDecoration foregroundPart = new EggHuntDecoration(null, 3, 3);
        SeasonalImageTask leftForeground = new SeasonalImageTask("leftForeground_mc", 10.0f, 400.0f);
        leftForeground.setParallaxDistance(200.0f);
        foregroundPart.addChild(leftForeground);
        leftForeground.snowEnabled = true;
        SeasonalImageTask rightForeground = new SeasonalImageTask("rightForeground_mc", 10.0f, 400.0f);
        rightForeground.setParallaxDistance(260.0f);
        rightForeground.snowEnabled = true;
        foregroundPart.addChild(rightForeground);
        foregroundPart.addStone(200.0f, 1);
        foregroundPart.addStone(260.0f, 2);
        foregroundPart.addStone(200.0f, 3);
        foregroundPart.addStone(200.0f, 4);
        foregroundPart.addStone(260.0f, 5);
        foregroundPart.addStone(260.0f, 6);
        foregroundPart.addStone(260.0f, 7);
        foregroundPart.addStone(260.0f, 8);
        root.addChild(foregroundPart);
        LandscapePart mountains = new EggHuntDecoration("mountains_mc", 2, 8);
        int i = 0;
        // i is incremented before the id is built and before the layer test, so the numbering is
        // 1-based: the third pass (spawnLevels[2]) is the one that becomes a StreetLightPart.
        while (i < 5) {
            float distance = EggHuntDecoration.spawnLevels[i];
            i++;
            String idStr = StringConcat.concatInt(i, "mountain", "_mc");
            Gate mountainPart = i == 3 ? new StreetLightPart(distance, 1, idStr) : new Gate(idStr, distance);
            if (i != 3 && i != 4) {
                mountainPart.fullyClipped = true;
            } else {
                mountainPart.fullyClipped = true;
            }
            mountainPart.setParallaxDistance(distance);
            mountains.addChild(mountainPart);
        }
        mountains.addChild(new SmokeScene());
        root.addChild(mountains);
        LandscapePart house = new HouseWithLantern();
        house.setParallaxDistance(400.0f);
        root.addChild(house);
        root.addChild(new Gate("gate_mc", 800.0f));
        // The pine is kept in a field as well as added to root. Since the field was just assigned,
        // the uninitialized branch below does not run here.
        this.pineTree = new SceneElementView(3);
        this.pineTree.setParallaxDistance(400.0f);
        SceneElementView pine3 = this.pineTree;
        if (pine3 == null) {
            Checks.throwUninitialized("pine");
            pine3 = null;
        }
        root.addChild(pine3);
        // The four far layers and the center ground share parallax distance 600, and all of them
        // are marked fullyClipped.
        Gate far_far_forest = new Gate("farForest_mc", 800.0f);
        far_far_forest.setParallaxDistance(600.0f);
        far_far_forest.fullyClipped = true;
        root.addChild(far_far_forest);
        Gate far_far_far_forest = new Gate("farLeftForest_mc", 800.0f);
        far_far_far_forest.setParallaxDistance(600.0f);
        far_far_far_forest.fullyClipped = true;
        root.addChild(far_far_far_forest);
        Gate far_far_far_far_forest = new Gate("farField_mc", 800.0f);
        far_far_far_far_forest.setParallaxDistance(600.0f);
        far_far_far_far_forest.fullyClipped = true;
        root.addChild(far_far_far_far_forest);
        Gate far_far_far_far_far_forest = new Gate("farRightForest_mc", 800.0f);
        far_far_far_far_far_forest.setParallaxDistance(600.0f);
        far_far_far_far_far_forest.fullyClipped = true;
        root.addChild(far_far_far_far_far_forest);
        Gate center_ground = new Gate("centerGround_mc", 600.0f);
        center_ground.setParallaxDistance(600.0f);
        center_ground.fullyClipped = true;
        root.addChild(center_ground);
        // The near layers, from the small trees through the bridge, water and right ground, all
        // use parallax distance 400.
        LandscapePart small_trees = new Gate("smallTrees_mc", 600.0f);
        small_trees.setParallaxDistance(400.0f);
        root.addChild(small_trees);
        LandscapePart pagoda = new Gate("pagoda_mc", 600.0f);
        pagoda.setParallaxDistance(400.0f);
        root.addChild(pagoda);
        LandscapePart bridge_reflection = new Gate("bridgeReflection_mc", 400.0f);
        bridge_reflection.setParallaxDistance(400.0f);
        root.addChild(bridge_reflection);
        LandscapePart left_water_stones = new Gate("leftWaterStones_mc", 400.0f);
        left_water_stones.setParallaxDistance(400.0f);
        root.addChild(left_water_stones);
        LandscapePart right_water_stones = new Gate("rightWaterStones_mc", 400.0f);
        right_water_stones.setParallaxDistance(400.0f);
        root.addChild(right_water_stones);
        LandscapePart piles = new Gate("piles_mc", 400.0f);
        piles.setParallaxDistance(400.0f);
        root.addChild(piles);
        LandscapePart bridge = new Gate("bridge_mc", 400.0f);
        bridge.setParallaxDistance(400.0f);
        root.addChild(bridge);
        WaterPart water = new WaterPart();
        water.setParallaxDistance(400.0f);
        root.addChild(water);
        SeasonalImageTask right_ground = new SeasonalImageTask("rightGround_mc", 400.0f, 600.0f);
        right_ground.setParallaxDistance(400.0f);
        right_ground.snowEnabled = true;
        root.addChild(right_ground);
        BirdsNestActor birds = new BirdsNestActor("birds_mc", "bridge_mc", 300.0f);
        birds.setParallaxDistance(600.0f);
        root.addChild(birds);
        birds.verticalRatio = 150.0f;
        AirplaneSpawnerScript airplane_spawner = new AirplaneSpawnerScript();
        // Airplanes spawn with an altitude between 400 and 700 and a distance between 1000 and
        // 2500.
        airplane_spawner.altitudeRange = new FloatRange(400.0f, 700.0f);
        airplane_spawner.distanceRange = new FloatRange(1000.0f, 2500.0f);
        root.addChild(airplane_spawner);
        BalloonSpawnerScene balloons = new BalloonSpawnerScene("balloons", "farForest_mc");
        // The balloon wind scales with the view's pixel scale, which was set to 1.0 above, so the
        // value here is 825.
        balloons.setWind(view.pixelScale * 825.0f);
        root.addChild(balloons);
        SnowmanWidget snowman = new SnowmanWidget(null);
        snowman.setVectorX(940.0f);
        snowman.setVectorY(826.0f);
        snowman.opacity = 0.9f;
        snowman.setParallaxDistance(600.0f);
        root.addChild(snowman);
        WalkingHorsesPart horses = new WalkingHorsesPart("horse_mc", "bridge_mc");
        // The horses get a single enabled threshold area that needs no GPS, with minimum distance
        // 0, maximum accuracy 500 and maximum age 825.
        ArrayList list = new ArrayList<>();
        ThresholdConfig area = new ThresholdConfig();
        area.enabled = true;
        area.usesGps = false;
        area.minDistance = 0.0f;
        area.maxAccuracy = 500.0f;
        area.maxAge = 825.0f;
        list.add(area);
        horses.areas = list;
        horses.setDistance(600.0f);
        horses.setParallaxDistance(600.0f);
        horses.speed = 1.2f;
        root.addChild(horses);
        PumpkinDecoration pumpkin_decoration = new PumpkinDecoration(260.0f);
        pumpkin_decoration.setVectorX(920.0f);
        pumpkin_decoration.setVectorY(930.0f);
        pumpkin_decoration.scale = 0.1f;
        pumpkin_decoration.sizeFactor = 1.0f;
        root.addChild(pumpkin_decoration);
        // This extra decoration is added only while the context's egg hunt is enabled.
        if (getContext().eggHunt.isEnabled()) {
            root.addChild(new EggHuntDecoration(null, 3, 27));
        }
        LandscapeContext context = getContext();
        WindModel windModel3 = getWindModel();
        // This line assigns the field and the local in one step. The manager is built from the
        // wind model created above, so windModel must already be set, or getWindModel reports it
        // as uninitialized.
        AmbientSoundManager controller = this.soundController = new AmbientSoundManager(context, windModel3);
        boolean active = this.playing;
        controller.soundContext.setActive(active);
        AmbientSoundManager soundController3 = this.soundController;
        if (soundController3 == null) {
            Checks.throwUninitialized("soundController");
            soundController3 = null;
        }
        // The manager's ticker subscribes to its host's onChange signal, and doDispose removes
        // this same listener. updateFrame then runs once right away instead of waiting for the
        // first change.
        soundController3.host.onChange.add(soundController3.ticker);
        soundController3.updateFrame();
    }

    @Override
    public final void onPlayChanged(boolean value) {
        // Both targets come from doInit: the wind model and the sound context each receive the new
        // playing flag.
        getWindModel().setActive(value);
        AmbientSoundManager soundController2 = this.soundController;
        if (soundController2 == null) {
            Checks.throwUninitialized("soundController");
            soundController2 = null;
        }
        soundController2.soundContext.setActive(value);
    }

    @Override
    public final void doDispose() {
        // The ticker that doInit added to onChange is removed before the mixer, loop sound and
        // sound context are disposed, and the superclass dispose runs last.
        getWindModel().dispose();
        AmbientSoundManager soundController2 = this.soundController;
        if (soundController2 == null) {
            Checks.throwUninitialized("soundController");
            soundController2 = null;
        }
        Signal signal = soundController2.host.onChange;
        EventListener2 listener = soundController2.ticker;
        signal.remove(listener);
        soundController2.mixer.dispose();
        soundController2.loopSound.dispose();
        soundController2.soundContext.dispose();
        super.doDispose();
    }
}
