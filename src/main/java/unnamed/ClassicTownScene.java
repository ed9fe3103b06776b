/*
 * Sets up and runs a town street scene. createPreloadTask builds and stores a TownActorsLoader,
 * and onStartShallow then takes the loader's sprite tree and armature factory. onStartShallow also
 * lays out the single road segment, a wind lantern group, four benches, a gate, three gap layouts
 * and ten door animations. The first bench is the one item whose presence follows the landscape's
 * test mode, both at start and on each onLandscapeUpdate. onDispose cancels the loader if it is
 * still running. Each method throws an uninitialized-property error if the field it reads has not
 * yet been set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ClassicTownScene extends StreetLife {

    /**
     * The one road area the scene uses, handed to setupRoads in onStartShallow.
     */
    public final Area[] terrainRanges;

    /**
     * Empty, so setupRoads receives no connections.
     */
    public final IndexRange[] emptyCourtyards;

    /**
     * Set in onStartShallow; onLandscapeUpdate throws if it is still null.
     */
    public SceneItem firstBench;

    /**
     * Set only by createPreloadTask; both onStartShallow and onDispose throw if that has not run.
     */
    public TownActorsLoader actorsPreloadTask;

    public ClassicTownScene() {
        this.emptyCourtyards = new IndexRange[0];
        this.terrainRanges = new Area[]{new RoadSegment(0.0f, 1800.0f, 780.0f, 790.0f)};
    }

    @Override
    public final boolean matchesPath(String str) {
        // Returns true for "q", "w" and "e" and false for anything else, including null. Only "q"
        // has a side effect: it turns off the particle factory when there is one.
        if (Intrinsics.equalsNullSafe(str, "q")) {
            Camera particleFactory = this.particleFactory;
            if (particleFactory != null) {
                particleFactory.setEnabled(false);
            }
            return true;
        }
        if (Intrinsics.equalsNullSafe(str, "w")) {
            return true;
        }
        if (Intrinsics.equalsNullSafe(str, "e")) {
            return true;
        }
        return false;
    }

    @Override
    public final void onDispose() {
        TownActorsLoader townActorsLoader = this.actorsPreloadTask;

        // A loader that is still running is cancelled before the scene's own sprites and the
        // parent are disposed.
        if (townActorsLoader == null) {
            Intrinsics.throwUninitialized("classicTownActorsPreloadTask");
            throw null;
        }

        if (townActorsLoader.isRunning()) {
            TownActorsLoader task = this.actorsPreloadTask;
            if (task == null) {
                Intrinsics.throwUninitialized("classicTownActorsPreloadTask");
                throw null;
            }
            task.cancel();
        }

        // actorsSpriteTree is assigned in onStartShallow, so it is disposed only when the scene
        // was started.
        boolean validSprite2 = started;
        if (validSprite2) {
            getActorsSpriteTree().dispose();
        }

        // Parent disposal runs last, after this scene's loader and sprites are released.
        super.onDispose();
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags weatherChangeFlags) {
        updateQuality();
        // In test mode the first bench is hidden and taken out of the object lists. Otherwise it
        // is shown and kept in them.
        boolean isTestEnvironment = getLandscapeContext().settings.testMode;
        boolean weatherCondition = !isTestEnvironment;
        SceneItem sceneItem = this.firstBench;
        if (sceneItem == null) {
            Intrinsics.throwUninitialized("bench1");
            throw null;
        }
        sceneItem.setVisible2(weatherCondition);

        SceneItem bench = this.firstBench;
        if (bench == null) {
            Intrinsics.throwUninitialized("bench1");
            throw null;
        }

        // The lists change only when membership disagrees with the wanted state, so repeated
        // updates never add the bench twice.
        boolean isObjectVisible = this.objects.contains(bench);
        if (isObjectVisible != weatherCondition) {
            SceneItem object = this.firstBench;

            if (!isTestEnvironment) {
                if (object == null) {
                    Intrinsics.throwUninitialized("bench1");
                    throw null;
                }
                addObject(object);
            } else {
                if (object == null) {
                    Intrinsics.throwUninitialized("bench1");
                    throw null;
                }

                // The bench is removed from both movableObjects and objects, so it also stops
                // being handled as a movable item.
                ArrayList arrayList = this.movableObjects;
                arrayList.remove(object);

                ArrayList arrayList2 = this.objects;
                arrayList2.remove(object);
            }
        }
    }

    @Override
    public final GhostController createParticleEmitter() {
        GhostController particleEmitter = new GhostController(this);

        // Only x and z are set on each of the four emitter points.
        MixedVector point1 = new MixedVector(2);
        point1.x = 714.0f;
        point1.z = 1166.0f;

        MixedVector point2 = new MixedVector(2);
        point2.x = 900.0f;
        point2.z = 1018.0f;

        MixedVector point3 = new MixedVector(2);
        point3.x = 900.0f;
        point3.z = 1145.0f;

        MixedVector point4 = new MixedVector(2);
        point4.x = 665.0f;
        point4.z = 982.0f;

        particleEmitter.vectorPoints = new MixedVector[]{point1, point2, point3, point4};

        return particleEmitter;
    }

    @Override
    public final void onStartShallow() {
        TownActorsLoader townActorsLoader = this.actorsPreloadTask;

        if (townActorsLoader == null) {
            Intrinsics.throwUninitialized("classicTownActorsPreloadTask");
            throw null;
        }

        // Both values come from the preload task, so createPreloadTask must have run before the
        // scene starts.
        SpriteTree spriteTree = townActorsLoader.getSpriteTree();
        actorsSpriteTree = spriteTree;

        TownActorsLoader townActorsLoader2 = this.actorsPreloadTask;
        if (townActorsLoader2 == null) {
            Intrinsics.throwUninitialized("classicTownActorsPreloadTask");
            throw null;
        }

        skinRegistry = townActorsLoader2.getArmatureFactory();

        Area[] streetSegments = this.terrainRanges;
        roads = MemoryUtils.toList(streetSegments);

        IndexRange[] connections = this.emptyCourtyards;
        MemoryUtils.toList(connections);

        setupRoads(streetSegments, connections);
        GameHost gameHost = (GameHost) getHost();

        // The lantern group's factor is the projected value at 1165 scaled units divided by the
        // overlay's focal length. The host's wind model must be set before this runs.
        float timeScale = getLandscapeView().pixelScale * 1165.0f;
        float scaledWindSpeed = getLandscapeView().requireOverlay().project(timeScale);
        float windSpeed = getLandscapeView().requireOverlay().focalLength;

        float windinessFactor = scaledWindSpeed / windSpeed;
        WindModel windModel = gameHost.windModel;

        if (windModel == null) {
            Intrinsics.throwUninitialized("windModel");
            throw null;
        }

        WindLanternGroup windLanternGroup = new WindLanternGroup(1, 5, windinessFactor, windModel);
        addChild2(windLanternGroup);

        List segmentList = this.streetSegments;
        // Entry 0 of streetSegments is cast to RoadSegment. The horizon and every item placed
        // below sit on it.
        Object segment = segmentList.get(0);
        segment.getClass();
        RoadSegment roadSegment = (RoadSegment) segment;

        this.horizonY = roadSegment.horizonY;

        // All four benches share this x span. With pixelScale 2, startX is 1582 and endX is 2300.
        float ix = 791.0f;
        float startX = ix * getLandscapeView().pixelScale;

        float sx = 1150.0f;
        float endX = sx * getLandscapeView().pixelScale;

        SceneItem bench = new SceneItem(this, roadSegment, "bench1");
        bench.startX = startX;
        // setPseudoZ2 is called on the scene itself, here and for each later bench, always with
        // the same startX.
        setPseudoZ2(startX);

        float scaleFactor = 0.5f;
        bench.scale = scaleFactor;
        bench.endX = endX;

        float bx0 = 320.0f;
        float bx1 = 340.0f;

        // Each bench gets its own narrow bounds range, scaled like the x span. For this first
        // bench with pixelScale 2, the range is 640 to 680.
        float boundsStart = bx0 * getLandscapeView().pixelScale;
        float boundsEnd = bx1 * getLandscapeView().pixelScale;

        FloatRange floatRange = new FloatRange(boundsStart, boundsEnd);
        bench.bounds = floatRange;

        addChild2(bench);

        boolean isTestMode = getLandscapeContext().settings.testMode;
        // The first bench stays movable and follows test mode. Benches 2 to 4 are made non-movable
        // and are always added.
        bench.setVisible2(!isTestMode);

        if (!isTestMode) {
            addObject(bench);
        }

        this.firstBench = bench;

        SceneItem bench2 = new SceneItem(this, roadSegment, "bench2");
        bench2.movable = false;
        bench2.startX = startX;
        setPseudoZ2(startX);
        bench2.scale = scaleFactor;
        bench2.endX = endX;
        bench2.bounds = new FloatRange(489.0f * getLandscapeView().pixelScale, 512.0f * getLandscapeView().pixelScale);
        addChild2(bench2);
        addObject(bench2);

        SceneItem bench3 = new SceneItem(this, roadSegment, "bench3");
        bench3.movable = false;
        bench3.startX = startX;
        setPseudoZ2(startX);
        bench3.scale = scaleFactor;
        bench3.endX = endX;
        bench3.bounds = new FloatRange(592.0f * getLandscapeView().pixelScale, 612.0f * getLandscapeView().pixelScale);
        addChild2(bench3);
        addObject(bench3);

        SceneItem bench4 = new SceneItem(this, roadSegment, "bench4");
        bench4.movable = false;
        bench4.startX = startX;
        setPseudoZ2(startX);
        bench4.scale = scaleFactor;
        bench4.endX = endX;
        bench4.bounds = new FloatRange(874.0f * getLandscapeView().pixelScale, 905.0f * getLandscapeView().pixelScale);
        addChild2(bench4);
        addObject(bench4);

        // The gate gets the same pseudo-Z as the benches, set after it is added.
        Gate gate = new Gate("flowers", 170.0f);
        addChild2(gate);
        gate.setPseudoZ2(startX);

        // Three gap layouts cover x spans 110 to 365, 450 to 640 and 800 to 1000, scaled by
        // pixelScale. Each reaches from the segment's baseY to its horizonY and is added to
        // timedEffects.
        GapLayout gapLayout1 = new GapLayout(this, roadSegment, getLandscapeView().pixelScale * 110.0f, roadSegment.baseY, getLandscapeView().pixelScale * 365.0f, roadSegment.horizonY);
        ArrayList arrayList = this.timedEffects;
        arrayList.add(gapLayout1);

        GapLayout gapLayout2 = new GapLayout(this, roadSegment, getLandscapeView().pixelScale * 450.0f, roadSegment.baseY, getLandscapeView().pixelScale * 640.0f, roadSegment.horizonY);
        arrayList.add(gapLayout2);

        GapLayout gapLayout3 = new GapLayout(this, roadSegment, getLandscapeView().pixelScale * 800.0f, roadSegment.baseY, getLandscapeView().pixelScale * 1000.0f, roadSegment.horizonY);
        arrayList.add(gapLayout3);

        Object segment2obj = this.streetSegments.get(0);
        segment2obj.getClass();
        RoadSegment roadSegment2 = (RoadSegment) segment2obj;

        GameHost gameHost2 = (GameHost) getHost();

        DoorActor houseDoor1 = ((RoomLayoutScene) gameHost2.getBuildings().house1Scene).getDoor();
        SlideAnimation2 door1 = new SlideAnimation2(this, houseDoor1, "house1", roadSegment2, null);

        DoorActor houseDoor2 = ((RoomLayoutScene) gameHost2.getBuildings().house2Scene).getDoor();
        SlideAnimation2 door2 = new SlideAnimation2(this, houseDoor2, "house2", roadSegment2, null);

        // house3 and the terminal are cast to DoorScene, while the others are cast to RoomLayoutScene; the
        // terminal exposes three doors.
        DoorActor houseDoor3 = ((DoorScene) gameHost2.getBuildings().house3Scene).getDoor();
        SlideAnimation2 door3 = new SlideAnimation2(this, houseDoor3, "house3", roadSegment2, null);

        DoorActor terminalDoor1 = ((DoorScene) gameHost2.getBuildings().terminalScene).getDoor1();
        SlideAnimation2 door4 = new SlideAnimation2(this, terminalDoor1, "terminal1", roadSegment2, null);

        DoorActor terminalDoor2 = ((DoorScene) gameHost2.getBuildings().terminalScene).getDoor2();
        SlideAnimation2 door5 = new SlideAnimation2(this, terminalDoor2, "terminal2", roadSegment2, null);

        DoorActor terminalDoor3 = ((DoorScene) gameHost2.getBuildings().terminalScene).getDoor3();
        SlideAnimation2 door6 = new SlideAnimation2(this, terminalDoor3, "terminal3", roadSegment2, null);

        DoorActor houseDoor4 = ((RoomLayoutScene) gameHost2.getBuildings().house4Scene).getDoor();
        SlideAnimation2 door7 = new SlideAnimation2(this, houseDoor4, "house4", roadSegment2, null);

        DoorActor houseDoor5 = ((RoomLayoutScene) gameHost2.getBuildings().house5Scene).getDoor();
        SlideAnimation2 door8 = new SlideAnimation2(this, houseDoor5, "house5", roadSegment2, null);

        DoorActor houseDoor7 = ((RoomLayoutScene) gameHost2.getBuildings().house7Scene).getDoor();
        SlideAnimation2 door9 = new SlideAnimation2(this, houseDoor7, "house7", roadSegment2, null);

        DoorActor houseDoor8 = ((RoomLayoutScene) gameHost2.getBuildings().house8Scene).getDoor();
        SlideAnimation2 door10 = new SlideAnimation2(this, houseDoor8, "house8", roadSegment2, null);

        // Ten animations in a fixed order. The loop bound of 10 must match the array length if
        // doors are added or removed.
        SlideAnimation2[] animations = {door1, door2, door3, door4, door5, door6, door7, door8, door9, door10};
        int i = 0;
        while (i < 10) {
            SlideAnimation2 currentDoor = animations[i];

            currentDoor.getClass();
            // Each door goes into both crosswalks and sideRoads, and registerDescriptor is called
            // after each add, so it runs twice per door.
            this.crosswalks.add(currentDoor);

            registerDescriptor(currentDoor);
            this.sideRoads.add(currentDoor);

            registerDescriptor(currentDoor);

            i++;
        }
    }

    @Override
    public final Task4 createPreloadTask() {
        // The loader is stored as well as returned, because onStartShallow and onDispose read it
        // from the field.
        return this.actorsPreloadTask = new TownActorsLoader(getLandscapeContext(), 1.7916666F);
    }

    @Override
    public final MenController createMenController() {
        MenController menController = new MenController(this);
        // Caps the men controller at 20 (density: the count at full intensity; 25 by default).
        menController.density = 20;
        return menController;
    }

    @Override
    public final Camera createParticleFactory() {
        // Returns null, so this scene creates no particle factory of its own.
        return null;
    }

    /** The town landscape this street belongs to, as the town's host (its wind and buildings). */
    public final ActionCategories getHost() {
        return getLandscape();
    }
}
