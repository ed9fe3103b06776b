/*
 * A traffic vehicle that follows its lane, keeps its distance from the vehicle ahead and can pause
 * at points of interest. It moves in phase 0 and waits in phase 1. tick brakes toward a POI stop
 * point or toward the leader, switches to phase 1 when nearly still, and counts down a wait before
 * start resumes driving. start picks the nearest same-direction vehicle ahead as leader and
 * listens to its poiEvents; doDispose and the next start remove that listener. A tap stops a
 * moving vehicle for a random time or releases a waiting one.
 */
package unnamed;

import java.util.ArrayList;

public abstract class VehicleActor extends TrafficVehicle {
    /**
     * The range the tap-stop wait is drawn from, counted in the same units as tick's elapsed time.
     */
    public static final FloatRange speedRange = new FloatRange(60000.0f, 90000.0f);
    /**
     * Extra gap kept before the leader, fixed per vehicle at 20 to 100 times the landscape vector
     * scale.
     */
    public final float brakeDistance;
    /**
     * -1 means no lamp color override; any other value is read as ARGB for the flasher lamp.
     */
    public int colorIndex = -1;
    /**
     * The nearest same-direction vehicle ahead, chosen by start; null when there is none.
     */
    public VehicleActor leader;
    public HueRotator sprite;
    /**
     * Gap kept behind another vehicle when a position is placed, fixed per vehicle at 50 to 100
     * times the landscape vector scale.
     */
    public final float spacing;
    public boolean stopping;
    public boolean visible;
    public final ArrayList sortedNeighbors = new ArrayList();
    public final Signal poiEvents = new Signal(false);
    /** The points of interest the vehicle may stop at (none given yet: no placements). */
    public PoiSet poiSet = new PoiSet();
    /** Dispatched when the vehicle's playback (its stop at a point of interest) has finished. */
    public final Signal playbackSignal = new Signal(false);
    public final TaskEventHandler2 poiListener;
    /**
     * -1 marks the wait timers as idle, and a NaN poiStopX means no stop point is set.
     */
    public long poiStopDuration = -1;
    public long poiStopTime = -1;
    public long stopTimer = -1;
    public float poiStopX = Float.NaN;

    public VehicleActor(StreetLife streetLife, String name) {
        super(streetLife, name, 0.85f);
        float landscapeVectorScale = getLandscapeVectorScale();
        this.brakeDistance = (RandomGenerator.PROVIDER.nextFloat() * 80.0f + 20.0f) * landscapeVectorScale;
        this.spacing = (RandomGenerator.PROVIDER.nextFloat() * 50.0f + 50.0f) * landscapeVectorScale;
        setHeadlightOffset(35.0f, 12.0f);
        this.poiListener = new TaskEventHandler2(this, 27);
    }

    /**
     * Moves a proposed world x so this vehicle does not overlap same-direction vehicles on its
     * street. Neighbors are sorted first, then checked in that order against the x as it has been
     * updated so far. Any neighbor not clear by the combined half-widths plus spacing on either
     * side pulls x back to just behind it.
     */
    @Override
    public final float mapScreenX(float f) {
        ArrayList arrayList = this.sortedNeighbors;
        arrayList.clear();
        LaneSection laneSection = this.currentStreet;
        if (laneSection != null) {
            Area street = laneSection.anchor;
            if (street == null) {
                AppUtilsKt.throwUninitialized("street");
                throw null;
            }
            ArrayList objects = street.members;
            int size = objects.size();
            for (int i = 0; i < size; i++) {
                PhysicsBodyActor physicsBodyActor = (PhysicsBodyActor) objects.get(i);
                if (physicsBodyActor instanceof VehicleActor) {
                    VehicleActor vehicleActor = (VehicleActor) physicsBodyActor;
                    if (this != vehicleActor && getDirection() == vehicleActor.getDirection()) {
                        // Keep the neighbours ordered along the driving direction
                        int size2 = arrayList.size();
                        int i3;
                        for (i3 = 0; i3 < size2; i3++) {
                            VehicleActor other = (VehicleActor) arrayList.get(i3);
                            // A new neighbor is inserted before the first one it outranks. This
                            // keeps the list in ascending world x, or in descending order when the
                            // direction is 2.
                            if ((vehicleActor.getWorldX() > other.getWorldX()) == (vehicleActor.getDirection() == 2)) {
                                break;
                            }
                        }
                        arrayList.add(i3, vehicleActor);
                    }
                }
            }
            float directionFactor = DirectionUtils.directionSign(getDirection());
            int size3 = arrayList.size();
            for (int i5 = 0; i5 < size3; i5++) {
                VehicleActor vehicleActor2 = (VehicleActor) arrayList.get(i5);
                // Example: sign 1, both half-widths 10, spacing 60, neighbor at 500 and proposed x
                // 480. The gap ahead is 20 - 80 < 0 and this vehicle is not ahead either, so x
                // becomes 500 - 80 = 420.
                if (!((vehicleActor2.getWorldX() - f) * directionFactor - ((getScaledWidth() / 2.0f + vehicleActor2.getScaledWidth() / 2.0f) + this.spacing) > 0.0f)) {
                    if (!((f - vehicleActor2.getWorldX()) * directionFactor - ((getScaledWidth() / 2.0f + vehicleActor2.getScaledWidth() / 2.0f) + vehicleActor2.spacing) > 0.0f)) {
                        f = vehicleActor2.getWorldX() - ((getScaledWidth() / 2.0f + vehicleActor2.getScaledWidth() / 2.0f) + this.spacing) * directionFactor;
                    }
                }
            }
            return f;
        }
        // Without a current street no position can be placed. fail is called, and 0 is returned
        // only if fail returns.
        ErrorUtils.fail("Required value was null.");
        return 0.0f;
    }

    /**
     * The cabin's default tint is the light color transform; subclasses can override this method.
     */
    public void applyColor(DisplayObject displayObject2) {
        displayObject2.setColorTransform(this.lightColorTransform);
    }

    public final void makeVisible() {
        if (!this.visible) {
            this.visible = true;
            updateVisibility();
        }
    }

    /**
     * Sets poiStopX to the placement's x only when that x lies beyond a point 50 scaled units
     * ahead of the vehicle's screen x in its driving direction. Otherwise, or for a null
     * placement, the stop is cleared. Example: sign 1, scale 1, screen x 100 gives a threshold of
     * 150, so a placement at 160 is kept and one at 140 is not.
     */
    public final void updatePoiStop(RoadSegmentPlacement c) {
        float scale = this.landscapeView.scale;
        this.poiStopX = Float.NaN;
        if (c != null) {
            float directionSign = getDirectionSign();
            float screenX = scale * 50.0f * directionSign + getScreenX();
            float f2 = c.x;
            if ((f2 - screenX) * directionSign > 0.0f) {
                this.poiStopX = f2;
            }
        }
    }

    /**
     * Copies the first eight entries of the light color transform into the hue sprite's color
     * matrix, then reapplies it.
     */
    public final void copyColorTransform() {
        HueRotator hueRotator = this.sprite;
        if (hueRotator != null) {
            float[] array = hueRotator.colorMatrix;
            float[] fArr = this.lightColorTransform;
            if (array == null) {
                array = Constants2.createColorArray(0.0f, 3);
            }
            array[0] = fArr[0];
            array[1] = fArr[1];
            array[2] = fArr[2];
            array[3] = fArr[3];
            array[4] = fArr[4];
            array[5] = fArr[5];
            array[6] = fArr[6];
            array[7] = fArr[7];
            hueRotator.applyColorMatrix();
        }
    }

    /**
     * Keeps the sprite's visibility in step with the visible flag. Colors are refreshed only while
     * visible, so makeVisible also brings the tint up to date.
     */
    public final void updateVisibility() {
        DisplayObject displayObject2 = this.sprite;
        if (displayObject2 != null) {
            displayObject2.setVisible(this.visible);
            if (this.visible) {
                copyColorTransform();
            }
        }
    }

    @Override
    public void doAdded() {
        super.doAdded();
        updateVisibility();
    }

    /**
     * Removes this vehicle's listener from its leader's poiEvents before the base disposal runs.
     */
    @Override
    public final void doDispose() {
        Signal signal;
        VehicleActor actor = this.leader;
        if (!(actor == null || (signal = actor.poiEvents) == null)) {
            signal.removeListener(this.poiListener);
        }
        super.doDispose();
    }

    /**
     * Phase 0 (moving): a stop is flagged and its wait is drawn from speedRange; tick then brakes
     * to zero and waits that long. Phase 1 (waiting): the vehicle restarts unless a leader that is
     * also waiting is within brakeDistance.
     */
    @Override
    public void doTap(TouchEvent touchEvent) {
        applyDefaultSound();
        if (this.phase == 0) {
            this.stopping = true;
            this.poiStopDuration = (long) RandomPicks.randomIn(speedRange);
        }
        if (this.phase == 1) {
            VehicleActor vehicleActor = this.leader;
            if (vehicleActor == null || vehicleActor.phase != 1 || !(Vectors.distance(vehicleActor, this) <= this.brakeDistance)) {
                start();
            }
        }
    }

    /**
     * Removes the listener from the former leader first. It then scans the street for the closest
     * same-direction vehicle ahead, meaning larger x when the direction is 2 and smaller or equal
     * x otherwise, and subscribes to that vehicle's poiEvents.
     */
    @Override
    public final void start() {
        super.start();
        VehicleActor actor = this.leader;
        TaskEventHandler2 listener = this.poiListener;
        if (actor != null) {
            Signal signal = actor.poiEvents;
            if (signal != null) {
                signal.removeListener(listener);
            }
        }
        LaneSection laneSection = this.currentStreet;
        if (laneSection != null) {
            Area street = laneSection.anchor;
            VehicleActor vehicleActor = null;
            if (street == null) {
                AppUtilsKt.throwUninitialized("street");
                throw null;
            }
            ArrayList objects = street.members;
            int size = objects.size();
            float f = Float.MAX_VALUE;
            for (int i = 0; i < size; i++) {
                PhysicsBodyActor physicsBodyActor = (PhysicsBodyActor) objects.get(i);
                if ((physicsBodyActor instanceof VehicleActor) && this != physicsBodyActor && getDirection() == physicsBodyActor.getDirection() && (physicsBodyActor.getWorldX() > getWorldX()) == (getDirection() == 2)) {
                    float abs = Math.abs(physicsBodyActor.getWorldX() - getWorldX());
                    if (vehicleActor == null || abs < f) {
                        vehicleActor = (VehicleActor) physicsBodyActor;
                        f = abs;
                    }
                }
            }
            this.leader = vehicleActor;
            if (vehicleActor != null) {
                Signal signal2 = vehicleActor.poiEvents;
                if (signal2 != null) {
                    signal2.addListener(listener);
                }
            }
            return;
        }
        ErrorUtils.fail("Required value was null.");
    }

    @Override
    public final void tick(long j) {
        super.tick(j);
        float landscapeVectorScale = getLandscapeVectorScale();
        int i = this.phase;
        if (i == 0) {
            float screenX = getScreenX();
            float directionSign = getDirectionSign();
            // The target speed starts at the cruising speed and the deceleration at epsilon; a
            // pending tap stop sets the target to zero.
            float f = this.speed;
            float f2 = this.epsilon;
            if (this.stopping) {
                f = 0.0f;
            }
            if (!Float.isNaN(this.poiStopX)) {
                float f3 = (this.poiStopX - screenX) * directionSign;
                // Passing the stop point stops the vehicle at once, enters phase 1 and dispatches
                // poiStop to the vehicles that follow this one.
                if (f3 < 0.0f) {
                    this.stopping = false;
                    this.poiStopTime = -1;
                    this.vx = 0.0f;
                    setPhase(1);
                    this.poiStopX = Float.NaN;
                    DisplayEvent event = new DisplayEvent("poiStop", this);
                    this.poiEvents.dispatch(event);
                    return;
                }
                float vxSquared = this.vx * this.vx;
                // If the remaining distance is shorter than the braking distance v²/(2·epsilon),
                // deceleration rises to v²/(2·distance) and the speed is capped to a crawl.
                // Example: vx 2, epsilon 0.5, distance 3 gives a braking distance of 4, so
                // deceleration becomes 4/3/2 ≈ 0.67.
                if (f3 < vxSquared / this.epsilon / 2.0f) {
                    f2 = vxSquared / f3 / 2.0f;
                    f = Math.min(f, 0.01f * landscapeVectorScale);
                }
            }
            boolean z = false;
            VehicleActor vehicleActor2 = this.leader;
            if (vehicleActor2 != null) {
                float distance = Vectors.distance(vehicleActor2, this);
                float leaderVx = vehicleActor2.vx;
                float f4 = this.vx - leaderVx;
                float f4Squared = f4 * f4;
                float brakingPath = f4Squared / f2 / 2.0f;
                // Within brakeDistance plus the braking path for the relative speed, the target
                // drops to the leader's speed, and deceleration rises when closing in. Example:
                // relative speed 2, deceleration 1, brakeDistance 50 gives a braking path of 2; at
                // distance 51, deceleration becomes 4/1/2 = 2.
                if (distance <= this.brakeDistance + brakingPath) {
                    f = Math.min(f, leaderVx);
                    if (f4 > 0.0f) {
                        float f5 = distance - this.brakeDistance;
                        if (brakingPath > f5) {
                            f2 = f4Squared / f5 / 2.0f;
                        }
                    }
                    // z marks slowing behind a waiting leader, so reaching standstill becomes a
                    // queue stop rather than a tap stop.
                    z = f <= this.vx && vehicleActor2.phase == 1;
                }
            }
            float time = j;
            approachVelocity(time, f, f2);
            advance(time);
            // Below a tiny speed threshold the vehicle halts. A tap stop then waits
            // poiStopDuration; a queue stop waits a random stopTimer of about 1000 to 1005 times
            // the scale.
            if (Math.abs(this.vx) < 1.0E-4f * landscapeVectorScale) {
                if (this.stopping) {
                    this.stopping = false;
                    this.poiStopTime = -1;
                    this.vx = 0.0f;
                    setPhase(1);
                    this.poiStopTime = this.poiStopDuration;
                } else if (z) {
                    this.stopTimer = (long) ((RandomGenerator.PROVIDER.nextFloat() * 5.0f + 1000.0f) * landscapeVectorScale);
                    this.stopping = false;
                    this.poiStopTime = -1;
                    this.vx = 0.0f;
                    setPhase(1);
                }
            }
        } else if (i == 1) {
            // Each timer counts down by the elapsed time and calls start once it drops below zero.
            long j2 = this.stopTimer;
            if (j2 != -1) {
                this.stopTimer = j2 - j;
                if (j2 - j < 0) {
                    this.stopTimer = -1;
                    start();
                }
            }
            long j3 = this.poiStopTime;
            if (j3 == -1) {
                return;
            }
            this.poiStopTime = j3 - j;
            if (j3 - j < 0) {
                this.poiStopTime = -1;
                start();
            }
        }
        HueRotator hueRotator = this.sprite;
        if (hueRotator != null && hueRotator.isVisible()) {
            hueRotator.tick(j);
        }
    }

    /**
     * After the base pass, the cabin gets applyColor. A visible flasher gets the base transform on
     * its body child, or on itself when it has none. Its lamp gets either the colorIndex color
     * multiplied by the base transform or, with no colorIndex, the light transform. The hue sprite
     * is refreshed last.
     */
    @Override
    public void updateColorTransforms() {
        super.updateColorTransforms();
        DisplayObject child = getContainer().getChildByNameOrNull("cabin");
        if (child != null) {
            applyColor(child);
        }
        DisplayObject flasher = getContainer().getChildByNameOrNull("flasher");
        if (flasher != null && flasher.isVisible()) {
            DisplayObject child2;
            DisplayObject child3;
            if (flasher instanceof GroupActor) {
                GroupActor displayContainer = (GroupActor) flasher;
                child2 = displayContainer.getChildByNameOrNull("body");
                child3 = displayContainer.getChildByNameOrNull("lamp");
            } else {
                child3 = null;
                child2 = null;
            }
            DisplayObject target = child2 != null ? child2 : flasher;
            float[] baseTransform = this.baseColorTransform;
            target.setColorTransform(baseTransform);
            if (child3 != null) {
                int colorIndex = this.colorIndex;
                float[] fArr;
                if (colorIndex != -1) {
                    fArr = this.colorBuffer;
                    Constants2.setColorFromArgb(colorIndex, fArr);
                    Constants2.multiplyRgba(fArr, baseTransform, null);
                } else {
                    fArr = this.lightColorTransform;
                }
                child3.setColorTransform(fArr);
            }
        }
        if (this.sprite != null) {
            copyColorTransform();
        }
    }

    /**
     * Called by the vehicle factory on the picked vehicle only, after selection and before it is
     * handed to the traffic: builds the vehicle's own children (colours, beacons, decks) now that
     * its sprite tree exists.
     */
    public void prepare() {
        initActors();
    }

    /**
     * Hook for prepare: the vehicles that add colour or beacon children after construction
     * (VehicleSymbol) override it; a vehicle whose sprite needs nothing more keeps it as is.
     */
    public void initActors() {
    }

    /**
     * Re-applies the look after a caller changed a flag that the colour pass reads (such as a
     * police or taxi livery flag), so shown parts and tints follow the new value.
     */
    public final void refresh() {
        updateColorTransforms();
    }
}
