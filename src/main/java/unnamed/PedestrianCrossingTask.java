/*
 * Walks a pedestrian across a street while a car drives the lane, using a small state machine
 * ticked with elapsed milliseconds. In mode 1 the car starts at once; in other modes random timers
 * start the car and the door sub-script independently. In the crossing state each tick moves the
 * pedestrian along z and interpolates height and scale. On arrival the pedestrian is removed and
 * disposed, and after a random wait the car restarts and the script finishes.
 */
package unnamed;

public final class PedestrianCrossingTask extends Script {
    // Script modes
    private static final int MODE_CAR_FIRST = 1;

    // State machine states
    private static final int STATE_IDLE = 1;
    private static final int STATE_CROSSING = 2;
    private static final int STATE_ARRIVED = 3;
    private static final int STATE_WAITING_BEFORE_RESET = 4;

    public final int mode;
    public final Actor man;
    public final SlideAnimation2 street;
    public int state;
    public final StreetLife world;

    public float targetScale;
    public float startScale;
    public float targetY;
    public float startZ;
    public float endZ;
    public boolean carActive;
    public VehicleActor car;
    public float carStartTimer;
    public float crossTimer;
    public float timeoutTimer;
    public float waitTimer;
    public boolean arrived;
    public boolean walkReady;
    public final PlaybackEventListener worldListener;
    public final PlaybackEventListener crossListener;
    public final CarFinishHandler carFinishListener;

    public PedestrianCrossingTask(Actor man, SlideAnimation2 street, int mode) {
        this.man = man;
        this.street = street;
        this.mode = mode;
        // The pedestrian's scene source must be a StreetLife, or the cast fails.
        this.world = (StreetLife) man.args.source;
        this.worldListener = new PlaybackEventListener(this, 1);
        this.crossListener = new PlaybackEventListener(this, 0);
        this.carFinishListener = new CarFinishHandler(this, 12);
    }

    public final void startCar() {
        CarTraffic carTraffic = ((StreetLife) this.man.args.source).carController;
        VehicleFactory factory = carTraffic.getScheduledJob();
        VehicleActor vehicle = factory.invoke();
        car = vehicle;
        carActive = true;
        RoadSegmentPlacement placement = new RoadSegmentPlacement();
        SlideAnimation2 animation = street;
        RoadLanesActor roadLanesActor = animation.roadLanes;
        if (roadLanesActor != null) {
            // The vehicle is placed on the street's first lane and started, and carFinishListener
            // receives its point-of-interest events.
            placement.marker = roadLanesActor.getLanes()[0];
            placement.anchor = 1;
            vehicle.placeOnStreet(placement);
            vehicle.updatePoiStop(animation);
            vehicle.poiEvents.addListener(carFinishListener);
            vehicle.start();
        } else {
            Checks.illegalState("Required value was null.");
        }
    }

    public final void startCrossing() {
        SlideAnimation2 animation = street;
        // While the street is busy, the crossing is retried 5000 ms later through timeoutTimer in
        // onTick.
        if (animation.busy) {
            timeoutTimer = 5000.0f;
            return;
        }

        Actor actor = man;
        DoorScript2 script = new DoorScript2(animation, actor);
        Signal signal = script.cancelListeners;
        DoorScript doorScript = script.doorScript;

        // Car-first mode faces the pedestrian in direction 3 and ends the sub-script at the
        // current z. Other modes attach the pedestrian to the street, face direction 4, and end
        // one unit short of the area's maxZ.
        if (mode == MODE_CAR_FIRST) {
            actor.setDirection(3);
            doorScript.endX = actor.getWorldZ();
            signal.add(crossListener);
            runSubScript(script, null);
            return;
        }

        actor.setAttachment(animation);
        actor.setDirection(4);
        Area area = (Area) animation.segment;
        if (area != null) {
            doorScript.endX = area.maxZ - 1.0f;
            signal.add(crossListener);
            runSubScript(script, null);
        } else {
            Checks.illegalState("Required value was null.");
        }
    }

    public final void startWalking() {
        // Runs only once both walkReady and arrived are true. The walk then goes from the current
        // z to just past the car, at car z + 0.1.
        if (walkReady && arrived) {
            state = STATE_CROSSING;
            startZ = man.getWorldZ();
            PhysicsBodyActor vehicle = car;
            endZ = vehicle.getWorldZ() + 0.1f;
            AnimationTrackController track = man.getBody();
            if (track.trackName != "walk") {
                track.trackName = "walk";
            }
            man.getBody().play();
            man.getBody().active = true;
            man.setMoving(true);
            man.paused = false;
            // The starting scale is recorded so onTick can blend it toward targetScale.
            startScale = man.getScale();
        }
    }

    @Override
    public final void onDispose() {
        world.detachSignal.remove(worldListener);
        if (carActive) {
            VehicleActor vehicle = car;
            vehicle.poiEvents.removeListener(carFinishListener);
            carActive = false;
        }

        Actor obj = man;
        StreetLife street = ((StreetLife) obj.args.source);
        boolean contains = street.checkActorContainment(obj);

        if (contains) {
            street.removeActor(obj);
        }
        // Disposal is skipped if the arrival branch of onTick already disposed the pedestrian.
        if (!obj.isDisposed()) {
            obj.dispose();
        }
    }

    @Override
    public final void onStartRequest() {
        world.detachSignal.add(worldListener);
        Actor obj = man;
        float vectorScale = obj.getLandscapeVectorScale();
        state = STATE_IDLE;
        // End-of-crossing targets: a height of 20 times the landscape vector scale, and 70% of the
        // current scale.
        targetY = vectorScale * 20;
        targetScale = obj.getScale() * 0.7f;

        if (mode == MODE_CAR_FIRST) {
            startCar();
            return;
        }

        RandomBase rnd = RandomGenerator.PROVIDER;
        float rand = rnd.nextFloat();
        // Both timers draw from [0, 1000) ms, so the crossing and the car can start in either
        // order within the first second.
        crossTimer = (rand * 1) * 1000f;

        rand = rnd.nextFloat();
        carStartTimer = (rand * 1) * 1000f;
    }

    @Override
    public final void onTick(long elapsedMs) {
        int currentState = state;
        float progress;

        if (currentState == STATE_IDLE) {
            // Each timer counts down only while positive and fires once, on the tick that takes it
            // to zero or below; 300 ms with 16 ms ticks fires on the 19th tick.
            if (crossTimer > 0 && (crossTimer -= elapsedMs) <= 0) {
                startCrossing();
            }
            if (carStartTimer > 0 && (carStartTimer -= elapsedMs) <= 0) {
                startCar();
            }
            if (timeoutTimer > 0 && (timeoutTimer -= elapsedMs) <= 0) {
                startCrossing();
                return;
            }
        } else {
            if (currentState == STATE_CROSSING) {
                Actor obj = man;
                float vzVelocity = obj.vz;
                Scene scene = obj.args;
                float currentZ = obj.getWorldZ();
                float newZ = currentZ + (vzVelocity * elapsedMs);

                // Direction 3 moves toward larger z. Reaching startZ clamps the position there,
                // returns the state to idle and starts the crossing.
                if (obj.getDirection() == 3) {
                    if (newZ >= startZ) {
                        state = STATE_IDLE;
                        startCrossing();
                        newZ = startZ;
                    }
                } else if (obj.getDirection() == 4) {
                    if (newZ <= endZ) {
                        state = STATE_ARRIVED;
                        obj.getBody().stop();

                        StreetLife street = (StreetLife) scene.source;
                        boolean contains = street.checkActorContainment(obj);

                        if (contains) {
                            ((StreetLife) scene.source).removeActor(obj);
                            obj.dispose();
                            state = STATE_WAITING_BEFORE_RESET;
                            RandomBase rnd2 = RandomGenerator.PROVIDER;
                            // The wait before finishing is between 500 and 2500 ms.
                            waitTimer = (float) ((rnd2.nextFloat() * 2.0f + 0.5) * 1000.0);
                            return;
                        } else {
                            // Without StreetLife ownership, the script stays in the arrived state.
                            DebugLog.i("Man doesn't belong to StreetLife");
                            return;
                        }
                    }
                }

                float fVal = obj.getWorldZ();
                // Progress is measured from the z before this tick's move. With startZ 10, endZ 4
                // and z 7, progress is 0.5, so height becomes targetY / 2 and scale lands halfway
                // between startScale and targetScale.
                progress = (fVal - startZ) / (endZ - startZ);
                obj.setWorldY(0 + ((targetY - 0) * progress));
                obj.setScale(startScale + ((targetScale - startScale) * progress));
                obj.setWorldZ(newZ);
            }

            // Reached only on ticks after arrival, because the arrival branch returns first. The
            // car restarts unless it was disposed, and then the script finishes.
            if (state == STATE_WAITING_BEFORE_RESET
                    && (waitTimer -= elapsedMs) <= 0) {
                state = STATE_IDLE;
                DisplayObject displayObj = car;

                boolean isDisposed = displayObj.isDisposed();
                if (!isDisposed) {
                    VehicleActor activeCar = car;
                    activeCar.start();
                }
                finish();
            }
        }
    }
}
