/*
 * Builds and runs a layered street landscape. doInit creates the camera view, the parallax
 * decoration layers, both house lines, the street itself, the wind model and a sound controller,
 * and stores them in this object's fields. invokeAction then fills that street with cars, a
 * motorbike, a bike rider, a cat, a dog, a standing man and cafe visitors, and invokes the
 * completion callback. onPlayChanged switches the wind and sound on or off together, and doDispose
 * releases them. Every field is read through a check that throws while it is still null, so doInit
 * must run before any other method here.
 */
package unnamed;

public final class StreetScene extends ActionCategories {
    public BalloonSpawnerScene balloonsPart;
    public HouseLine houseLine1;
    public SceneElementView houseLine2;
    public StreetLife streetLife;
    public WindModel windModel;
    public ValueTracker soundController;

    @Override
    public final void invokeAction(String intro, DispatchTask onComplete) {
        // getStreetLife throws until doInit has assigned the street, so this method can only run
        // after initialization.
        StreetLife streetLife = getStreetLife();

        streetLife.validate();
        streetLife.getMenController().populate(15);
        // The cast requires the first street segment to be a CarStreetRoad; any other type throws
        // ClassCastException before anything is placed.
        CarStreetRoad carStreetRoad = (CarStreetRoad)streetLife.streetSegments.get(0x0);

        // The placements below use lane indexes 0 and 1, so this road must expose at least two
        // lanes or the array access throws.
        LaneSection[] roadLanes = carStreetRoad.getLanes();
        RoadSegmentPlacement firstPlacement = new RoadSegmentPlacement();
        firstPlacement.marker = roadLanes[0x1];
        // Every x position below is a hex constant times this scale, so the layout stretches with
        // the view; for example 0xb4 is 180, and with a zoom of 2.0 the first car lands at x =
        // 360.
        float zoom = getLandscapeView().pixelScale;
        firstPlacement.x = (float)0xb4 * zoom;
        new Car(streetLife, 0x4).placeOnStreet(firstPlacement);
        RoadSegmentPlacement secondPlacement = new RoadSegmentPlacement();
        secondPlacement.marker = roadLanes[0];
        secondPlacement.x = (float)0x208 * zoom;
        TrafficVehicle secondCar = new Car(streetLife, 0x3);
        secondCar.colorLayerIndex = 0x577ba3;
        secondCar.placeOnStreet(secondPlacement);
        RoadSegmentPlacement thirdPlacement = new RoadSegmentPlacement();
        thirdPlacement.marker = roadLanes[0x0];
        thirdPlacement.x = (float)0x384 * zoom;
        // Of all the vehicles here, only this one is marked special and given the host ticker,
        // play state and actor setup.
        VehicleSymbol policeCar = new VehicleSymbol(streetLife, 0x0);
        policeCar.special = true;
        policeCar.placeOnStreet(thirdPlacement);
        // The ticker is set before setPlay and initActors, so whatever those steps drive already
        // has its time source.
        policeCar.setTicker(getContext().host.ticker);
        policeCar.setPlay(true);
        policeCar.initActors();
        RoadSegmentPlacement fourthPlacement = new RoadSegmentPlacement();
        fourthPlacement.marker = roadLanes[0x1];
        fourthPlacement.x = (float)0x442 * zoom;
        VehicleSymbol greenCar = new VehicleSymbol(streetLife, 0x3);
        greenCar.special = false;
        greenCar.colorLayerIndex = 0xd1789b;
        greenCar.placeOnStreet(fourthPlacement);
        RoadSegmentPlacement fifthPlacement = new RoadSegmentPlacement();
        fifthPlacement.marker = roadLanes[0];
        fifthPlacement.x = (float)0x339 * zoom;
        TrafficVehicle stingerCar = new MustangSymbolView(streetLife);
        stingerCar.colorLayerIndex = 0x65a357;
        stingerCar.placeOnStreet(fifthPlacement);
        // ActorFactory returns a general type, and the "cat" key must produce a CarActor2 here or
        // the cast fails.
        CatActor2 catActor = (CatActor2)ActorFactory.create(streetLife.getCreatureContext(), "cat");
        catActor.setScale(0.5f * zoom);
        catActor.setDirection(0x1);
        // This is the second street segment, kept as an Area; the variable is reused further down
        // for the road at index 4.
        Area streetSegment = (RoadSegment)streetLife.streetSegments.get(0x1);
        ColoredPetSprite catSprite = (ColoredPetSprite)catActor.getBody();
        int coloringIndex = ColoredPetSprite.defaultColoringIndex;
        // The coloring is taken from the lazily built shared array at the default index, so the
        // cat gets the default primary and secondary colors.
        PetColoring coloring = ((PetColoring[])ColoredPetSprite.LAZY_VALUE.getValue())[coloringIndex];
        catSprite.bodyColor = coloring.primary;
        catSprite.stripeColor = coloring.secondary;
        catSprite.selectArmature("Profile");
        catActor.setWorldX((float)0x320 * zoom);
        catActor.setWorldZ(streetSegment.z - 0.0f * zoom);
        streetLife.addActor(catActor);
        MenController menController = streetLife.getMenController();
        // This man comes from the men controller's dispatcher rather than ActorFactory, and he is
        // spawned before he gets a target placement.
        Actor standingMan = menController.dispatcher.createCharacter("gentleman");
        PersonAvatar personAvatar = (PersonAvatar)standingMan.getBody();
        standingMan.active = true;
        standingMan.spawn();
        RoadSegmentPlacement placement = new RoadSegmentPlacement();
        // The man's location comes from getRoads index 1, which is a separate call from the
        // streetSegments list used for the cat.
        placement.location = (RoadSegment)getStreetLife().getRoads().get(1);
        placement.x = (float)0x17c * zoom;
        placement.z = placement.location.z - 0.0f * zoom;
        placement.direction = 0x2;
        standingMan.setTarget(placement);
        ArmatureAnimator armature = personAvatar.requireArmature().context;
        armature.setTrack("default");
        // The "default" track is set first so the time of 0x320 (800) applies to that track.
        armature.setTime(0x320);
        // The dog is built through the same creature context as the cat and is sized and
        // positioned relative to the standing man, so the man must already be spawned and placed.
        StreetDog dogActor = (StreetDog)ActorFactory.create(getStreetLife().getCreatureContext(), "dog");
        AnimationTrackController dogSprite = dogActor.getBody();
        dogSprite.variant = 0x0;
        dogActor.prepare();
        dogSprite.selectArmature("Profile");
        dogActor.baseSize = 0.35f * zoom;
        float worldX = standingMan.getWorldX();
        // The dog sits 20 units from the man along the sign taken from his direction; with the man
        // at x = 500 and a sign of -1, the dog lands at x = 480.
        dogActor.setWorldX(AngleMath.directionSign(standingMan.getDirection()) * 20.0f + worldX);
        dogActor.setWorldZ(standingMan.getWorldZ());
        dogActor.setDirection(standingMan.getDirection());
        // The dog follows the man by id, which links its behavior to that actor.
        dogActor.setTarget(standingMan.id);
        getStreetLife().addActor(dogActor);
        HarleyVehicle harleyVehicle = new HarleyVehicle(getStreetLife());
        // ensureSpeed is called before the driver is seated and before the bike is placed on the
        // street.
        harleyVehicle.ensureSpeed();
        // The rider is hidden, not interactive and not projected, and takes the bike's z, so only
        // the bike's own drawing shows him.
        Actor dogMan = (Actor)ActorFactory.create(getStreetLife().getCreatureContext(), "gentleman");
        dogMan.setInteractive(false);
        dogMan.setVisible(false);
        dogMan.setProjected(false);
        dogMan.setWorldZ(harleyVehicle.getWorldZ());
        dogMan.facing = SeatFacing.FORWARD;
        dogMan.spawn();
        // The rider needs a "Sit" animation. If it is missing, Checks.fail is called, and if that
        // call returns, the method stops here without placing the bike or invoking onComplete.
        DisplayObjectGroup animator = dogMan.getBody().findAnimation("Sit");
        if (animator == null) {
            Checks.fail("Required value was null.");
            return;
        }
        animator.context.setTrack("harley_driver");
        // The four right-side limb parts are turned off on the driver pose.
        animator.findValueByName("ShoulderRight").setActive(false);
        animator.findValueByName("ForearmRight").setActive(false);
        animator.findValueByName("ThighRight").setActive(false);
        animator.findValueByName("LegRight").setActive(false);
        harleyVehicle.setDriver(dogMan);
        RoadSegmentPlacement placement2 = new RoadSegmentPlacement();
        placement2.marker = roadLanes[0x1];
        placement2.x = (float)0x2a8 * zoom;
        harleyVehicle.placeOnStreet(placement2);
        // The second hidden man copies the dog's scale and faces direction 1, then is attached to
        // a BikeController that uses the "BikeSymbol" sprite from the actor sprite tree.
        Actor secondDogMan = (Actor)ActorFactory.create(getStreetLife().getCreatureContext(), "gentleman");
        secondDogMan.setScale(dogActor.getScale());
        secondDogMan.setVisible(false);
        secondDogMan.spawn();
        secondDogMan.setDirection(0x1);
        GroupActor container = getStreetLife().getActorsSpriteTree().getSprite("BikeSymbol");
        new BikeController(getStreetLife().getActorsSpriteTree(), getStreetLife().getView(), secondDogMan, container).attach();
        // The road at index 4 supplies the bike rider's z. He is added to the street before his
        // world z and x are set.
        streetSegment = (RoadSegment)getStreetLife().getRoads().get(0x4);
        float length = streetSegment.z - 0.0f * zoom;
        getStreetLife().addActor(secondDogMan);
        secondDogMan.setWorldZ(length);
        secondDogMan.setWorldX((float)0x24e * zoom);
        // The cafe room must exist for the visitors. If it is null, the method returns after
        // Checks.fail (if that call returns) and onComplete is not invoked.
        Room vaseController = getStreetLife().vaseController;
        if (vaseController == null) {
            Checks.fail("Required value was null.");
            return;
        }
        // Both indexes 0 and 1 are read, so getPairOfChairs must return at least two chairs.
        Chair[] vaseComponents = vaseController.getPairOfChairs();
        menController.spawnCafeVisitor(vaseComponents[0x0]);
        menController.spawnCafeVisitor(vaseComponents[0x1]);
        // The callback is reached only after every actor above has been created and placed.
        onComplete.invoke();
    }

    /**
     * Returns the first house line, throwing a Kotlin uninitialized-property exception if doInit
     * has not stored it yet; the throw null after that call never runs.
     */
    public final HouseLine getHouseLine1() {
        HouseLine houseLine1 = this.houseLine1;
        if (houseLine1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("houseLine1");
            throw null;
        } else {
            return houseLine1;
        }
    }

    /**
     * Same guard as getHouseLine1, applied to the second house line that doInit builds.
     */
    public final SceneElementView getHouseLine2() {
        SceneElementView houseLine2 = this.houseLine2;
        if (houseLine2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("houseLine2");
            throw null;
        } else {
            return houseLine2;
        }
    }

    /**
     * Same guard, applied to the street; invokeAction and doInit both reach the street through
     * this method.
     */
    public final StreetLife getStreetLife() {
        StreetLife streetLife = this.streetLife;
        if (streetLife == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streetLife");
            throw null;
        } else {
            return streetLife;
        }
    }

    /**
     * Releases what doInit set up, in a fixed order: the wind model first, then the sound
     * controller's signal listener, processor and channel, and the parent's disposal last. If
     * either field is still null, the method throws before reaching super.doDispose.
     */
    @Override
    public final void doDispose() {
        WindModel windModel = this.windModel;
        if (windModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("windModel");
            throw null;
        } else {
            windModel.dispose();
            ValueTracker soundController = this.soundController;
            if (soundController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("soundController");
                throw null;
            } else {
                // The listener is removed before the processor and channel are disposed, so the
                // signal no longer calls into a disposed sound controller.
                soundController.context.signal.removeListener((TaskEventHandler2)soundController.listener);
                soundController.processor.dispose();
                soundController.channel.dispose();
                super.doDispose();
            }
        }
    }

    /**
     * Builds the whole scene graph once. The order matters because later steps read fields and
     * values set earlier, such as windModel, houseLine2, streetLife and the horizon provider's
     * focal length.
     */
    @Override
    public final void doInit() {
        // The camera is configured with scale, pan margins, zoom reset and distance before it is
        // registered through addLandscape.
        LandscapeView2 streetLandscape = new LandscapeView2(this);
        streetLandscape.setPixelScale(1.7916666f);
        streetLandscape.setPanMargin(40.0f, 20.0f);
        streetLandscape.resetZoom();
        streetLandscape.setCameraDistance(220.0f);
        addLandscape(streetLandscape);

        // Parallax scene
        HorizonOffsetProvider horizonOffsetProvider = new HorizonOffsetProvider(streetLandscape);
        // The horizon provider gets a fixed region, origin and focal length, and clamping is off;
        // it is installed as the landscape overlay.
        horizonOffsetProvider.setRegion(1883.0416f, 1965.4583f, 2150.0f, 1388.5416f);
        horizonOffsetProvider.originY = 1361.6666f;
        horizonOffsetProvider.focalLength = 7.108871f;
        horizonOffsetProvider.clamped = false;
        streetLandscape.overlay = horizonOffsetProvider;
        LandscapeRoot landscapeRoot = new LandscapeRoot();
        landscapeRoot.setLandscape(this);
        // Each later layer becomes a child of this root, which hangs under the landscape's land
        // actor.
        streetLandscape.landActor.addChild(landscapeRoot);

        this.windModel = new WindModel();
        WindModel windModel = this.windModel;
        windModel.init(this.getContext());
        WindModel windModel2 = this.windModel;
        if (windModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("windModel");
            throw null;
        }
        // The wind starts enabled only if the scene is already playing; onPlayChanged keeps it in
        // step afterward.
        windModel2.setEnabled(this.playing);

        // First decoration
        EggHuntDecoration mountainDecoration = new EggHuntDecoration("mountains", 2, 6);

        // Two mountain gates are made from indexes 0 and 1 of the heights array, so the array
        // needs at least two entries. Their sprite names use i + 1.
        for (int i = 0; i < 2; i++) {
            float distance = EggHuntDecoration.heights[i];
            String spriteName = StringConcat.appendInt(i + 1, "mountain");
            Gate gate = new Gate(spriteName, distance);
            gate.setVisible(true);
            mountainDecoration.addChild2(gate);
        }
        landscapeRoot.addChild(mountainDecoration);

        // Backdrop
        TownObject backdrop = new TownObject(0);
        backdrop.setParallaxDistance(700.0f);
        landscapeRoot.addChild(backdrop);

        // Tree decoration
        EggHuntScene treeDecoration = new EggHuntScene("trees", 2, 5);

        // Ten tree gates, numbered 0 to 9, all share a distance of 900.
        for (int i = 0; i < 10; i++) {
            String spriteName = StringConcat.appendInt(i, "tree");
            Gate gate = new Gate(spriteName, 900.0f);
            gate.setVisible(true);
            treeDecoration.addChild2(gate);
        }
        treeDecoration.setParallaxDistance(500.0f);
        landscapeRoot.addChild(treeDecoration);

        // Additional decorations
        landscapeRoot.addChild(new WaterPumpScene());
        landscapeRoot.addChild(new TownObject(2));

        // Airplane spawner
        AirplaneSpawnerScript airplaneSpawner = new AirplaneSpawnerScript();
        airplaneSpawner.altitudeRange = new FloatRange(0.0f, 350.0f);
        airplaneSpawner.distanceRange = new FloatRange(500.0f, 2500.0f);
        landscapeRoot.addChild(airplaneSpawner);

        // Balloons in the sky
        BalloonSpawnerScene balloonsPart = new BalloonSpawnerScene("balloons", "trees");
        this.balloonsPart = balloonsPart;
        balloonsPart.spawnRange = new FloatRange(350.0f, 1200.0f);
        balloonsPart.setWind(streetLandscape.pixelScale * 365.0f);
        BalloonSpawnerScene balloonsPart3 = this.balloonsPart;
        if (balloonsPart3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("balloonsPart");
            throw null;
        }

        landscapeRoot.addChild(balloonsPart3);

        // Second line of houses
        SceneElementView houseLine2 = new SceneElementView("secondLine", 2);
        houseLine2.setDistance(300.0f);
        houseLine2.addChild2(new TutorialSteps(310.0f, 3, "antiques"));
        houseLine2.addChild2(new TutorialSteps(310.0f, 6, "second_line_house_0"));
        TutorialSteps otherHouse = new TutorialSteps(310.0f, 10,"second_line_house_1");
        houseLine2.addChild2(otherHouse);
        otherHouse.setVisible2(true);
        houseLine2.primary = new RoomLayoutScene(310.0f, 7, "church");

        LightOverlay churhOverlay = new LightOverlay("garland");
        churhOverlay.setDistance(310.0f);

        // When the garland has a light view, that view is faded to 0.6 alpha; otherwise the
        // overlay itself is squashed to a 0.6 vertical scale.
        ParticleEffect view = churhOverlay.lightView;
        if (view != null) {
            view.alpha = 0.6f;
        } else {
            churhOverlay.scaleY = 0.6f;
        }

        churhOverlay.setLightLayer(2);
        ((RoomLayoutScene) houseLine2.primary).addChild2(churhOverlay);
        houseLine2.addChild2((RoomLayoutScene) houseLine2.primary);
        ((RoomLayoutScene) houseLine2.primary).setVisible2(true);
        CinemaScene stall = new CinemaScene();
        houseLine2.addChild2(stall);
        stall.setVisible2(true);
        houseLine2.secondary = new DoorScene2(310.0f, 1, "town_hall");

        // The smoke is sized from the town hall's distance. If it is already attached, the same
        // 228/6 offset is pushed straight onto the smoke sprite.
        float otherHouseScale = ((DoorScene2) houseLine2.secondary).getDistance2();
        SmokeEffect scaledHouse = new SmokeEffect(otherHouseScale);
        scaledHouse.posX = 228.0F;
        scaledHouse.posY = 6.0F;
        if (scaledHouse.attached) {
            scaledHouse.getSmoke().setX(228.0f);
            scaledHouse.getSmoke().setY(6.0f);
        }
        ((DoorScene2) houseLine2.secondary).addChild2(scaledHouse);

        LightOverlay statisGarland = new LightOverlay("garlandStatic");
        statisGarland.setDistance(310.0f);
        statisGarland.setLightLayer(2);
        ((DoorScene2) houseLine2.secondary).addChild2(statisGarland);

        LightOverlay garland = new LightOverlay("garland");
        garland.setDistance(310.0f);
        garland.setLightLayer(4);
        garland.lightAlpha = 0.5f;
        ((DoorScene2) houseLine2.secondary).addChild2(garland);
        ((DoorScene2) houseLine2.secondary).addChild2(new SceneItemView(310.0f));
        houseLine2.addChild2((DoorScene2) houseLine2.secondary);
        ((DoorScene2) houseLine2.secondary).setVisible2(true);
        Gate flag = new Gate("flag", 310.0f);
        flag.interactive = false;
        flag.setVisible2(false);
        houseLine2.addChild2(flag);
        // The flag node is placed with an absolute vector of 650, 1030 and a flag height of 40,
        // next to a flag gate that stays hidden and non-interactive.
        FlagPreloadNode flagNode = new FlagPreloadNode();
        flagNode.scale = 860.0f;
        flagNode.flagHeightDp = 40.0f;
        flagNode.setVectorX(650.0f);
        flagNode.setVectorY(1030.0f);
        houseLine2.addChild2(flagNode);
        TutorialSteps houseDecoration = new TutorialSteps(310.0f, 2, "school");

        LightOverlay decorationHouseOverlay = new LightOverlay("garland");
        decorationHouseOverlay.setDistance(310.0f);
        decorationHouseOverlay.setLightLayer(2);
        decorationHouseOverlay.lightStyle = 5000;
        ParticleEffect overlayView = decorationHouseOverlay.lightView;
        if (overlayView != null) {
            overlayView.alpha = 0.6f;
        } else {
            decorationHouseOverlay.scaleY = 0.6f;
        }
        houseDecoration.addChild2(decorationHouseOverlay);
        houseLine2.addChild2(houseDecoration);
        houseDecoration.setVisible2(true);
        houseLine2.tertiary = new RoomLayoutScene(310.0f, 15, "second_line_house_2");
        houseLine2.addChild2((RoomLayoutScene) houseLine2.tertiary);
        ((RoomLayoutScene) houseLine2.tertiary).setVisible2(true);
        TutorialSteps residentalHouse = new TutorialSteps(310.0f, 13,"second_line_house_3");
        houseLine2.addChild2(residentalHouse);
        residentalHouse.setVisible2(true);
        houseLine2.addChild2(new TutorialSteps(310.0f, 1,"mini_mart"));
        // The line must be stored in the field before getHouseLine2 is called below, or the getter
        // throws.
        this.houseLine2 = houseLine2;

        this.getHouseLine2().setParallaxDistance(275.0f);
        landscapeRoot.addChild(this.getHouseLine2());

        // Ground
        SeasonalImageTask grass2 = new SeasonalImageTask("ground2", 250.0f, 280.0f);
        grass2.setVisible(true);
        this.getHouseLine2().addChild2(grass2);

        // Ground
        SeasonalImageTask grass1 = new SeasonalImageTask("ground1", 150.0f, 250.0f);
        grass1.setVisible(true);
        grass1.setParallaxDistance(220.0f);
        landscapeRoot.addChild(grass1);

        // Main part of the street
        StreetLife streetLife = new TownScene(0);
        streetLife.setParallaxDistance(220.0f);
        landscapeRoot.addChild(streetLife);
        this.streetLife = streetLife;
        TownScene street = (TownScene) this.getStreetLife();
        RoadSegment brightStreet = (RoadSegment)((TownScene) streetLife).getRoadAreas()[0x1];

        // First line of houses
        HouseLine buildingsAndBench = new HouseLine(null, 3);
        buildingsAndBench.setDistance(245.0f);
        HouseScene firstHouse = new HouseScene(street, 1);
        buildingsAndBench.slot0 = firstHouse;
        firstHouse.bench = brightStreet;
        buildingsAndBench.addChild2(firstHouse);
        firstHouse.setVisible2(true);

        SceneItemView bench = new SceneItemView(0);
        buildingsAndBench.slot1 = bench;
        buildingsAndBench.addChild2(bench);
        bench.setVisible2(true);

        HouseScene secondHouse = new HouseScene(street, 2, false);
        buildingsAndBench.slot2 = secondHouse;
        secondHouse.switchLightTimer = brightStreet;
        buildingsAndBench.addChild2(secondHouse);
        secondHouse.setVisible2(true);
        SceneItemView person = new SceneItemView(9);
        buildingsAndBench.slot4 = person;
        buildingsAndBench.addChild2(person);
        person.setVisible2(true);
        // The cafe item is made visible to match the cafe part's visibility at that moment, before
        // the part itself is made visible further down.
        SceneItemView cafePart = new SceneItemView(null, 2, 3);

        RoomLayoutScene cafeHouse = new RoomLayoutScene(245.0f, 0, "cafe");

        LightOverlay cafeHouseLight = new LightOverlay("garland");
        cafeHouseLight.setDistance(245.0f);
        cafeHouseLight.lightStyle = 2000;
        cafeHouseLight.lightRadius = 0.1f;
        cafeHouseLight.lightAlpha = 0.5f;
        cafeHouseLight.setLightLayer(1);
        cafeHouse.addChild2(cafeHouseLight);
        cafePart.item = cafeHouse;
        cafePart.addChild2(cafeHouse);
        cafeHouse.setVisible2(cafePart.isVisible());
        cafePart.addChild2(new Gate("cafeChair1", 245.0f));
        cafePart.addChild2(new Gate("cafeChair2", 245.0f));
        cafePart.addChild2(new Gate("cafeTable1", 245.0f));
        cafePart.addChild2(new Gate("cafeChair3", 245.0f));
        cafePart.addChild2(new Gate("cafeChair4", 245.0f));
        cafePart.addChild2(new Gate("cafeTable2", 245.0f));
        buildingsAndBench.slot5 = cafePart;
        buildingsAndBench.addChild2(cafePart);
        cafePart.setVisible2(true);
        HouseScene fourthHouse = new HouseScene(street, 3, false);
        buildingsAndBench.slot6 = fourthHouse;
        fourthHouse.switchLightTimer = brightStreet;
        buildingsAndBench.addChild2(fourthHouse);
        fourthHouse.setVisible2(true);
        SceneItemView fifthHouse = new SceneItemView(null, 2, 1);
        RoomLayoutScene singleHouse = new RoomLayoutScene(245.0f, 18, "first_line_house_4");
        fifthHouse.item = singleHouse;
        fifthHouse.addChild2(singleHouse);
        singleHouse.setVisible2(fifthHouse.isVisible());
        fifthHouse.addChild2(new Gate("signForSale", 245.0f));
        fifthHouse.addChild2(new Gate("fence10", 245.0f));
        fifthHouse.addChild2(new Gate("fence11", 245.0f));
        buildingsAndBench.slot7 = fifthHouse;
        buildingsAndBench.addChild2(fifthHouse);
        fifthHouse.setVisible2(true);
        HouseScene anotherFirstHouse = new HouseScene(street, 4);
        buildingsAndBench.slot3 = anotherFirstHouse;
        anotherFirstHouse.bench = brightStreet;
        buildingsAndBench.addChild2(anotherFirstHouse);
        anotherFirstHouse.setVisible2(true);
        this.houseLine1 = buildingsAndBench;
        // The first house line is a child of the street, not of the root, so it shares the
        // street's parallax distance of 220.
        streetLife.addChild2(this.getHouseLine1());
        BirdsNestActor crows = new BirdsNestActor("birds", "secondLine", 300.0f);

        // The crows get a NaN parallax distance and a horizontal ratio of 150, which is set after
        // they are added to the root.
        crows.setParallaxDistance(Float.NaN);
        crows.birdType = "crow";
        landscapeRoot.addChild(crows);
        crows.horizontalRatio = 150.0F;

        NewyearTreeActor newyearTree = new NewyearTreeActor("shadow", 220.0f);
        newyearTree.setVectorX(578.0f);
        newyearTree.setVectorY(1135.0f);
        newyearTree.scale = 2.0f;
        // The pseudo-depth is the focal length times the tree's distance: 7.108871 × 220 ≈
        // 1563.95. The snowman below uses 244, giving about 1734.56.
        newyearTree.setPseudoZ2(horizonOffsetProvider.focalLength * 220.0f);
        streetLife.addChild2(newyearTree);

        SnowmanWidget snowman = new SnowmanWidget("shadow");
        snowman.scale = 0.6f * streetLandscape.pixelScale;
        snowman.setVectorX(450.0f);
        snowman.setVectorY(1130.0f);
        snowman.setPseudoZ2(horizonOffsetProvider.focalLength * 244.0f);
        snowman.setDistance(244.0f);
        streetLife.addChild2(snowman);
        streetLife.addChild2(new SparkleLayer(0));
        // The extra egg hunt layer is added only when that feature is enabled in the context at
        // init time.
        if (this.getContext().eggHunt.isEnabled()) {
            landscapeRoot.addChild(new EggHuntDecoration(null, 3, 11));
        }

        WindModel otherWindModel = this.windModel;
        if (otherWindModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("windModel");
            throw null;
        }

        // The sound controller is built on the wind model, so the wind must exist first. Its
        // channel is activated to match the current play state.
        this.soundController = new ValueTracker(this.getContext(), otherWindModel, 0);
        ValueTracker soundController = this.soundController;

        boolean visibility = this.playing;

        soundController.channel.setActive(visibility);
        soundController = this.soundController;
        if (soundController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundController");
            throw null;
        }

        // The listener is registered on the context signal before the channel and processor start.
        // doDispose undoes these steps in reverse.
        Signal signal = soundController.context.signal;
        TaskEventHandler2 listener = (TaskEventHandler2)soundController.listener;
        signal.addListener(listener);
        soundController.channel.start();
        soundController.processor.start();
    }

    /**
     * Turns the wind and the sound channel on or off together. Both fields must already be set by
     * doInit, or the method throws.
     */
    @Override
    public final void onPlayChanged(boolean visibility) {
        WindModel otherWindModel = this.windModel;
        if (otherWindModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("windModel");
            throw null;
        }

        otherWindModel.setEnabled(visibility);
        ValueTracker soundController = this.soundController;
        if (soundController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundController");
            throw null;
        }

        soundController.channel.setActive(visibility);
    }
}
