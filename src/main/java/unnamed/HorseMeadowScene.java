/*
 * Builds a winter meadow landscape and keeps it working through the scene lifecycle. doInit
 * creates the view, the wind model, the layered parts at their parallax distances and the ambient
 * sound manager, and the other methods depend on these fields, so it has to run first.
 * invokeAction clears the horse part and places three horses at fixed design coordinates for
 * landscape index "0" or "1"; for index "11" it hangs two lightning sprites on the sky's moon
 * layer, waiting for the sky assets if needed. The decorsAdded flag is shared by addHangingDecor
 * and onDetach, so the decor is added at most once and removed again on detach. onPlayChanged,
 * handleEvent and doDispose act on the wind model and the sound manager created in doInit.
 */
package unnamed;

public final class HorseMeadowScene extends ActionCategories {
    public WalkingHorsesPart horseHostPart;
    public BalloonSpawnerScene balloonsPart;
    public VectorForegroundLayer foreground;
    public HouseScene house;
    /**
     * This flag is true once addHangingDecor has placed its sprites. onDetach resets it after
     * clearing the moon layer.
     */
    public boolean decorsAdded;

    /**
     * soundController stays null until the end of doInit; onPlayChanged, handleEvent and doDispose
     * all dereference it.
     */
    public AmbientSoundManager soundController;
    public WindModel windModel;

    @Override
    public final void doInit() {
        // The view is created and set first because its pixelScale and landActor are used by
        // everything below.
        LandscapeView2 landscapeView2 = new LandscapeView2(this);
        setView(landscapeView2);
        landscapeView2.resetZoom();
        landscapeView2.setCameraDistance(500f);

        LandscapePart landActor = new LandscapeRoot();
        landscapeView2.landActor.addChild2(landActor);

        windModel = new WindModel();
        windModel.attach(getContext());
        // The wind model follows the scene's current playing state. It must exist before the
        // AmbientSoundManager below, which takes it as an argument.
        windModel.setPlay(this.playing);

        balloonsPart = new BalloonSpawnerScene("balloons", "trees_mc");
        // The wind value is given in design units and multiplied by pixelScale.
        balloonsPart.setWind(855 * landscapeView2.pixelScale);
        landActor.addChild2(balloonsPart);

        LandscapePart hillsContainer = new EggHuntDecoration("distantHills_mc", 2, 2);

        // Four hill segments named hill1_mc to hill4_mc are added. Each takes its height and
        // distance from EggHuntDecoration.heights[0..3], so that array needs at least four
        // entries.
        for (int a = 0; a < 4; a++) {
            float height = EggHuntDecoration.heights[a];
            int i = a + 1;
            String clip = "hill" + i + "_mc";
            Gate segment = new Gate(clip, height);
            segment.setDistance(height);
            segment.pinned = true;
            hillsContainer.addChild2(segment);
        }

        landActor.addChild2(hillsContainer);

        LandscapePart tree = new EggHuntScene("singleTreeContainer_mc", 2, 3);
        tree.setDistance(500f);
        landActor.addChild2(tree);

        house = new HouseScene();
        house.setDistance(700f);
        landActor.addChild2(house);

        // This local Gate shadows the foreground field; the field receives the
        // VectorForegroundLayer further down.
        Gate foreground = new Gate("trees_mc", 700f);
        foreground.setDistance(700f);
        foreground.pinned = true;
        landActor.addChild2(foreground);

        LandscapePart distantGate = new Gate("distantFence_mc", 700f);
        distantGate.setDistance(700f);
        landActor.addChild2(distantGate);

        SeasonalImageTask ground = new SeasonalImageTask("ground_mc", 50.0F, 1000.0F);
        ground.setParallaxDistance(5000.0F);
        ground.setDistance(500.0F);
        landActor.addChild2(ground);
        ground.snowEnabled = true;

        horseHostPart = new WalkingHorsesPart("horses", null);
        horseHostPart.speed = 1.5f;
        horseHostPart.setParallaxDistance(500.0F);
        horseHostPart.setDistance(500.0F);
        landActor.addChild2(horseHostPart);

        NewyearTreeActor newyearTree = new NewyearTreeActor(null, 600f);
        newyearTree.setVectorX(630f);
        newyearTree.setVectorY(670f);
        newyearTree.scale = 1.3f;
        newyearTree.setDistance(700f);
        landActor.addChild2(newyearTree);

        VectorForegroundLayer foregroundLayer = new VectorForegroundLayer();
        foregroundLayer.texturePath = "landscape/foreground/burdocks2";
        foregroundLayer.setVectorVerticalShift(55.0F);
        foregroundLayer.setVectorRightX(520.0F);
        this.foreground = foregroundLayer;
        foregroundLayer.setDistance(300.0F);
        // The foreground layer goes to the view's landActor, not to the LandscapeRoot child, so it
        // is a sibling of the root and sits outside it.
        landscapeView2.landActor.addChild2(foregroundLayer);

        BirdsNestActor crow = new BirdsNestActor("birds", "trees_mc", 300f);
        crow.birdType = "crow";
        crow.horizontalRatio = 125.0F;
        landActor.addChild2(crow);

        SnowmanWidget snowman = new SnowmanWidget(null);
        snowman.setVectorX(330.0F);
        snowman.setVectorY(690.0F);
        landActor.addChild2(snowman);

        snowman.setDistance(500.0F);

        AirplaneSpawnerScript airplaneSpawner = new AirplaneSpawnerScript();
        airplaneSpawner.altitudeRange = new FloatRange(310.0F, 510.0F);
        airplaneSpawner.distanceRange = new FloatRange(1200.0F, 2000.0F);
        landActor.addChild2(airplaneSpawner);

        LightOverlay garland = new LightOverlay("garland_mc");
        garland.setDistance(700f);
        landActor.addChild2(garland);

        PumpkinDecoration pumpkin = new PumpkinDecoration(1000.0F);
        pumpkin.setDistance(500.0F);
        pumpkin.posX = 340.0F;
        pumpkin.posY = 690.0F;
        pumpkin.scale = 0.1F;
        pumpkin.sizeFactor = 0.75F;
        landActor.addChild2(pumpkin);

        // The egg hunt decoration is added only while the context's egg hunt is enabled.
        if (getContext().eggHunt.isEnabled()) {
            LandscapePart part = new EggHuntDecoration(null, 3, 14);
            part.setDistance(1000.0F);
            landActor.addChild2(part);
        }

        LandscapeContext context = this.getContext();
        AmbientSoundManager soundController = new AmbientSoundManager(context, this.windModel);
        boolean trueOrFalse = this.playing;
        // The sound context starts active or inactive to match playing. onPlayChanged keeps it in
        // step from then on.
        soundController.soundContext.setActive(trueOrFalse);
        // The ticker listens to fog visibility, and doDispose removes it again. Without that
        // removal the context would keep the disposed manager alive.
        context.fogVisible.addListener(soundController.ticker);
        soundController.updateFrame();
        this.soundController = soundController;
    }

    @Override
    public final void invokeAction(String landscapeIndex, DispatchTask actionEvent) {
        // The first area of the horse part is cast to ThresholdConfig. An empty area list or
        // another area type would throw here.
        Object area = horseHostPart.getAreas().get(0);
        ThresholdConfig config = (ThresholdConfig) area;

        // Existing horses are removed first, so repeated calls replace the herd instead of adding
        // to it. An index with no horse case leaves the part empty.
        horseHostPart.getContainer2().removeChildren();

        // All positions are design coordinates times pixelScale. For example, with a pixelScale of
        // 2, x = 82.089554 becomes about 164.18.
        float unit = getView().pixelScale;
        // On narrow screens only "0" and "1" place horses, and every index then invokes the
        // callback and returns. As a result, index "11" never adds the sky decor on a narrow
        // screen.
        if (DeviceQuirks.isNarrowScreen) {
            if (landscapeIndex.equals("0")) {
                WalkingHorsePart horse1 = horseHostPart.createHorsePart(0, config);
                horseHostPart.addChild2(horse1);
                HorseTrackController horse1Track = horse1.horseSprite;
                // The first horse starts its walk at a random frame, and the second starts its
                // walk at frame 11.
                horse1Track.getTrackStack().selectTrackByName("start_walk_head_down_left").randomizeFrame();
                horse1Track.setWorldX(82.089554F * unit);
                horse1Track.setWorldY(860.44775F * unit);

                WalkingHorsePart horse2 = horseHostPart.createHorsePart(1, config);
                horseHostPart.addChild2(horse2);
                HorseTrackController horse2Track = horse2.horseSprite;
                horse2Track.getTrackStack().selectTrackByName("start_walk_left").gotoFrame(11);
                horse2Track.setDirection(1);
                horse2Track.setWorldX(820.8955F * unit);
                horse2Track.setWorldY(860.44775F * unit);

                WalkingHorsePart horse3 = horseHostPart.createHorsePart(1, config);
                horseHostPart.addChild2(horse3);
                HorseTrackController horse3Track = horse3.horseSprite;
                horse3Track.getTrackStack().selectTrackByName("graze_left");
                horse3Track.setDirection(1);
                horse3Track.setWorldX(671.6418F * unit);
                horse3Track.setWorldY(895.52234F * unit);
                // The grazing horse is drawn 1.5 times larger than its current scale.
                horse3Track.setScale(horse3Track.getScale() * 1.5F);
            } else if (landscapeIndex.equals("1")) {
                WalkingHorsePart horse1 = horseHostPart.createHorsePart(0, config);
                horseHostPart.addChild2(horse1);
                HorseTrackController horse1Track = horse1.horseSprite;
                horse1Track.getTrackStack().selectTrackByName("start_walk_head_down_left").randomizeFrame();
                horse1Track.setWorldX(320.8955F * unit);
                horse1Track.setWorldY(869.40295F * unit);

                WalkingHorsePart horse2 = horseHostPart.createHorsePart(1, config);
                horseHostPart.addChild2(horse2);
                HorseTrackController horse2Track = horse2.horseSprite;
                horse2Track.getTrackStack().selectTrackByName("graze_left");
                horse2Track.setWorldX(82.089554F * unit);
                horse2Track.setWorldY(873.1343F * unit);
                // In the narrow "1" layout the second horse grazes at 1.3 times its scale instead
                // of walking.
                horse2Track.setScale(horse2Track.getScale() * 1.3F);

                WalkingHorsePart horse3 = horseHostPart.createHorsePart(1, config);
                horseHostPart.addChild2(horse3);
                HorseTrackController horse3Track = horse3.horseSprite;
                horse3Track.getTrackStack().selectTrackByName("graze_left");
                horse3Track.setDirection(1);
                horse3Track.setWorldX(783.5821F * unit);
                horse3Track.setWorldY(860.44775F * unit);
            }

            actionEvent.invoke();
            return;
        }

        // The wide-screen layouts for "0" and "1" match except for the third horse's direction,
        // which is 1 for "0" and 2 for "1".
        if (landscapeIndex.equals("0")) {
            WalkingHorsePart horse1 = horseHostPart.createHorsePart(0, config);
            horseHostPart.addChild2(horse1);
            HorseTrackController horse1Track = horse1.horseSprite;
            horse1Track.getTrackStack().selectTrackByName("start_walk_head_down_left").randomizeFrame();
            horse1Track.setWorldX(253.73134F * unit);
            horse1Track.setWorldY(865.67163F * unit);

            WalkingHorsePart horse2 = horseHostPart.createHorsePart(1, config);
            horseHostPart.addChild2(horse2);
            HorseTrackController horse2Track = horse2.horseSprite;
            horse2Track.getTrackStack().selectTrackByName("start_walk_left").gotoFrame(11);
            horse2Track.setDirection(1);
            horse2Track.setWorldX(708.9552F * unit);
            horse2Track.setWorldY(860.44775F * unit);
            horse2Track.setScale(horse2Track.getScale() * 0.9F);

            WalkingHorsePart horse3 = horseHostPart.createHorsePart(1, config);
            horseHostPart.addChild2(horse3);
            HorseTrackController horse3Track = horse3.horseSprite;
            horse3Track.getTrackStack().selectTrackByName("graze_left");
            horse3Track.setDirection(1);
            horse3Track.setWorldX(634.32837F * unit);
            horse3Track.setWorldY(880.597F * unit);
            horse3Track.setScale(horse3Track.getScale() * 1.1F);
        } else if (landscapeIndex.equals("1")) {
            WalkingHorsePart horse1 = horseHostPart.createHorsePart(0, config);
            horseHostPart.addChild2(horse1);
            HorseTrackController horse1Track = horse1.horseSprite;
            horse1Track.getTrackStack().selectTrackByName("start_walk_head_down_left").randomizeFrame();
            horse1Track.setWorldX(320.8955F * unit);
            horse1Track.setWorldY(869.40295F * unit);

            WalkingHorsePart horse2 = horseHostPart.createHorsePart(1, config);
            horseHostPart.addChild2(horse2);
            HorseTrackController horse2Track = horse2.horseSprite;
            horse2Track.getTrackStack().selectTrackByName("start_walk_left").gotoFrame(11);
            horse2Track.setDirection(1);
            horse2Track.setWorldX(708.9552F * unit);
            horse2Track.setWorldY(860.44775F * unit);
            horse2Track.setScale(horse2Track.getScale() * 0.9F);

            WalkingHorsePart horse3 = horseHostPart.createHorsePart(1, config);
            horseHostPart.addChild2(horse3);
            HorseTrackController horse3Track = horse3.horseSprite;
            horse3Track.getTrackStack().selectTrackByName("graze_left");
            horse3Track.setDirection(2);
            horse3Track.setWorldX(634.32837F * unit);
            horse3Track.setWorldY(880.597F * unit);
            horse3Track.setScale(horse3Track.getScale() * 1.1F);
        }

        // Index "11" adds no horses after the clear above; it only hangs the decor.
        if (landscapeIndex.equals("11")) {
            SceneItemView skyView = this.getView().skyLayer;
            if (skyView != null) {
                LightningLayer moonLayer = skyView.getSkyPlane().moonLayer;
                // If the moon layer's atlas has already loaded, the decor is added and the
                // callback invoked at once.
                if (moonLayer.atlas != null) {
                    this.addHangingDecor();
                    actionEvent.invoke();
                    return;
                }
                // Decor needs the sky assets, so wait for them to finish loading
                Task4 snowflakesLayer = moonLayer.getSkyTask();
                // Otherwise actionEvent is not invoked here. It is handed to a SkyReadyCallback
                // that listens for the sky task's finish signal.
                snowflakesLayer.onFinishSignal.addListener(new SkyReadyCallback(snowflakesLayer, 0, this, actionEvent));
                return;
            }
            // A missing sky layer throws, and actionEvent is never invoked on that path.
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }

        // Every other index, including "0" and "1" on wide screens, completes at once.
        actionEvent.invoke();
    }

    @Override
    public final void onPlayChanged(boolean hero) {
        // Play changes are forwarded to the same two objects that doInit started from playing.
        windModel.setPlay(hero);
        soundController.soundContext.setActive(hero);
    }

    @Override
    public final boolean handleEvent(String action) {
        if (Checks.equalsNullSafe(action, "q")) {
            AmbientSoundManager sm = soundController;
            DogSoundPlayer loader = sm.pendingLoader;
            // "q" steps the loader index through 1 to 11 and wraps around. From 11 the next value
            // is 12, which is above 11 and resets to 1; then play(0, 1) runs.
            int i = loader.index + 1;
            loader.index = i;

            if (i > 11) {
                loader.index = 1;
                i = 1;
            }

            loader.play(0, i);
            return true;
        }

        if (Checks.equalsNullSafe(action, "w")) {
            AmbientSoundManager sm = soundController;
            DogSoundPlayer loader = sm.pendingLoader;
            loader.trigger();
            return true;
        }

        // Actions other than "q" and "w" are reported as not handled.
        return false;
    }

    @Override
    public final void doDispose() {
        // The wind model is released first. The fog listener is then detached before the manager's
        // mixer, sound context and loop sound are disposed, and the base class is disposed last.
        windModel.dispose();
        AmbientSoundManager sm = soundController;
        SignalDispatcher fogVisible = sm.host.fogVisible;
        fogVisible.removeListener(sm.ticker);
        sm.mixer.dispose();
        sm.soundContext.dispose();
        sm.loopSound.dispose();
        super.doDispose();
    }

    @Override
    public final void onDetach() {
        // Nothing is removed unless the decor was added. The whole moon layer is cleared and the
        // flag reset, so addHangingDecor can add the sprites again later.
        if (this.decorsAdded) {
            SceneItemView skyView = this.getView().skyLayer;
            if (skyView != null) {
                skyView.getSkyPlane().moonLayer.removeChildren();
                this.decorsAdded = false;
                return;
            }
            // If the sky layer has gone, this throws and decorsAdded stays true.
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }

    public final void addHangingDecor() {
        // The guard keeps a second call, such as one from the sky-ready path, from adding
        // duplicate sprites.
        if (this.decorsAdded) return;
        SceneItemView skyView = this.getView().skyLayer;

        ClassicSky skyPlane;
        if (skyView != null) {
            skyPlane = skyView.getSkyPlane();
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }

        LightningLayer moonLayer = skyPlane.moonLayer;
        float unit = this.getView().pixelScale;
        float rawY;
        {
            ChildContainer lightning = moonLayer.createLightningSprite(5);
            moonLayer.addChild(lightning);
            // The sprite is centred on the x returned by MathUtils.scaleInverse for the sky width,
            // by subtracting half its own width.
            lightning.setX(MathUtils.scaleInverse(skyPlane.width, 1.0F, 2.0F, -180.0F * unit) - lightning.child.getWidth() / 2.0F);
            rawY = -40.0F * unit;
            // The very-narrow flag is checked first, so it wins when both flags are set. For
            // example, with a pixelScale of 2 and a very narrow screen, y = -80 - 500 = -580.
            if (DeviceQuirks.isVeryNarrowScreen) {
                lightning.setY(rawY - 250 * unit);
            } else if (DeviceQuirks.isNarrowScreen) {
                lightning.setY(rawY - 180 * unit);
            } else {
                lightning.setY(rawY);
            }
        }

        {
            // The second sprite uses type 2, a different x offset and a y that is 80 design units
            // lower than the first, with the same narrow-screen lifts.
            ChildContainer lightning = moonLayer.createLightningSprite(2);
            moonLayer.addChild(lightning);
            lightning.setX(MathUtils.scaleInverse(skyPlane.width, 1.0F, 2.0F, -120.0F * unit) - lightning.child.getWidth() / 2.0F);
            rawY = 40.0F * unit;
            if (DeviceQuirks.isVeryNarrowScreen) {
                lightning.setY(rawY - 250 * unit);
            } else if (DeviceQuirks.isNarrowScreen) {
                lightning.setY(rawY - 180 * unit);
            } else {
                lightning.setY(rawY);
            }
        }

        // The flag is set only after both sprites have been placed.
        this.decorsAdded = true;
    }

}
