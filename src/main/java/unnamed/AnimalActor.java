package unnamed;

import java.util.LinkedHashSet;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Arena actor with a pose, facing rules and run/walk transition speeds shared by animal kinds.
 */
public abstract class AnimalActor extends ArenaActor {
    public final boolean allowsTurn;
    public ScriptArenaActor scriptActor;
    public CatPose pose = CatPose.STAND;
    /** A turn is under way (TurnAction clears it when it finishes; nothing in the tree sets it yet). */
    public boolean turnPending;
    /** Carried through the air by the UFO; the abduction endings (ActionLambda2 kinds 11/12) lower it. Nothing in the tree raises or reads it yet. */
    public boolean flying;
    /** The world x the animal is moving to; NaN = none (ActionLambda2 kind 11 clears it). Nothing in the tree reads it yet. */
    public float targetWorldX = Float.NaN;
    /** The script LandscapeActor2.switchTo hands the animal over to, stored before it is submitted so it can be read while it runs. Nothing in the tree reads it yet. */
    public ScriptArenaActor switchTarget;
    /** The animal's place in the scene, that a human walks up to (GrandpaActivity's go to the dog). */
    public final SceneNode node = new SceneNode(this);
    /** Whether the animal turns to its walk by itself; a scene that turns it clears it (the skeleton chase). Nothing in the tree reads it yet. */
    public boolean autoDirection = true;

    /**
     * The animal's scale, speed, size and time multipliers, all 1 (no change) when it is built;
     * nothing in the tree reads or changes them yet.
     */
    public float scaleFactor;
    public float speedFactor;
    public float sizeFactor;
    public float timeFactor;

    public final void setSizeFactor(float factor) {
        this.sizeFactor = factor;
    }

    /**
     * The depth span the animal walks at: its level's depth (a level has one), or its own depth
     * when it is on no level. A ride starts at the screen edge at that depth (HarvestCartLandscape).
     */
    public final FloatRange getRange() {
        float z = getWorldZ();
        Position level = landscapeHost.landscapeTracker.findLevel(getLevelId());
        if (level != null) {
            z = level.z;
        }
        return new FloatRange(z, z);
    }

    /** Whether the animal can walk to the level: one of its arena's levels. */
    public final boolean canMoveTo(Labeled level) {
        return landscapeHost.landscapeTracker.findLevel(level) != null;
    }

    public final void setTargetWorldX(float x) {
        this.targetWorldX = x;
    }

    /**
     * Stops the body where it is (ActionLambda2 kind 12, before the returned dog is sent running):
     * its velocity and target
     * velocity to zero and no movement target.
     */
    public final void stopMovement() {
        this.vx = 0.0f;
        this.vy = 0.0f;
        this.vz = 0.0f;
        this.setTargetVx(0.0f);
        this.targetWorldX = Float.NaN;
    }

    public AnimalActor(VillageArena village_arena) {
        super(village_arena);
        this.allowsTurn = true;
        this.scaleFactor = 1.0f;
        this.speedFactor = 1.0f;
        this.setSizeFactor(1.0f);
        this.timeFactor = 1.0f;
        this.runSpeed = Float.NaN;
        // Facing starts at 2; updateFacing later recomputes it from the track 0 animation.
        this.setFacing(2);
    }

    public final void updateFacing() {
        String string = this.trackNames[0];
        SpineTrackEntry spineTrackEntry = this.trackEntries[0];
        if (spineTrackEntry == null) {
            return;
        }
        if (spineTrackEntry.isDisposed()) {
            // A disposed entry has no reliable track time, so facing is left unchanged.
            return;
        }
        float f = spineTrackEntry.getTrackTimeNormalized();
        int n = 1;
        if (EqualityUtils.equalsNullSafe(string, this.resolveAnimationName("default"))) {
            double d = f;
            // The negated comparison also sends a NaN time to facing 2.
            if (d < 0.3 || !(d < 0.6)) {
                n = 2;
            }
        } else if (!EqualityUtils.equalsNullSafe(string, this.resolveAnimationName("start")) && !EqualityUtils.equalsNullSafe(string, this.resolveAnimationName("end"))) {
            if (!EqualityUtils.equalsNullSafe(string, this.resolveAnimationName("start_left"))) {
                if (!EqualityUtils.equalsNullSafe(string, this.resolveAnimationName("start_right")) && !EqualityUtils.equalsNullSafe(string, this.resolveAnimationName("end_left"))) {
                    if (!EqualityUtils.equalsNullSafe(string, this.resolveAnimationName("end_right")) && !EqualityUtils.equalsNullSafe(string, this.resolveAnimationName("turn"))) {
                        if (!EqualityUtils.equalsNullSafe(string, this.resolveAnimationName("run_walk"))) {
                            EqualityUtils.equalsNullSafe(string, "idle/default");
                        }
                        n = 2;
                    }
                } else {
                    n = 2;
                }
            }
        } else {
            n = 2;
        }
        if (this.getDirection() != 2) n = Directions.opposite(n);
        this.setFacing(n);
    }

    @Override
    public float getSpeedForAnimation(String animation, float progress) {
        float scaledJump = this.runSpeed * this.getGaitSpeed();
        if (animation.equals("run/from_walk")) {
            float smooth = progress * progress * (3.0f - (2.0f * progress));
            return FloatMath.scaleOffset(this.walkSpeed, scaledJump, smooth, scaledJump);
        }
        if (animation.equals("run/to_walk")) {
            float smooth = progress * progress * (3.0f - (2.0f * progress));
            return FloatMath.scaleOffset(scaledJump, this.walkSpeed, smooth, this.walkSpeed);
        }
        return super.getSpeedForAnimation(animation, progress);
    }

    @Override
    public final float getFrameFraction(int i) {
        if (this.toDirectionalAngle(i) == 1) {
            return 0.5f;
        }
        return 0.0f;
    }

    @Override
    public final void doExited() {
        this.setVisible(false);
    }

    @Override
    public void doStageAdded() {
        super.doStageAdded();
        this.onTap.connect(new DelegatingFunction(1, this, AnimalActor.class, "onTap", "onTap(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 25));
    }

    @Override
    public void doStageRemoved() {
        super.doStageRemoved();
        this.onTap.disconnect(new DelegatingFunction(1, this, AnimalActor.class, "onTap", "onTap(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 26));
    }

    public boolean isTurnAllowed() {
        return this.allowsTurn;
    }

    @Override
    public LinkedHashSet getAllGaitNames() {
        // Adds the two run/walk transition animations so getAnimationSpeed has entries to apply
        // to.
        return SetsKt.plusElements(super.getAllGaitNames(), (Iterable) ArrayUtil.toList(new String[]{"run/from_walk", "run/to_walk"}));
    }

    public ScriptAction getPose(CatPose pose) {
        // Subclasses that support poses override this; the base always throws.
        throw new IllegalStateException("Poses aren't supported by this animal");
    }

    public void onIdle() {
    }

    @Override
    public void resetState() {
        super.resetState();
        this.isStarted = true;
        this.setPose(CatPose.STAND);
        // Reset leaves the actor standing and on no level.
        this.setLevelId(Constants2.NO_LEVEL);
    }

    /**
     * Only directions 3 and 4 are accepted. Returns null when the current level is not a side
     * type, or when stepping past the first entry with 3 or past the last with 4.
     */
    public final Position getAdjacentTile(int i) {
        Labeled levelId = getLevelId();
        Labeled[] sideTypes = ParkLevels.sideTypes;
        levelId.getClass();
        if (i != 3 && i != 4) {
            Checks.throwIllegalState(StringConcat.appendInt(i, "Unexpected direction="));
            return null;
        }
        levelId = findSideTypeById(sideTypes, levelId);
        Labeled target = null;
        if (levelId != null) {
            int index = ArrayUtil.indexOf(sideTypes, levelId);

            if (index != 0 || i != 3) {
                if (index == sideTypes.length - 1 && i == 4) {
                } else {
                    int r = DirectionUtils.directionSign(i);
                    target = sideTypes[index + r];
                }
            }
        }
        if (target == null) {
            return null;
        }
        ParkLevels tracker = this.landscapeHost.landscapeTracker;
        tracker.getClass();
        return tracker.requireLevel(target);
    }

    /**
     * Returns the first matching element, or null when none matches.
     */
    public Labeled findSideTypeById(Labeled[] side_types, Labeled current_id) {
        Labeled result = null;
        for (Labeled side_item : side_types) {
            if (EqualityUtils.equalsNullSafe(side_item, current_id)) {
                result = side_item;
                break;
            }
        }
        return result;
    }

    public final VillageArena getArena() {
        VillageArena village_arena = this.landscapeHost;
        village_arena.getClass();
        return village_arena;
    }

    /** The place the animal stands on: its level id (a PlaceType in the village, NO_LEVEL when on none). */
    public final Labeled getLocation() {
        return getLevelId();
    }

    /** Puts the animal on the given place's level. */
    public final void setLocation(Labeled location) {
        setLevelId(location);
    }

    public final void setPose(CatPose pose) {
        pose.getClass();
        // Assigning the same pose again changes nothing.
        if (this.pose == pose) {
            return;
        }
        this.pose = pose;
    }

    /**
     * Zero while on no level. Staying on the same level waits a whole random 1 to 5 seconds;
     * otherwise the duration is the x distance divided by 0.1, so a distance of 0.5 gives 5.
     * Running takes a fifth of that but at least 2000.
     */
    /**
     * True while the animal moves at its running gait (gait name "run"), as getTurnDuration reads it.
     */
    public final boolean isRunning() {
        return EqualityUtils.equalsNullSafe(this.getGaitName(), "run");
    }

    public final long getTurnDuration(Labeled levelId) {
        levelId.getClass();
        if (EqualityUtils.equalsNullSafe(this.getLevelId(), Constants2.NO_LEVEL)) {
            return 0L;
        }
        long duration;
        if (EqualityUtils.equalsNullSafe(this.getLevelId(), levelId)) {
            duration = (long) Math.floor(RandomPicks.lerpRandom(1.0f, 6.0f, Float.NaN)) * 1000L;
        } else {
            VillageArena arena = this.landscapeHost;
            float levelWidth = 0.1f;
            duration = (long) (Math.abs(arena.landscapeTracker.requireLevel(levelId).z - arena.landscapeTracker.requireLevel(this.getLevelId()).z) / levelWidth);
        }
        if (EqualityUtils.equalsNullSafe(this.getGaitName(), "run")) {
            return Math.max(2000L, (long) (duration * 0.2f));
        }
        return duration;
    }

    /**
     * Returns 0 unless the script is a LandscapeActor2. Result is speed_scale/2 * (0.5 +
     * speed*duration) * path scale, times 1.35 in lazy-animator mode 0.
     */
    public final float getAnimationDistance(String animation, float speed_scale, float path_scale_factor) {
        Script script = this.getScript();
        LandscapeActor2 actor = null;
        if (script instanceof LandscapeActor2) {
            actor = (LandscapeActor2) script;
        }
        if (actor == null) {
            return 0.0f;
        }
        float f2 = speed_scale * 0.5f;
        float animationDuration = this.spineObject.getState().getAnimationDuration(animation);
        float speed = actor.getSpeedFor(0, animation) * animationDuration;
        float bounds = 0.5f + speed;
        // NaN also counts as a missing animation
        if (!(animationDuration > 1.0E-6f)) {
            Checks.throwIllegalState(StringConcat.concat("probably animation ", animation, " not found"));
            return 0.0f;
        }
        int ordinal = actor.getLazyAnimator().inertia.ordinal();
        float ankled_multiplier;
        if (ordinal != 0) {
            if (ordinal != 1) {
                ThrowHelpers.throwNoWhenBranch();
                return 0.0f;
            }
            ankled_multiplier = 1.0f;
        } else {
            ankled_multiplier = 1.35f;
        }
        return (f2 * bounds * path_scale_factor) * ankled_multiplier;
    }
}
