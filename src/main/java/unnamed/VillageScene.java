/*
 * Builds a village street landscape and fills it for a given holiday key. doInit sets up the view,
 * a fixed projection overlay, the ground, a second line of houses with chimney smoke, and a street
 * layer holding the first house line, trees, lights, lanterns, a tree actor and a snowman; it also
 * adds birds, airplanes and balloons and starts a wind-driven sound tracker. invokeAction then
 * resets the street and places vehicles, a cat, cafe visitors and either a seasonal character or a
 * man with a dog, and for holiday "6" adds kites before invoking done. The getters fail while
 * their fields are null, so doInit must run before invokeAction, onPlayChanged or doDispose.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import yo.lib.mp.model.landscape.eggHunt.EggHuntModel;

public final class VillageScene extends ActionCategories {
    /**
     * Optional timer: doDispose cancels it when present and then sets the field to null.
     */
    public RsTimer gameTimer;
    /**
     * Balloon spawner built in doInit; it is read back and checked for null before it is added to
     * the root view.
     */
    public BalloonSpawnerScene balloonsPart;
    /**
     * First house line, created in doInit after the street layer; read through getHouseLine1.
     */
    public FirstLineLayout houseLine1Part;
    /**
     * Second house line; doInit stores it here before adding it to the root, and fails with
     * "houseLine2" if it is null.
     */
    public EggHuntDecoration houseLine2Part;
    /**
     * The TownScene that every street-level part and actor goes into; read through getStreetLife.
     */
    public StreetLife streetLife;
    /**
     * Wind model attached to the context in doInit; its playing flag follows onPlayChanged, and
     * doDispose disposes it first.
     */
    public WindModel windModel;
    /**
     * Sound tracker over the context and wind model; doInit adds its listener and starts it,
     * doDispose removes the listener and disposes it.
     */
    public ValueTracker soundController;
    /**
     * True while addKites' two sprites sit in the sky's moon layer; onRefresh clears it so the
     * kites can be added again.
     */
    public boolean decorationsAdded;

    /**
     * Throws through Checks.throwUninitialized when the field is read before doInit has set it.
     */
    public final FirstLineLayout getHouseLine1() {
        FirstLineLayout firstLineLayout = this.houseLine1Part;
        if (firstLineLayout != null) {
            return firstLineLayout;
        }
        Checks.throwUninitialized("houseLine1");
        throw null;
    }

    /**
     * Releases in this order: wind model, the sound tracker's listener, processor and channel, the
     * timer, and finally the base class. A never-set soundController fails with "soundController"
     * before the timer or base class are reached.
     */
    @Override // unnamed.ActionCategories
    public final void doDispose() {
        getWindModel().dispose();
        ValueTracker valueTracker = this.soundController;
        if (valueTracker == null) {
            Checks.throwUninitialized("soundController");
            throw null;
        }
        // The listener comes off before processor and channel are disposed, the reverse of doInit,
        // which adds it before starting them.
        valueTracker.context.signal.removeListener(valueTracker.listener);
        valueTracker.processor.dispose();
        valueTracker.channel.dispose();
        RsTimer gameTimer = this.gameTimer;
        if (gameTimer != null) {
            gameTimer.cancel();
        }
        this.gameTimer = null;
        super.doDispose();
    }

    /**
     * Fills the street for one holiday key, which must be non-null because it is compared with
     * equals. Positions are fixed numbers times the view scale. done is invoked at the end unless
     * the method leaves on an illegal state or, for holiday "6", the kites must wait for the sky.
     */
    @Override // unnamed.ActionCategories
    public final void invokeAction(String holiday, DispatchTask done) {
        StreetLife streetLife = this.getStreetLife();
        streetLife.reset();
        StreetLife streetLife2 = this.getStreetLife();
        // After the reset the men controller is populated with 10 people.
        streetLife2.getMenController().populate(10);
        // Seasonal mode holds when SeasonalDecorController.forceVisible is set or the key is "12";
        // e.g. key "6" without the flag gives false, which later brings in the extra vehicles, the
        // man and the dog.
        boolean seasonalDecorationsVisible = true;
        if (!SeasonalDecorController.forceVisible) {
            if (!holiday.equals("12")) {
                seasonalDecorationsVisible = false;
            }
        }
        if (seasonalDecorationsVisible) {
            ImportLandscapeController seasonalController = this.getStreetLife().getMenController().landscapeController;
            // Without a landscape controller the method reports an illegal state and leaves
            // without invoking done.
            if (seasonalController == null) {
                Checks.throwIllegalState("Required value was null.");
                return;
            }
            GentlemanActor particleScene = seasonalController.createCharacter(0);
            ArrayList roadIndices = (ArrayList) this.getStreetLife().getManStreetIndices();
            // The seasonal character stands on the road named by the first man-street index, so
            // that list must not be empty.
            RoadSegment road = (RoadSegment) this.getStreetLife().getRoads().get(((Number) roadIndices.get(0)).intValue());
            // getClass makes a null road fail here with a NullPointerException.
            road.getClass();
            RoadSegmentPlacement actorDescriptor = new RoadSegmentPlacement();
            actorDescriptor.location = road;
            // Key "0" (reachable here only with forceVisible) puts the character at 515, others at
            // 525; e.g. scale 2 and key "12" give x = 1050.
            int i = holiday.equals("0") ? 515 : 525;
            actorDescriptor.x = i * this.getLandscapeView().scale;
            actorDescriptor.z = road.z;
            particleScene.setTarget(actorDescriptor);
            ArmatureAnimator sequencer = ((PersonAvatar) particleScene.getBody()).requireArmature().context;
            sequencer.setTrack("default");
            // The default track starts at 400 for key "0" and 800 otherwise.
            sequencer.setTime(holiday.equals("0") ? 400L : 800L);
        }
        // Vehicles go on the lanes of street segment 0; lanes[0] and lanes[1] are both used, so it
        // needs at least two lanes.
        CarStreetRoad firstRoad = (CarStreetRoad) this.getStreetLife().segments.get(0);
        float scale = this.getLandscapeView().scale;
        LaneSection[] lanes = firstRoad.getLanes();
        // Outside seasonal mode a type-5 vehicle with a set colour layer parks on lane 1 at x 490
        // scaled.
        if (!seasonalDecorationsVisible) {
            RoadSegmentPlacement d2 = new RoadSegmentPlacement();
            d2.marker = lanes[1];
            d2.x = 490.0f * scale;
            VehicleSymbol g1 = new VehicleSymbol(this.getStreetLife(), 5);
            g1.colorLayerIndex = 8047326;
            g1.placeOnStreet(d2);
        }
        // One placement object serves two actors: the special type-3 vehicle is placed with it at
        // x 740, then its x is changed to 220 for the lorry.
        RoadSegmentPlacement actorDescriptor2 = new RoadSegmentPlacement();
        actorDescriptor2.marker = lanes[0];
        actorDescriptor2.x = 740.0f * scale;
        VehicleSymbol lanesActor = new VehicleSymbol(this.getStreetLife(), 3);
        lanesActor.special = true;
        lanesActor.placeOnStreet(actorDescriptor2);
        actorDescriptor2.x = 220.0f * scale;
        actorDescriptor2.marker = lanes[0];
        // A street lorry (LorrySymbol, as its applyDecoration picks): the decoration kind is set, one
        // of that decoration's styles is picked at random, and then its clip is built.
        LorrySymbol trafficVehicle = new LorrySymbol(this.getStreetLife());
        // The decoration kind doubles as the key into LorrySymbol.DECORATIONS, whose entry must
        // exist.
        trafficVehicle.decorationKind = TrafficVehicle.defaultStyleIndex;
        Object styleObj = LorrySymbol.DECORATIONS.get(trafficVehicle.decorationKind);
        styleObj.getClass();
        LorryStyle[] hats = ((LorryDecoration) styleObj).styles;
        Object hat = RandomPicks.pickRandom(Arrays.copyOf(hats, hats.length));
        if (hat != null) {
            trafficVehicle.style = (LorryStyle) hat;
        } else {
            Checks.throwIllegalState("Required value was null.");
        }
        trafficVehicle.applyStyle();
        trafficVehicle.placeOnStreet(actorDescriptor2);
        // Outside seasonal mode a type-1 vehicle is added on lane 0 at x 430 scaled.
        LaneSection laneMarker0 = lanes[0];
        if (!seasonalDecorationsVisible) {
            RoadSegmentPlacement d3 = new RoadSegmentPlacement();
            d3.marker = laneMarker0;
            d3.x = 430.0f * scale;
            VehicleSymbol g12 = new VehicleSymbol(this.getStreetLife(), 1);
            g12.placeOnStreet(d3);
        }
        // A half-scale cat facing direction 1 sits at x 350, 10 scaled units below segment 1's z;
        // e.g. scale 2 gives x 700 and z = segment z minus 20.
        AbstractLandscapeActor material = ActorFactory.create(this.getStreetLife().getCreatureContext(), "cat");
        material.getClass();
        CatActor2 victim = (CatActor2) material;
        victim.setScale(0.5f * scale);
        victim.setDirection(1);
        RoadSegment carSegment = (RoadSegment) this.getStreetLife().segments.get(1);
        ColoredPetSprite catSprites = (ColoredPetSprite) victim.getBody();
        // Both cat colours come from the palette entry at CatSpritesData.paletteIndex: primary for
        // the body, secondary for the stripes.
        PetColoring[] dimensionsArray = (PetColoring[]) ColoredPetSprite.LAZY_VALUE.getValue();
        catSprites.bodyColor = dimensionsArray[CatSpritesData.paletteIndex].primary;
        catSprites.stripeColor = dimensionsArray[CatSpritesData.paletteIndex].secondary;
        catSprites.selectArmature("Profile");
        victim.setWorldX(350.0f * scale);
        victim.setWorldZ(carSegment.z - 10.0f * scale);
        this.getStreetLife().addActor(victim);
        MenController menController = this.getStreetLife().getMenController();
        // Outside seasonal mode a gentleman is spawned on walk segment 2 at x 530, direction 2,
        // with a dog beside him.
        if (!seasonalDecorationsVisible) {
            Actor man = menController.dispatcher.createCharacter("gentleman");
            PersonAvatar manSprites = (PersonAvatar) man.getBody();
            // The man is marked controlled before spawn and given a target afterwards.
            man.controlled = true;
            man.spawn();
            RoadSegmentPlacement descriptor = new RoadSegmentPlacement();
            Object obj = this.getStreetLife().getWalkSegments().get(2);
            obj.getClass();
            RoadSegment segment = (RoadSegment) obj;
            descriptor.location = segment;
            descriptor.x = 530.0f * scale;
            // The z offset is 0 scaled units, so the man walks at the segment's own z.
            descriptor.z = segment.z - 0.0f * scale;
            descriptor.direction = 2;
            man.setTarget(descriptor);
            ArmatureAnimator sequencer2 = manSprites.requireArmature().context;
            sequencer2.setTrack("default");
            // As with the seasonal character, the man's default track starts at 800.
            sequencer2.setTime(800L);
            AbstractLandscapeActor material2 = ActorFactory.create(this.getStreetLife().getCreatureContext(), "dog");
            material2.getClass();
            StreetDog dog = (StreetDog) material2;
            AnimationTrackController dogSprites = dog.getBody();
            dogSprites.variant = 0;
            dog.prepare();
            dogSprites.selectArmature("Profile");
            // The dog's base size is 0.35 of the view scale.
            dog.baseSize = 0.35f * scale;
            // Example: scale 2, man at x 1000 facing the positive direction puts the dog at 1040,
            // at the man's z and facing his way.
            float worldX = man.getWorldX();
            // the dog walks a little ahead of the man
            dog.setWorldX(20.0f * scale * Engine.directionSign(man.getDirection()) + worldX);
            dog.setWorldZ(man.getWorldZ());
            int dir = man.getDirection();
            dog.setDirection(dir);
            // The dog targets the man's id so it follows him.
            dog.setTarget(man.id);
            this.getStreetLife().addActor(dog);
        }
        // A missing garland set is an illegal state; at least two garlands are expected.
        // The set is the street cafe (StreetLife.vaseController): two of its chairs get a sitting
        // visitor, as in StreetScene.
        Room garlandSet = this.getStreetLife().vaseController;
        if (garlandSet != null) {
            Chair[] garlands = garlandSet.getPairOfChairs();
            menController.spawnCafeVisitor(garlands[0]);
            menController.spawnCafeVisitor(garlands[1]);
            // Key "6" adds kites: at once if the moon layer's atlas is already present, otherwise
            // a handler holding this scene and done goes on the sky task's finish signal and done
            // is not invoked in this call.
            if (holiday.equals("6")) {
                LightningLayer lightningLayer = this.getLandscapeView().skyLayer.getSkyPlane().moonLayer;

                if (lightningLayer.atlas != null) {
                    this.addKites();
                    done.invoke();
                } else {
                    Task4 tl = lightningLayer.getSkyTask();
                    tl.onFinishSignal.add(new EventHandler3(tl, 5, this, done));
                }
            } else {
                // Every other key finishes right away.
                done.invoke();
            }
            return;
        }
        // Without a cafe the method reports an illegal state and done is not invoked.
        Checks.throwIllegalState("Required value was null.");
    }

    /**
     * Adds two kites to the sky once until a refresh clears them; decorationsAdded guards against
     * repeated calls. The kites are centred about half the sky width minus 180 and minus 120 scaled
     * units, and on larger screens they are lifted by 180 or 250 scaled units.
     */
    public final void addKites() {
        if (!this.decorationsAdded) {
            ClassicSky sky = this.getLandscapeView().skyLayer.getSkyPlane();
            LightningLayer lightningLayer = sky.moonLayer;
            ChildContainer left = lightningLayer.createLightningSprite(5);
            lightningLayer.addChild(left);
            float scale = this.getLandscapeView().scale;
            // Example: sky width 1000, scale 1, sprite width 40: x = 500 − 180 − 20 = 300; the
            // right kite, 40 wide, gets 500 − 120 − 20 = 360.
            left.setX(FloatMath.scaleAdd(sky.width, 1.0f, 2.0f, -180.0f * scale) - left.child.getWidth() / 2.0f);
            // The left kite starts 40 scaled units above zero and the right 40 below; a large
            // screen lifts both by 250, else a medium screen by 180. Example, scale 1 on a large
            // screen: left −290, right −210.
            float y = -40.0f * scale;
            if (GeoUtils.isLargeScreen) y -= 250.0f * scale;
            else if (GeoUtils.mediumScreen) y -= 180.0f * scale;
            left.setY(y);

            ChildContainer right = lightningLayer.createLightningSprite(2);
            lightningLayer.addChild(right);
            right.setX(FloatMath.scaleAdd(sky.width, 1.0f, 2.0f, -120.0f * scale) - right.child.getWidth() / 2.0f);
            float yy = 40.0f * scale;
            if (GeoUtils.isLargeScreen) yy -= 250.0f * scale;
            else if (GeoUtils.mediumScreen) yy -= 180.0f * scale;
            right.setY(yy);

            this.decorationsAdded = true;
        }
    }

    public final StreetLife getStreetLife() {
        StreetLife streetLife = this.streetLife;
        if (streetLife != null) {
            return streetLife;
        }
        Checks.throwUninitialized("streetLife");
        throw null;
    }

    @Override // unnamed.ActionCategories
    public final void onRefresh() {
        // removeChildren clears every child of the moon layer, not only the kites, then the flag
        // lets addKites run again.
        if (this.decorationsAdded) {
            getLandscapeView().skyLayer.getSkyPlane().moonLayer.removeChildren();
            this.decorationsAdded = false;
        }
    }

    /**
     * Builds the whole scene in order: view first, then the root view, wind model, ground, second
     * house line and street layer. Later steps call getWindModel, getStreetLife and getHouseLine1,
     * so each field is set before those calls.
     */
    @Override // unnamed.ActionCategories
    public final void doInit() {
        LandscapeView2 landscapeView = new LandscapeView2(this);

        landscapeView.setPixelScale(1.7917134f);
        landscapeView.setPanMargin(40.0f, 10.0f);
        landscapeView.updateLayout();
        landscapeView.setHeight(400.0f);

        setView(landscapeView);
        StageProjector floatMap = new StageProjector();

        floatMap.setBounds(1901.0078f, 2060.4705f, 2112.43f, 1388.5779f);
        floatMap.focalLength = 7.1090565f;
        floatMap.originY = 1361.7021f;
        // The projection overlay uses fixed bounds, focal length and origin, and is left
        // unclamped.
        floatMap.clamped = false;

        landscapeView.overlay = floatMap;

        LandscapeRoot rootView = new LandscapeRoot();
        rootView.setLandscape(this);
        landscapeView.landActor.add(rootView);

        this.windModel = new WindModel();
        WindModel soundProfile = getWindModel();
        soundProfile.attach(getContext());
        // The wind model starts in the scene's current playing state.
        soundProfile.setPlaying(this.playing);
        SeasonalImageTask groundPart = new SeasonalImageTask("ground", 100.0f, 500.0f);

        groundPart.setDistance(5000.0f);
        groundPart.snowEnabled = true;
        groundPart.setParallaxDistance(400.0f);
        rootView.add(groundPart);
        rootView.add(new OzerkiScene());
        rootView.add(new EggHuntScene("tv_tower"));
        rootView.add(new EggHuntScene("cell_tower"));
        // Each second-line house is a TutorialSteps at distance 310 with an index and a name;
        // houses 2, 5 and 8 and the church carry smoke at their own offsets.
        EggHuntDecoration secondLineHouses = new EggHuntDecoration("secondLine", 2, 19);
        secondLineHouses.setDistance(310.0f);
        secondLineHouses.setParallaxDistance(400.0f);
        secondLineHouses.add(new TutorialSteps(310.0f, 5, "second_line_house_0"));
        secondLineHouses.add(new TutorialSteps(310.0f, 9, "second_line_house_1"));
        LandscapePart house2 = new TutorialSteps(310.0f, 11, "second_line_house_2");
        SmokeEffect smoke2 = new SmokeEffect(310.0f);
        smoke2.posX = 85.0f;
        smoke2.posY = 10.0f;
        // The smoke position is copied at once only if the house is already attached; otherwise
        // the stored posX and posY are used later.
        if (smoke2.attached) {
            smoke2.getSmoke().setX(smoke2.posX);
            smoke2.getSmoke().setY(smoke2.posY);
        }
        house2.add(smoke2);
        secondLineHouses.add(house2);
        LandscapePart house3 = new TutorialSteps(310.0f, 12, "second_line_house_3");
        secondLineHouses.add(house3);
        LandscapePart house4 = new TutorialSteps(310.0f, 14, "second_line_house_4");
        secondLineHouses.add(house4);
        LandscapePart house5 = new TutorialSteps(310.0f, 15, "second_line_house_5");
        SmokeEffect smoke5 = new SmokeEffect(310.0f);
        smoke5.posX = 37.0f;
        smoke5.posY = 4.0f;
        if (smoke5.attached) {
            smoke5.getSmoke().setX(smoke5.posX);
            smoke5.getSmoke().setY(smoke5.posY);
        }
        house5.add(smoke5);
        secondLineHouses.add(house5);
        LandscapePart house6 = new TutorialSteps(310.0f, 17, "second_line_house_6");
        secondLineHouses.add(house6);
        LandscapePart house7 = new TutorialSteps(310.0f, 18, "second_line_house_7");
        secondLineHouses.add(house7);
        LandscapePart house8 = new TutorialSteps(310.0f, 0, "second_line_house_8");
        SmokeEffect smoke8 = new SmokeEffect(310.0f);
        smoke8.posX = 70.0f;
        smoke8.posY = 5.0f;
        if (smoke8.attached) {
            smoke8.getSmoke().setX(smoke8.posX);
            smoke8.getSmoke().setY(smoke8.posY);
        }
        house8.add(smoke8);
        secondLineHouses.add(house8);
        LandscapePart house9 = new TutorialSteps(310.0f, 19, "second_line_house_9");
        secondLineHouses.add(house9);
        LandscapePart house10 = new TutorialSteps(310.0f, 7, "second_line_house_10");
        secondLineHouses.add(house10);
        LandscapePart house11 = new TutorialSteps(310.0f, 8, "second_line_house_11");
        secondLineHouses.add(house11);
        LandscapePart church = new TutorialSteps(310.0f, 4, "church");
        SmokeEffect smokeChurch = new SmokeEffect(310.0f);
        smokeChurch.posX = 57.0f;
        smokeChurch.posY = 98.0f;
        if (smokeChurch.attached) {
            smokeChurch.getSmoke().setX(smokeChurch.posX);
            smokeChurch.getSmoke().setY(smokeChurch.posY);
        }
        church.add(smokeChurch);
        secondLineHouses.add(church);
        LandscapePart townhall = new TutorialSteps(310.0f, 21, "town_hall");
        SceneItemView garland1 = new SceneItemView(310.0f);
        townhall.add(garland1);
        secondLineHouses.add(townhall);
        LightOverlay garland2 = new LightOverlay("GarlandTownhall");
        // The town hall garland is a light overlay on light layer 2.
        garland2.setLightLayer(2);
        secondLineHouses.add(garland2);
        this.houseLine2Part = secondLineHouses;
        // This 550 replaces the parallax distance of 400 set above.
        secondLineHouses.setParallaxDistance(550.0f);
        EggHuntDecoration houseline2 = this.houseLine2Part;
        if (houseline2 != null) {
            rootView.add(houseline2);
            // Street life is a TownScene(1) at parallax 400; everything added to streetLife below
            // moves with the street.
            this.streetLife = new TownScene(1);
            StreetLife streetLife = getStreetLife();
            streetLife.setParallaxDistance(400.0f);
            rootView.add(streetLife);
            // The first house line must exist before the cafe lights, which read its
            // firstLineTower.
            this.houseLine1Part = new FirstLineLayout();
            streetLife.add(getHouseLine1());
            LandscapePart trees = new EggHuntScene(null, 3, 4);
            int treeCount = 8;
            // Eight potted trees, numbered 0 to 7, join one tree group with the two firs.
            for (int i = 0; i < treeCount; i++) {
                String name;
                name = StringConcat.appendInt(i, "tree");
                SnowPileScript tree = new SnowPileScript(name);
                trees.add(tree);
                tree.hasPot = true;
            }
            int firCount = 2;
            // firs are numbered from 1
            for (int i = 0; i < firCount; i++) {
                String name;
                name = StringConcat.appendInt(i + 1, "fir");
                SnowPileScript fir = new SnowPileScript(name);
                trees.add(fir);
            }
            streetLife.add(trees);
            CafeLightsClip cafeLights = new CafeLightsClip(getHouseLine1().firstLineTower);
            streetLife.add(cafeLights);
            SparkleLayer sidewalk = new SparkleLayer(1);
            streetLife.add(sidewalk);
            SceneItemView sound = new SceneItemView(2);
            streetLife.add(sound);
            // The lantern group reads the wind model; its third child is taken as an egg-hunt lamp
            // and given egg 7, so the group needs at least three children.
            LandscapePart lanternsGroup = new WindLanternGroup(0, 6, 225.0f, getWindModel());
            EggHuntModel eggHuntModel = getContext().eggHunt;
            Object lamp = lanternsGroup.children.get(2);
            // getClass makes a missing lamp fail here with a NullPointerException.
            lamp.getClass();
            ((EggHuntLampsSprite) lamp).egg = eggHuntModel.getEgg(7);
            streetLife.add(lanternsGroup);
            BirdsNestActor birds = new BirdsNestActor("birds", "secondLine", 300.0f);
            birds.setParallaxDistance(Float.NaN);
            birds.birdType = "crow";
            rootView.add(birds);
            birds.verticalRatio = 150.0f;
            AirplaneSpawnerScript airplanes = new AirplaneSpawnerScript();
            // Airplanes fly at altitudes 260 to 610 and distances 500 to 2500.
            airplanes.altitudeRange = new FloatRange(260.0f, 610.0f);
            airplanes.distanceRange = new FloatRange(500.0f, 2500.0f);
            rootView.add(airplanes);
            // Six lights at distance 225 from the first two entries of the lamp, house and tree
            // name arrays: blinking garlands every 2000 on layer 1, windows on layer 4, and signs
            // on layer 2.
            EggHuntDecoration decorationSet2 = new EggHuntDecoration(null, 3, 4);
            for (int i = 0; i < 2; i++) {
                String name;

                name = EggHuntDecoration.lampNames[i];
                LightOverlay ozerkiGarland = new LightOverlay(name);
                ozerkiGarland.setDistance(225.0f);
                ozerkiGarland.blinkInterval = 2000;
                ozerkiGarland.lightRadius = 0.3f;
                ozerkiGarland.lightAlpha = 0.5f;
                ozerkiGarland.setLightLayer(1);
                decorationSet2.add(ozerkiGarland);
            }

            for (int i = 0; i < 2; i++) {
                String name;
                name = EggHuntDecoration.houseNames[i];
                LightOverlay houseWindow = new LightOverlay(name);
                houseWindow.setDistance(225.0f);
                houseWindow.setLightLayer(4);
                houseWindow.lightRadius = 0.2f;
                houseWindow.lightAlpha = 0.5f;
                decorationSet2.add(houseWindow);
            }
            for (int i = 0; i < 2; i++) {
                String name;
                name = EggHuntDecoration.treeNames[i];
                LightOverlay snowmanSign = new LightOverlay(name);
                snowmanSign.setDistance(225.0f);
                snowmanSign.setLightLayer(2);
                decorationSet2.add(snowmanSign);
            }

            streetLife.add(decorationSet2);
            // The tree actor sits at x 578, z 1085 at scale 2; the snowman's scale follows the
            // view scale times 0.6.
            NewyearTreeActor treeActor = new NewyearTreeActor("first_line_house_7", 269.0f);
            treeActor.setPositionX(578.0f);
            treeActor.setPositionZ(1085.0f);
            treeActor.scale = 2.0f;
            streetLife.add(treeActor);
            SnowmanWidget snowman = new SnowmanWidget("booth");
            snowman.setPositionX(605.0f);
            snowman.setPositionZ(1160.0f);
            snowman.setDistance(206.0f);
            snowman.scale = landscapeView.scale * 0.6f;
            streetLife.add(snowman);
            BalloonSpawnerScene balloonsPart = new BalloonSpawnerScene("balloons", "ground");
            this.balloonsPart = balloonsPart;
            // Balloons spawn in the range 350 to 1200 and climb to at most 682 scaled units.
            balloonsPart.spawnRange = new FloatRange(350, 1200);
            balloonsPart.setMaxAltitude(landscapeView.scale * 682.0F);
            BalloonSpawnerScene model14 = this.balloonsPart;
            if (model14 != null) {
                rootView.add(model14);
                BaseScene3 tree2 = new BaseScene3(null, 3);
                streetLife.add(tree2);
                // An extra egg-hunt scene is added only while the egg hunt is enabled.
                if (getContext().eggHunt.isEnabled()) {
                    rootView.add(new EggHuntScene(null, 3, 2));
                }

                // The tracker starts in the current playing state, and its weather listener is
                // attached before the channel and processor start. doDispose undoes these steps.
                ValueTracker controller = soundController = new ValueTracker(getContext(), getWindModel(), 1);
                boolean isLaunch = this.playing;
                controller.channel.setActive(isLaunch);
                ValueTracker soundController2 = soundController;
                if (soundController2 == null) {
                    Checks.throwUninitialized("soundController");
                    throw null;
                }
                soundController2.context.signal.addListener(soundController2.listener);
                soundController2.channel.start();
                soundController2.processor.start();
            } else {
                Checks.throwUninitialized("balloonsPart");
                throw null;
            }
        } else {
            Checks.throwUninitialized("houseLine2");
            throw null;
        }
    }

    public final WindModel getWindModel() {
        WindModel windModel = this.windModel;
        if (windModel != null) {
            return windModel;
        }
        Checks.throwUninitialized("windModel");
        throw null;
    }

    /**
     * Passes the play state on to the wind model and the sound tracker's channel; without the
     * tracker it fails with "soundController" after the wind model has already changed.
     */
    @Override // unnamed.ActionCategories
    public final void onPlayChanged(boolean value) {
        WindModel soundProfile = getWindModel();
        soundProfile.setPlaying(value);
        ValueTracker valueTracker = this.soundController;
        if (valueTracker != null) {
            valueTracker.channel.setActive(value);
        } else {
            Checks.throwUninitialized("soundController");
            throw null;
        }
    }
}
