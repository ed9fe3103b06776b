/*
 * A base scene that keeps a street's road geometry and moving population in step. setupRoads
 * copies and pixel-scales the roads, sorts them into lane roads for cars and laneless roads for
 * walkers, and links streets to avenues. onAttachComplete reorders the container by pseudo-Z and
 * builds the pedestrian controller, the optional car controller, four roadside spawners, particle
 * producers and vase visibility, then listens to stage motion. addActor and removeActor keep the
 * actors list, the container's children and the pedestrian or car lists in agreement, with a
 * dispose listener on each actor. onDetachHook stops and releases what attach started, and
 * onDispose clears the registries; subclasses supply the particle emitter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public abstract class StreetLife extends BaseScene {
    /**
     * Only RoadSegment roads, in the order setupRoads meets them; each one's id is built from its
     * index here with the prefix street-, and a connection's startIndex indexes this list, not
     * roads.
     */
    public final ArrayList streetSegments = new ArrayList();
    // streetSegments under the name other callers read it by.
    public final ArrayList segments = streetSegments;
    /**
     * AvenueSegment roads in setupRoads order; ids use the prefix avenue- and a connection's
     * endIndex indexes this list.
     */
    public final ArrayList avenues = new ArrayList();
    public List roads;
    public List connections;
    /**
     * Filled by registerDescriptor and keyed by descriptor name; a second descriptor with the same
     * name replaces the first. Cleared in onDispose.
     */
    public final HashMap descriptorsByName = new HashMap();
    public final ArrayList sideRoads = new ArrayList();
    public final ArrayList crosswalks = new ArrayList();
    public final ArrayList objects = new ArrayList();
    public final ArrayList movableObjects = new ArrayList();
    /**
     * Positions in the full roads array (not in streetSegments) of RoadSegments without lanes;
     * null until setupRoads runs.
     */
    public ArrayList manStreetIndices;
    /**
     * Positions in the full roads array of lane roads (RoadLanesActor); null until setupRoads
     * runs.
     */
    public ArrayList carStreetIndices;
    /**
     * Optional; its chair occupants are pushed by repelPedestrians, its vases are hidden on
     * attach, and its chairs are freed on detach.
     */
    public Room vaseController;
    /**
     * GapLayouts whose point listeners, points and gaps onDispose releases; the list itself is not
     * cleared there.
     */
    public final ArrayList timedEffects = new ArrayList();
    // The houses people leave (MenController.spawnMan's leave-house start and pickDestination's
    // door share) and their layer: nothing in the tree builds street houses, so the list stays
    // empty and the layer null, and those branches do not run.
    public final ArrayList houses = new ArrayList();
    public Object houseLayer;
    /**
     * Either 1 or 2, as set by updateQuality.
     */
    public int quality = 2;
    public float horizonY = Float.NaN;
    /**
     * When null at attach time, onAttachComplete stops after updateQuality and creates no
     * controllers, spawners or emitter.
     */
    public ArmatureFactoryCollection skinRegistry;
    public SpriteTree actorsSpriteTree;
    /**
     * Every actor added through addActor and not yet removed; checkActorContainment requires that
     * an actor is here exactly when its parent is the container.
     */
    public final ArrayList actors = new ArrayList();
    public MenController menController;
    public CarTraffic carController;
    public RoadsideSpawner firstSpawnTask;
    public RoadsideSpawner secondSpawnTask;
    public RoadsideSpawner thirdSpawnTask;
    public Camera particleFactory;
    public RoadsideSpawner fourthSpawnTask;
    public GhostController particleEmitter;
    public ImportLandscapeController particleEffects;
    /**
     * True only while onDetachHook runs; addActor ignores every call made during that time.
     */
    public boolean detaching;
    public Scene creatureContext;
    /**
     * Added to each actor's onDisposed in addActor and taken off again in removeActor.
     */
    public final StreetLifeListener actorDisposeListener;

    public static final int INITIAL_STATE = 0;

    public StreetLife() {
        super("streetLife", 2);
        MpLogger.INSTANCE.getRd();
        this.actorDisposeListener = new StreetLifeListener(this, 0);
    }

    /**
     * Side roads go both into their own list and into the name registry, so an unnamed one fails
     * the registry check.
     */
    public final void addSideRoad(Obstacle obstacle) {
        this.sideRoads.add(obstacle);
        registerDescriptor(obstacle);
    }

    /**
     * Crosswalks also feed pickOtherCrosswalk; an unnamed one fails the registry check.
     */
    public final void addCrosswalk(Obstacle obstacle) {
        this.crosswalks.add(obstacle);
        registerDescriptor(obstacle);
    }

    @Override
    public void onLandscapeUpdate(WeatherChangeFlags change) {
        updateQuality();
    }

    /**
     * A null name reaches Checks.fail and the descriptor is not stored.
     */
    public final void registerDescriptor(RoadSegmentPlacement desc) {
        String name = desc.name;
        if (name != null) {
            this.descriptorsByName.put(name, desc);
            return;
        }
        Checks.fail("Required value was null.");
    }

    /**
     * Runs once per actor present at the start, always taking the current last actor, so
     * removeActor never shifts the remaining entries.
     */
    public final void disposeAllActors() {
        ArrayList actors = this.actors;
        for (int i = 0, n = actors.size(); i < n; i++) {
            LandscapeActor actor = (LandscapeActor) actors.get(actors.size() - 1);
            if (actor.isDisposed()) {
                MpLoggerKt.severe("actor is disposed, actor=" + actor);
            }
            int size = actors.size();
            removeActor(actor);
            // removeActor did not shrink the list by exactly one (for example, the actor was not
            // in it); the loop stops there, leaving the rest undisposed and the list uncleared.
            if (size - 1 != actors.size()) {
                DebugLog.i("unexpected actors count on dispose");
                return;
            }
            // removeActor has already taken actorDisposeListener off the actor, so this dispose
            // does not notify the scene again.
            actor.dispose();
        }
        actors.clear();
    }

    /**
     * The default scene has no car traffic, so addActor with a VehicleActor reaches its failed
     * check unless a subclass overrides this.
     */
    public CarTraffic createCarController() {
        return null;
    }

    public MenController createMenController() {
        return new MenController(this);
    }

    /**
     * Two weights are set, 0.9 and 0.1; every other slot of the weightCount-sized array stays 0.
     */
    public Camera createParticleFactory() {
        Camera emitter = new Camera(this);
        float[] weights = new float[Camera.weightCount];
        emitter.weights = weights;
        emitter.delayRange = Camera.defaultDelayRange;
        weights[Camera.firstWeightIndex] = 0.9f;
        weights[Camera.secondWeightIndex] = 0.1f;
        return emitter;
    }

    public final SpriteTree getActorsSpriteTree() {
        SpriteTree tree = this.actorsSpriteTree;
        if (tree == null) {
            // throwUninitialized reports the missing field; the throw null that follows ensures
            // this branch never returns, so the getter never yields null.
            AppUtilsKt.throwUninitialized("actorsSpriteTree");
            throw null;
        }
        return tree;
    }

    /** Brings the context's pending changes out before creatures are made from it. */
    public final void validate() {
        getContext().validate();
    }

    public final Scene getCreatureContext() {
        Scene scene = this.creatureContext;
        if (scene == null) {
            AppUtilsKt.throwUninitialized("creatureContext");
            throw null;
        }
        return scene;
    }

    public final List getManStreetIndices() {
        ArrayList indices = this.manStreetIndices;
        if (indices == null) {
            AppUtilsKt.throwUninitialized("manStreetIndices");
            throw null;
        }
        return indices;
    }

    public final MenController getMenController() {
        MenController men = this.menController;
        if (men == null) {
            AppUtilsKt.throwUninitialized("menController");
            throw null;
        }
        return men;
    }

    /**
     * Another name for getMenController.
     */
    public final MenController getNavigator() {
        return this.getMenController();
    }

    /**
     * The pedestrian streets (the roads without lanes), in road order: the roads that
     * manStreetIndices points at (VillageScene places its walkers on them).
     */
    public final List getWalkSegments() {
        List indices = this.getManStreetIndices();
        List roads = this.getRoads();
        ArrayList walkSegments = new ArrayList(indices.size());
        for (int i = 0, n = indices.size(); i < n; i++) {
            // Maps each stored position to its road, for example indices [0, 2] over roads [A, B,
            // C] give [A, C].
            walkSegments.add(roads.get(((Number) indices.get(i)).intValue()));
        }
        return walkSegments;
    }

    /**
     * Clears the street before a scripted scene (VillageScene.invokeAction) places its own
     * people: every actor is removed and disposed, as on detach.
     */
    public final void reset() {
        this.disposeAllActors();
    }

    public final List getRoads() {
        List list = this.roads;
        if (list == null) {
            AppUtilsKt.throwUninitialized("roads");
            throw null;
        }
        return list;
    }

    /**
     * Must run once per road set: geometry is multiplied in place and streetSegments and avenues
     * are appended to, never cleared.
     */
    public final void setupRoads(Area[] roads, IndexRange[] connections) {
        this.roads = kotlin.collections.CollectionsKt.mutableListOf(Arrays.copyOf(roads, roads.length));
        this.connections = kotlin.collections.CollectionsKt.mutableListOf(Arrays.copyOf(connections, connections.length));
        float pixelScale = this.getView().pixelScale;
        this.manStreetIndices = new ArrayList();
        this.carStreetIndices = new ArrayList();
        // index is the position in the roads array. For roads [lane road A, avenue B, plain road
        // C], carStreetIndices gets 0, manStreetIndices gets 2, A and C get street ids from 0 and
        // 1, and B gets an avenue id from 0.
        int index = 0;
        for (int n = roads.length; index < n; ++index) {
            Area value = roads[index];
            // A road that is neither kind stays in roads but is not indexed, named or scaled.
            if (value instanceof RoadSegment) {
                RoadSegment road = (RoadSegment) value;
                boolean hasLanes = road instanceof RoadLanesActor;
                if (hasLanes) {
                    ArrayList carIndices = this.carStreetIndices;
                    if (carIndices == null) {
                        AppUtilsKt.throwUninitialized("carStreetIndices");
                        throw null;
                    }
                    carIndices.add(Integer.valueOf(index));
                } else {
                    List manIndices = this.getManStreetIndices();
                    Integer boxedIndex = index;
                    ((ArrayList) manIndices).add(boxedIndex);
                }

                this.streetSegments.add(road);
                value.id = StringConcat.appendInt(this.streetSegments.size() - 1, "street-");
                // Widths, edges and offset are stored in unscaled units and converted here by the
                // view's pixel scale.
                road.width *= pixelScale;
                road.right *= pixelScale;
                road.left *= pixelScale;
                road.offset *= pixelScale;
                if (hasLanes) {
                    RoadLanesActor lanesRoad = (RoadLanesActor) value;
                    for (int i = 0, n2 = lanesRoad.getLanes().length; i < n2; ++i) {
                        LaneSection lane = lanesRoad.getLanes()[i];
                        // Back-links each lane to the road that owns it (the anchor TrafficVehicle
                        // joins and leaves); its near and far depths t and u are scaled like the road.
                        lane.anchor = (RoadLanesActor) road;
                        lane.t *= pixelScale;
                        lane.u *= pixelScale;
                    }
                }
            } else if (value instanceof AvenueSegment) {
                AvenueSegment avenue = (AvenueSegment) value;
                this.avenues.add(avenue);
                value.id = StringConcat.appendInt(this.avenues.size() - 1, "avenue-");
                avenue.width *= pixelScale;
                avenue.right *= pixelScale;
                avenue.left *= pixelScale;
                avenue.offset *= pixelScale;
                avenue.radius1 *= pixelScale;
                avenue.radius2 *= pixelScale;
            }
        }

        // Runs after the loop because it indexes the filled streetSegments and avenues. An index
        // out of range throws. Each link is recorded on both ends, and its cursor starts at the
        // street.
        for (IndexRange item : connections) {
            RoadSegment start = (RoadSegment) this.streetSegments.get(item.startIndex);
            Area end = (AvenueSegment) this.avenues.get(item.endIndex);
            start.links.add(item);
            end.links.add(item);
            item.cursor = start;
        }
    }

    /**
     * Returns whether the actor belongs to this scene. Throws when container parenthood and list
     * membership disagree, naming the parent, container and disposal state.
     */
    public final boolean checkActorContainment(LandscapeActor actor) {
        boolean expectedContainment = actor.parent == getContainer();
        boolean actualContainment = this.actors.indexOf(actor) != -1;
        if (expectedContainment != actualContainment) {
            GroupActor parent = actor.parent;
            GroupActor container = this.getContainer();
            boolean disposed = actor.isDisposed();
            throw new RuntimeException("contract broken, actor=" + actor + ", actor.parent=" + parent + ", container=" + container + ", disposed=" + disposed);
        } else {
            return expectedContainment;
        }
    }

    public final void repelPedestrians(TouchEvent e) {
        // Every event is consumed, but only a release without a modifier repels anyone.
        e.consumed = true;
        if (e.isUp() && !e.hasModifier()) {
            Vector2 point = new Vector2(e.positionX, e.positionY);
            // Converts the touch from stage coordinates into the container's coordinates, where
            // the actors' x and y are measured.
            this.getContainer().globalToLocal(point, point);
            ArrayList list = new ArrayList();
            ArrayList actors = this.actors;
            for (int i = 0, n = actors.size(); i < n; i++) {
                LandscapeActor actor = (LandscapeActor) actors.get(i);
                // Children (kid set) never run away; only adult AbstractLandscapeActors and seated
                // chair occupants are gathered.
                if (actor instanceof AbstractLandscapeActor && !((AbstractLandscapeActor) actor).kid) {
                    list.add(actor);
                }
            }

            Room room = this.vaseController;
            if (room != null) {
                ArrayList chairs = room.chairs;
                if (chairs != null) {
                    for (int i = 0, n = chairs.size(); i < n; i++) {
                        Actor lady = ((Chair) chairs.get(i)).occupant;
                        if (lady != null) {
                            list.add(lady);
                        }
                    }
                }
            }

            for (int i = 0, n = list.size(); i < n; i++) {
                AbstractLandscapeActor it = (AbstractLandscapeActor) list.get(i);
                float pointX = point.components[0];
                float pointY = point.components[1];
                float dx = it.getX() - pointX;
                float dy = it.getY() - pointY;
                float dist = (float) Math.sqrt((double) (dy * dy + dx * dx));
                float rMax = 150.0F;
                // Only actors nearer than 150 react. For example, a distance of 60 gives r = 90
                // and runAwayAngle = 90 × 100 / 150 = 60; at distance 0 the angle is 100.
                if (dist < rMax) {
                    float r = rMax - dist;
                    it.runAwayScale = MathUtils.scaleInverse(r, 40.0F, 150.0F, 2.0F);
                    it.runAwayAngle = r * 100.0F / rMax;
                    it.runAwayFactor = rMax;
                    // The start marker and velocity reset happen only on the first push; an actor
                    // already running keeps its marker and only gets new strength values.
                    if (!it.runningAway) {
                        it.markerY = it.getWorldY();
                        it.runningAway = true;
                        it.runAwayScaleVel = 0.0F;
                    }
                }
            }
        }
    }

    public final Obstacle pickOtherCrosswalk(Obstacle main) {
        ArrayList crosswalks = this.crosswalks;
        // Draws a random index in the list's range, truncated toward zero; an empty list makes the
        // get throw.
        float count = crosswalks.size();
        int i = (int) (RandomGenerator.PROVIDER.nextFloat() * count);
        // A hit on main moves to the next crosswalk, wrapping around: with 3 crosswalks and main
        // at index 2, index 2 becomes 0. With a single crosswalk, main is returned.
        if ((Obstacle) crosswalks.get(i) == main) {
            i++;
            i %= crosswalks.size();
        }
        return (Obstacle) crosswalks.get(i);
    }

    public final void updateQuality() {
        // Quality is 1 only when the Parallax debug option reports 1; any other value gives 2.
        this.quality = yo.lib.mp.model.options.DebugOptions.Parallax.INSTANCE.getQuality() == 1 ? 1 : 2;
    }

    public final void removeActor(LandscapeActor actor) {
        // Only detaches from the container if the actor is still its child, so an actor already
        // taken off elsewhere is tolerated.
        if (this.getContainer() == actor.parent) {
            this.getContainer().removeChild(actor);
        }

        actor.onDisposed.remove(this.actorDisposeListener);
        int index = this.actors.indexOf(actor);
        if (index != -1) {
            this.actors.remove(index);
        } else {
            DebugLog.logErrorValue("actor not found in myActors, name=", actor.getName());
        }

        // Actor is tested first, so an Actor is never treated as a vehicle; each branch also
        // updates its controller's count.
        if (actor instanceof Actor) {
            MenController men = this.getMenController();
            ArrayList vehicles = men.men;
            int manIndex = vehicles.indexOf((Actor) actor);
            if (manIndex == -1) {
                MpLoggerKt.severe("Man.dispose(), man not found in StreetLife.men");
            }

            vehicles.remove(manIndex);
            men.updateCount();
            return;
        }
        if (actor instanceof VehicleActor) {
            CarTraffic cars = this.carController;
            if (cars != null) {
                ArrayList carList = cars.cars;
                carList.remove(carList.indexOf((VehicleActor) actor));
                cars.updateCount();
                return;
            }
            // A vehicle removed while no car controller exists reaches this failed check.
            Checks.fail("Required value was null.");
        }
    }

    @Override
    public void onAttachComplete() {
        GroupActor container = this.getContainer();
        int n = container.getChildren().size();

        // moves the child with the highest pseudo-Z in front of each child that has one
        for (int i = 0; i < n; ++i) {
            DisplayObject displayChild = container.getChildAt(i);
            float maxZ = displayChild.getPseudoZ();
            // Children whose pseudo-Z is NaN are left where they are; NaN never wins a comparison
            // in the inner scan either.
            if (!Float.isNaN(maxZ)) {
                DisplayObject maxZChild = null;

                // Scans from i onward for the child with the largest pseudo-Z strictly above child
                // i's. Because the test is strict, the unexpected log below never fires in
                // practice.
                for (int j = i; j < n; ++j) {
                    DisplayObject child2 = container.getChildAt(j);
                    float z = child2.getPseudoZ();
                    if (z > maxZ) {
                        maxZChild = child2;
                        maxZ = z;
                    }
                }

                if (maxZChild != null) {
                    if (maxZChild == displayChild) {
                        MpLoggerKt.severe("unexpected");
                    }

                    // Inserts the winner at child i's current index.
                    container.addChildAt(maxZChild, container.getChildren().indexOf(displayChild));
                }
            }
        }

        LandscapeView2 view = this.getView();
        this.creatureContext = new Scene(this);
        this.particleEffects = new ImportLandscapeController(view);
        this.updateQuality();
        // creatureContext, particleEffects and quality are already set even when the scene returns
        // early here.
        if (this.skinRegistry == null) {
            return;
        }

        this.menController = this.createMenController();
        MenController men = this.getMenController();
        // The three listeners wired here (tick, fog and daylight) are the ones onDetachHook
        // removes inside the pedestrian teardown guard.
        men.countAnimation.lock.add(men.tickHandler);
        men.populate(-1);
        men.updateTargetCount();
        men.updateCount();
        men.updateHoliday();
        LandscapeContext context = men.streetLife.getContext();
        context.fogVisible.add(men.contextHandler);
        context.halloweenState.daylightState.add(men.holidayHandler);
        CarTraffic controller = this.createCarController();
        this.carController = controller;
        if (controller != null) {
            BaseScene landscape = controller.landscape;
            // With no fixed duration, the street is filled at once: for example, a target of 5
            // with 2 cars creates 3. All new cars enter the street first and are started only
            // after the whole batch exists.
            if (controller.getCarCounter().fixedDuration == -1L) {
                int missing = controller.computeTargetCount() - controller.cars.size();
                ArrayList created = new ArrayList();
                for (int i = 0; i < missing; i++) {
                    VehicleFactory factory = controller.getScheduledJob();
                    if (factory == null) {
                        AppUtilsKt.throwUninitialized("factory");
                        throw null;
                    }
                    VehicleActor car = factory.invoke();
                    car.enterStreet(false, null);
                    created.add(car);
                }
                for (int i = 0, size = created.size(); i < size; i++) {
                    ((VehicleActor) created.get(i)).start();
                }
                LandscapeContext landscapeContext = landscape.getContext();
                // Cars are hidden straight away only when the season matches weather type 4 and
                // the context is valid.
                if (landscapeContext.model.season.isWeatherType(4) && landscapeContext.valid) {
                    controller.updateVisibility(false);
                }
            }
            controller.applyParams();
            landscape.getContext().fogVisible.add(controller.getLevelListener());
        }

        // Four spawners of kinds 2, 3, 0 and 1 each get their own delay range. They are kept in
        // fields so onDetachHook can stop them.
        RoadsideSpawner firstTask = new RoadsideSpawner(this, 2);
        firstTask.delayRange = RoadsideSpawner.midCooldownRange;
        firstTask.start();
        this.firstSpawnTask = firstTask;
        RoadsideSpawner secondTask = new RoadsideSpawner(this, 3);
        secondTask.delayRange = RoadsideSpawner.idleDelayRange;
        secondTask.start();
        this.secondSpawnTask = secondTask;
        RoadsideSpawner thirdTask = new RoadsideSpawner(this, 0);
        thirdTask.delayRange = RoadsideSpawner.cooldownRange;
        thirdTask.start();
        this.thirdSpawnTask = thirdTask;
        // The factory hook may return null in a subclass, so it is started only when present.
        Camera factory = this.createParticleFactory();
        this.particleFactory = factory;
        if (factory != null) {
            factory.start();
        }

        RoadsideSpawner fourthTask = new RoadsideSpawner(this, 1);
        fourthTask.delayRange = RoadsideSpawner.longCooldownRange;
        fourthTask.start();
        this.fourthSpawnTask = fourthTask;
        (this.particleEmitter = this.createParticleEmitter()).start();
        Room room = this.vaseController;
        if (room != null) {
            // Each pending chair's branch is looked up under the container, or under the child
            // named chairTag when set. Its vase is hidden in the winter or naked season, otherwise
            // with a 0.1 chance per vase.
            ArrayList vases = room.pendingChairs;
            BaseScene landscape = room.host;
            GroupActor movieClip = landscape.getContainer();
            String branchName = room.chairTag;
            if (branchName != null) {
                movieClip = (GroupActor) movieClip.getChildByName(branchName);
            }

            String seasonId = landscape.getContext().model.season.getSeasonId();
            boolean hide = AppUtilsKt.equalsNullSafe(seasonId, "winter") || AppUtilsKt.equalsNullSafe(seasonId, "naked");

            for (int i = 0, size = vases.size(); i < size; ++i) {
                CafeTable vase = (CafeTable) vases.get(i);
                DisplayObject branch = movieClip.getChildByName(vase.name);
                DisplayObject vaseClip = ((GroupActor) branch).getChildByName("vase");
                if (hide || RandomGenerator.PROVIDER.nextFloat() < 0.1) {
                    vaseClip.setVisible(false);
                }
            }
        }

        // onDetachHook disconnects a dispatch function built from the same receiver and method
        // name.
        this.getView().getLandscape().requireStage().getOnMotion().connect(new ReceiverDispatchFunction(1, this, StreetLife.class, "onStageMotion", "onStageMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 14));
    }

    @Override
    public final void onDetachHook() {
        // Set first so that any addActor triggered during teardown is ignored rather than
        // re-adding actors.
        this.detaching = true;
        // Actors go before the controllers that track them, while those controllers still exist
        // for removeActor's bookkeeping.
        this.disposeAllActors();
        Room room = this.vaseController;
        if (room != null) {
            ArrayList chairs = room.chairs;
            // Frees every chair so that seats can be taken again after a later attach.
            for (int i = 0, n = chairs.size(); i < n; i++) {
                ((Chair) chairs.get(i)).busy = false;
            }
        }

        MenController men = this.getMenController();
        SpringAnimController renderer = men.countAnimation;
        // The controller's flag (MenController.active, set here) guards against running the
        // pedestrian controller teardown twice.
        if (!men.active) {
            men.active = true;
            LandscapeContext context = men.streetLife.getContext();
            context.fogVisible.removeListener(men.contextHandler);
            context.halloweenState.daylightState.removeListener(men.holidayHandler);
            renderer.lock.removeListener(men.tickHandler);
            Script animator = renderer.animator;
            // The animator is cancelled only if running, and is dropped either way.
            if (animator != null) {
                if (animator.running) {
                    animator.cancel();
                }

                renderer.animator = null;
            }

            ImportLandscapeController seasonal = men.landscapeController;
            // Both slots are released the same way: target cleared, exit listener removed,
            // disposed unless already disposed, and slot emptied. Then the timer's tick listener
            // is removed and the timer stopped if running.
            if (seasonal != null) {
                RsTimer timer = (RsTimer) seasonal.holder;
                ActorRemovalListener exitListener = (ActorRemovalListener) seasonal.weightPointsBuffer;
                GentlemanActor[] slots = (GentlemanActor[]) seasonal.payload;
                GentlemanActor slot = slots[0];
                if (slot != null) {
                    slot.setTarget(null);
                    slot.onExit.remove(exitListener);
                    if (!slot.isDisposed()) {
                        slot.dispose();
                    }

                    slots[0] = null;
                }

                slot = slots[1];
                if (slot != null) {
                    slot.setTarget(null);
                    slot.onExit.remove(exitListener);
                    if (!slot.isDisposed()) {
                        slot.dispose();
                    }

                    slots[1] = null;
                }

                timer.tickSignal.removeListener((ActorRemovalListener) seasonal.extra);
                if (timer.running) {
                    timer.stop();
                }
            }

            men.landscapeController = null;
        }

        CarTraffic cars = this.carController;
        // Removes the fog and count listeners added on attach and cancels a running count
        // animation.
        if (cars != null) {
            cars.landscape.getContext().fogVisible.remove(cars.getLevelListener());
            SpringAnimController anim = cars.getCarCounter();
            anim.lock.remove(cars.getCountListener());
            Script animator = anim.animator;
            if (animator != null) {
                if (animator.running) {
                    animator.cancel();
                }

                anim.animator = null;
            }
        }

        this.carController = null;
        // Each spawner, the particle factory and the emitter are stopped if present and their
        // fields nulled, so a second detach finds nothing to stop.
        StreetActorController firstTask = this.firstSpawnTask;
        if (firstTask != null) {
            firstTask.stop();
        }
        this.firstSpawnTask = null;
        StreetActorController secondTask = this.secondSpawnTask;
        if (secondTask != null) {
            secondTask.stop();
        }
        this.secondSpawnTask = null;
        StreetActorController thirdTask = this.thirdSpawnTask;
        if (thirdTask != null) {
            thirdTask.stop();
        }
        this.thirdSpawnTask = null;
        StreetActorController factory = this.particleFactory;
        if (factory != null) {
            factory.stop();
        }
        this.particleFactory = null;
        StreetActorController fourthTask = this.fourthSpawnTask;
        if (fourthTask != null) {
            fourthTask.stop();
        }
        this.fourthSpawnTask = null;
        StreetActorController emitter = this.particleEmitter;
        if (emitter != null) {
            emitter.stop();
        }
        this.particleEmitter = null;
        ImportLandscapeController particles = this.particleEffects;
        if (particles != null) {
            BaseScene host = (LandscapeView2) particles.owner;
            host.getContext().fogVisible.remove((ParticleFadeListener) particles.observer);
            // The tick listener is removed only while the effects are running, and the flag is
            // reset so it is not removed twice.
            if (particles.running) {
                host.getContext().host.ticker.onTick.remove((ParticleFadeListener) particles.weightPointsBuffer);
                particles.running = false;
            }

            ArrayList dataList = (ArrayList) particles.dataBuffer;
            ArrayList holderList = (ArrayList) particles.holder;
            int n = holderList.size();

            // Held elements are taken off their parents with a log either way; the data elements
            // below are removed silently; both lists end empty.
            for (int i = 0; i < n; ++i) {
                DisplayObject element = (DisplayObject) holderList.get(i);
                GroupActor parent = element.parent;
                if (parent != null) {
                    parent.removeChild(element);
                    DebugLog.logErrorValue("particle, removed, p=", element.getName());
                } else {
                    DebugLog.logErrorValue("particle, no parent, p=", element.getName());
                }
            }

            holderList.clear();
            n = dataList.size();

            for (int i = 0; i < n; ++i) {
                DisplayObject element = (DisplayObject) dataList.get(i);
                GroupActor parent = element.parent;
                if (parent != null) {
                    parent.removeChild(element);
                }
            }

            dataList.clear();
        }

        this.particleEffects = null;
        this.getView().getLandscape().requireStage().getOnMotion().disconnect(new ReceiverDispatchFunction(1, this, StreetLife.class, "onStageMotion", "onStageMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 15));
        // Cleared last, so addActor works again only after teardown is complete.
        this.detaching = false;
    }

    @Override
    public void onDispose() {
        // Only the name registry and crosswalks are cleared here; the other road and object lists
        // are kept.
        this.descriptorsByName.clear();
        this.crosswalks.clear();
        Iterator iterator = this.timedEffects.iterator();

        while (iterator.hasNext()) {
            GapLayout layout = (GapLayout) iterator.next();
            ArrayList points = layout.points;
            // Unhooks each point's recycler before the points are dropped, so later disposals no
            // longer reach this layout.
            for (int i = 0, n = points.size(); i < n; i++) {
                ((Actor) points.get(i)).onDisposed.removeListener(layout.recycler);
            }

            points.clear();
            layout.gaps.clear();
        }

        Room room = this.vaseController;
        if (room != null) {
            // Removes the room's fog listener before the room is dropped.
            room.host.getContext().fogVisible.remove(room.onChangeListener);
        }

        this.vaseController = null;
        ArmatureFactoryCollection registry = this.skinRegistry;
        if (registry != null) {
            // After release, every record of every registry is emptied: skin slots, child groups,
            // item, child and listener lists. Then each registry's items and lookup are emptied. A
            // record without skin data makes the getter throw.
            registry.release();
            for (Map.Entry entry : (Set<Map.Entry>) registry.registries.entrySet()) {
                NamedItemRegistry value = (NamedItemRegistry) entry.getValue();
                ArrayList items = value.items;
                for (int i = 0, n = items.size(); i < n; i++) {
                    Record record = (Record) items.get(i);
                    ArrayList listeners = record.listeners;
                    ArrayList recordItems = record.items;
                    SkinData skinData = record.state;
                    if (skinData == null) {
                        AppUtilsKt.throwUninitialized("skinData");
                        throw null;
                    }
                    skinData.slots.clear();
                    for (int j = 0, size = listeners.size(); j < size; j++) {
                        ((NamedChildGroup) listeners.get(j)).clearAll();
                    }
                    recordItems.clear();
                    record.children.clear();
                    listeners.clear();
                }
                items.clear();
                value.lookup.clear();
            }
        }

        this.skinRegistry = null;
    }

    public final void addActor(LandscapeActor actor) {
        // Ignored while detaching; a duplicate add is logged and skipped, so each actor is counted
        // once.
        if (this.detaching) {
            DebugLog.i("addActor() called while detaching");
        } else {
            if (this.actors.indexOf(actor) == -1) {
                this.actors.add(actor);
                this.getContainer().addChild(actor);
                if (actor instanceof Actor) {
                    MenController men = this.getMenController();
                    men.men.add((Actor) actor);
                    men.updateCount();
                } else if (actor instanceof VehicleActor) {
                    CarTraffic cars = this.carController;
                    // No car controller: the check fails and the method returns, leaving the
                    // vehicle in actors and the container with no dispose listener.
                    if (cars == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }

                    cars.cars.add((VehicleActor) actor);
                    cars.updateCount();
                }

                // Hooked last, after the actor is placed in every list that removeActor will later
                // undo.
                actor.onDisposed.add(this.actorDisposeListener);
            } else {
                DebugLog.i("StreetLife.addActor(), actor is already added, skipped");
            }

        }
    }

    public final void addObject(Seating obj) {
        // Every object goes into objects; only SceneItem objects are also kept as movable.
        if (obj instanceof SceneItem) {
            this.movableObjects.add(obj);
        }

        this.objects.add(obj);
    }

    /**
     * Called once per attach; its result is started at once and stopped on detach.
     */
    public abstract GhostController createParticleEmitter();
}
