/*
 * Walks an actor along Z toward targetZ while moving its X from the start position back to
 * originX. It holds the walker behind the nearest same-direction walker ahead and pauses at
 * crossing platforms while traffic is near. onStartRequest links the neighbour, finds the first
 * platform ahead and registers listeners that onFinishQueued removes. onTick advances the walker
 * while running or counts down waitTime while waiting, and updatePlatformTracking switches between
 * the two states.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class PlatformWalkState extends ActorScript {
    /**
     * When set, the walker is held at {@link #targetZ}.
     */
    public boolean looping = false;

    public final EdgeShape node;

    /** The walker as an Actor: the same object as ActorScript's context (the script node's actor). */
    private final Actor actor = context;

    public int state;
    private static final int running = 1;
    private static final int waiting = 2;

    /**
     * Set by findNearestPlatform together with platformZ; null, with platformZ NaN, when no
     * platform lies ahead.
     */
    public RoadLanesActor platform;

    public DisplayObjectGroup armature;
    /**
     * starting position
     */
    public float originX;
    public float startZ;
    /**
     * While this is NaN, clampToTargetZ only logs.
     */
    public float targetZ;
    public float startX;
    /**
     * remaining wait before traffic is checked again
     */
    public long waitTime;
    /**
     * nearest obligatory stop
     */
    public float platformZ;
    /**
     * limit position
     */
    public float limitZ;

    public PlatformWalkState(Actor actor, EdgeShape node) {
        super(actor);
        this.node = node;
        // NaN marks originX as unset, so onStartRequest keeps any earlier value.
        originX = Float.NaN;
        state = running;
        startZ = Float.NaN;
        targetZ = Float.NaN;
        startX = Float.NaN;
        this.waitTime = -1;
        this.limitZ = -1;
    }

    /**
     * Field initializers run after super(actor) and before the constructor body, so actor is
     * already set here.
     */
    public final MultiTaskEventHandler loopListener = new MultiTaskEventHandler(17, actor, this);

    public final EventForwarder2 enterListener = new EventForwarder2(this, 0);

    public final EventForwarder2 removedListener = new EventForwarder2(this, 1);

    @Override
    public final void onStartRequest() {
        // Cleared before linkNeighbours sets it again.
        actor.parentMan = null;
        String suffix = (actor.getDirection() == 3) ? "Back" : "Front";
        AnimationTrackController trackController = actor.getBody();
        if ("walk" != trackController.trackName) {
            trackController.trackName = "walk";
        }
        DisplayObjectGroup AT = actor.getBody().selectArmature(suffix);
        if (AT == null) throw new IllegalStateException("Required value was null.");
        this.armature = AT;

        startX = actor.getWorldX();
        if (Float.isNaN(originX)) {
            originX = startX;
        }
        startZ = actor.getWorldZ();
        linkNeighbours();
        findNearestPlatform();
        actor.getBody().play();
        actor.getBody().active = this.enabled;
        armature.addEventListener("loopComplete", loopListener);
        node.onChange.add(enterListener);
        node.onChange.add(removedListener);
    }

    @Override
    public final void onFinishQueued() {
        actor.parentMan = null;
        armature.removeEventListener("loopComplete", loopListener);
        node.onChange.remove(enterListener);
        node.onChange.remove(removedListener);
    }

    @Override
    public final void onEnabledChanged(boolean val) {
        if (actor.isDisposed()) return;
        actor.getBody().active = this.enabled && state != waiting;
    }

    @Override
    public final void onTick(long dt) {
        float value;
        if (state == running) {
            value = actor.getWorldZ() + actor.vz * dt;
            Actor prev = actor.parentMan;
            // With a parentMan, the step is taken only if it does not pass that actor: for
            // direction 3 the new Z must stay at or below its Z, otherwise strictly above. If not,
            // Z holds for this tick while X and tracking still update.
            if (prev == null || (value > prev.getWorldZ()) != (actor.getDirection() == 3)) {
                actor.setWorldZ(value);
            }
            updatePlatformTracking();
            // E.g. startZ 0, targetZ 10 and Z 5 give 0.5, putting X halfway between startX and
            // originX.
            float progress = ((actor.getWorldZ() - startZ) / (targetZ - startZ));
            actor.setWorldX(startX + (originX - startX) * progress);
            // Reused as the reach for placements: 30 times the landscape vector scale, e.g. 15 at
            // scale 0.5.
            progress = actor.getLandscapeVectorScale() * 30.0f;
            ArrayList<?> a = node.points;
            if (a != null) {
                int N = a.size();
                for (int i = 0; i < N; i++) {
                    RoadSegmentPlacement r = (RoadSegmentPlacement) a.get(i);
                    // The scan stops at the first placement under the actor, so any such
                    // placement sets the flag.
                    boolean onSegment = r.selected && Math.abs(value - r.z) < progress;
                    // Measured against the proposed Z even when the move was held back; without a
                    // match the flag ends false, and an empty or null list leaves it unchanged.
                    actor.setOnSegment(onSegment);
                    if (onSegment) break;
                }
            }
            if (looping) {
                clampToTargetZ();
            }
        } else if (state == waiting) {
            // E.g. 500 with ticks of 200 goes 300, 100, -100, so traffic is rechecked on the third
            // tick.
            if ((waitTime -= dt) < 0) {
                waitTime = -1;
                updatePlatformTracking();
            }
        }
    }

    /**
     * Direction 4 walks toward lower Z and others toward higher Z; passing targetZ snaps the
     * walker onto it and finishes the script.
     */
    public final void clampToTargetZ() {
        if (Float.isNaN(targetZ)) {
            MpLoggerKt.severe("targetZ is Float.NaN");
            return;
        }
        if (actor.getDirection() == 4) {
            if (actor.getWorldZ() < targetZ) {
                actor.setWorldZ(targetZ);
                arrive();
            }
        } else {
            if (actor.getWorldZ() > targetZ) {
                actor.setWorldZ(targetZ);
                arrive();
            }
        }
    }

    /**
     * Sets parentMan to the closest same-direction member ahead and narrows the Z limit to the
     * smallest zStart ahead that lies below the current zLimit.
     */
    public final void linkNeighbours() {
        limitZ = -1;
        Actor res = null;
        final Actor myMan = actor;
        ArrayList<?> a = node.members;
        int n = a.size();
        for (int i = 0; i < n; i++) {
            Actor w = (Actor) a.get(i);
            if (myMan == w || myMan.getDirection() != w.getDirection() || w.getWorldZ() == myMan.getWorldZ()) {
                continue;
            }
            // Ahead means higher Z for direction 3 and lower Z otherwise; e.g. zLimit 50 with
            // neighbours ahead starting at 40 and 30 leaves limitZ at 30.
            if ((w.getWorldZ() > myMan.getWorldZ()) == (myMan.getDirection() == 3)) {
                if (w.zStart < myMan.zLimit && (limitZ == -1 || w.zStart < limitZ)) {
                    // The limit is taken from the neighbour's zStart.
                    limitZ = w.zStart;
                }
                if (res == null) {
                    res = w;
                    continue;
                }
                // Keeps the closest one: the lowest Z for direction 3, otherwise the highest,
                // where an equal Z also replaces it.
                if ((w.getWorldZ() < res.getWorldZ()) == (w.getDirection() == 3)) {
                    res = w;
                }
            }
        }
        if (myMan == res) {
            MpLoggerKt.severe("same man");
        }
        // Dropped when isPrecededBy(myMan, 0) holds, leaving the walker with no parentMan.
        if (res != null && res.isPrecededBy(myMan, 0)) {
            MpLoggerKt.severe("myMan prev loop, myMan.z=" + myMan.getWorldZ() + ", prev.z=" + res.getWorldZ());
            res = null;
        }
        myMan.parentMan = res;
        myMan.setZLimit(myMan.zLimit);
        if (limitZ != -1) {
            myMan.setZLimit(limitZ);
        }
        myMan.refreshLinks();
    }

    /**
     * Once the platform is reached, waits while a vehicle would get to the walker before it has crossed;
     * otherwise keeps walking and looks for the next platform.
     */
    public final void updatePlatformTracking() {
        RoadLanesActor prev;
        float direction = Directions.sign(actor.getDirection());
        // Compares the walker's Z with platformZ along the direction sign; a NaN platformZ makes
        // this false, so nothing happens when no platform is ahead.
        if ((actor.getWorldZ() - platformZ) * direction <= 0) {
            prev = this.platform;
            if (prev == null) throw new IllegalStateException("Required value was null.");
            ArrayList<?> a = prev.members;
            // Picks the nearest vehicle whose front edge (centre plus half its width in its
            // direction) is still ahead of the walker's X. A vehicle whose front has passed but
            // whose rear has not is taken at once. E.g. sign 1, X 10, width 4: front 12, walker at
            // 20 gives margin 8.
            float forwardMargin = Float.MAX_VALUE;
            TrafficVehicle l = null;
            int n = a.size();
            for (int j = 0; j < n; j++) {
                // Here the local actor is the vehicle; the walker is this.actor.
                PhysicsBodyActor actor = (PhysicsBodyActor) a.get(j);
                if (!((actor instanceof TrafficVehicle))) {
                    continue;
                }
                TrafficVehicle v = (TrafficVehicle) actor;
                float sign = Directions.sign(actor.getDirection());
                float pr = (this.actor.getWorldX() - (actor.getWorldX() + v.getScaledWidth() * sign / 2)) * sign;
                if (pr >= 0) {
                    if (pr < forwardMargin) {
                        forwardMargin = pr;
                        l = v;
                    }
                } else {
                    pr = (this.actor.getWorldX() - (actor.getWorldX() - v.getScaledWidth() * sign / 2)) * sign;
                    if (pr > 0) {
                        l = v;
                        break;
                    }
                }
            }
            if (l != null) {
                // E.g. span 10, scale 1 and vz 0.01 give a crossing time of 1500; a vehicle 20
                // away at vx 0.05 arrives in 400, so the walker waits 500 before rechecking.
                float M = Math.abs(prev.minZ - prev.maxZ);
                M += 5.0f * actor.getLandscapeVectorScale();
                float sign = Directions.sign(l.getDirection());
                float pr = (actor.getWorldX() - (l.getWorldX() + l.getScaledWidth() * sign / 2)) * sign;
                float timeReaction = Math.abs(M / actor.vz);
                float timeStroke = Math.abs(pr / l.vx);
                if (timeStroke < timeReaction) {
                    if (state != waiting) {
                        state = waiting;
                        actor.getBody().active = (this.enabled && state != waiting);
                    }
                    this.waitTime = 500;
                    return;
                }
            }
            if (state != running) {
                state = running;
                actor.getBody().active = (this.enabled && state != waiting);
            }
            // The platform just reached is excluded from the search.
            findNearestPlatform();
        }
    }

    /**
     * nearest obligatory stop
     */
    public final void findNearestPlatform() {
        RoadLanesActor previous = this.platform;
        float nearestSPath = Float.NaN;
        this.platform = null;
        this.platformZ = Float.NaN;
        Area placement = node;
        int i = 0;
        int n = placement.links.size();
        for (; i < n; i++) {
            IndexRange or = (IndexRange) placement.links.get(i);
            DampedValue cursor = or.cursor;
            float sPath;
            if (cursor instanceof RoadLanesActor) {
                RoadLanesActor place = (RoadLanesActor) cursor;
                if (previous != place) {
                    // The stop point lies 4 units inside the near edge; e.g. direction 3, Z 10 and
                    // maxZ 30 give stop 26 at distance 16, while a negative distance means the
                    // platform is behind and it is skipped.
                    float a1 = place.minZ + 4f;
                    sPath = getTarget().getWorldZ() - a1;
                    if (actor.getDirection() == 3) {
                        a1 = place.maxZ - 4f;
                        sPath = a1 - getTarget().getWorldZ();
                    }
                    if (sPath >= 0 && (Float.isNaN(nearestSPath) || sPath < nearestSPath)) {
                        this.platformZ = a1;
                        this.platform = place;
                        nearestSPath = sPath;
                    }
                }
            }
        }
    }

    /** The walk has reached targetZ: the script finishes (as WalkScript does at its target). */
    private void arrive() {
        finish();
    }

    /** The walker whose Z the platform search measures from. */
    private Actor getTarget() {
        return actor;
    }
}
