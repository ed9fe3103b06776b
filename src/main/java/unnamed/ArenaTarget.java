/*
 * Describes where an arena actor should go and how to place it there: a navigation node, an
 * explicit x and z, or a level, optionally shifted by offsets. applyTo writes the resolved level,
 * x, z and direction straight onto an ArenaActor through resolvePlacement, which combines
 * resolvePosition for x and facing with resolveTargetZ for depth. Unset values are marked by
 * nodeId -1, NaN coordinates and Constants2.UNDEFINED for the level, and resolution fails through
 * ThrowHelpers.throwIllegalState when no source can supply a value. Subclasses can override the
 * validity hooks and createDefaultTarget, which resolveTarget falls back to.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public class ArenaTarget {
    /**
     * Supplies the Script that resolveTarget returns; when it is null or yields null,
     * createDefaultTarget is used instead.
     */
    public NoArgAction callback;
    public float offsetX;
    public float offsetZ;
    public boolean useDirectPlacement;
    /**
     * Optional x offsets: resolvePosition reads elements 0 and 1 as two candidate spots, and
     * getOffsetFor indexes the array by normalized direction minus one.
     */
    public Float[] offsets;
    /**
     * Zero means no fixed facing; a nonzero value is forced onto the actor and overrides the
     * facing resolvePosition would otherwise compute.
     */
    public int direction;
    /** The pose the actor is given when it is placed for the target (GoTargetAnimalTask's re-entry). */
    public CatPose pose = CatPose.STAND;
    public boolean fixedZ;
    public boolean lockedPosition;
    /**
     * UNDEFINED means no level; applyTo sets the actor's level only when this differs from it.
     */
    public Labeled levelId = Constants2.UNDEFINED;
    /**
     * -1 means no navigation node; any other value makes the node's position the base for x and z.
     */
    public int nodeId = -1;
    /**
     * NaN marks x and z as unset; setTargetX rejects NaN, so only the field default leaves them
     * unset.
     */
    public float targetX = Float.NaN;
    public float targetZ = Float.NaN;
    public TransitionCondition[] stops = new TransitionCondition[0];
    public boolean enabled = true;
    public final StopMode alignment = StopMode.AFTER_DST;
    public boolean xOnly;
    public boolean isStop;
    public boolean isGenerated;
    public boolean isInterruptible = true;
    /** Set by scripts that want the actor placed at the target at once rather than walked there (ScriptSetupAction). */
    public boolean immediate;
    /** Set on targets where the actor may turn around on arrival (CatWanderBehavior's tree target). */
    public boolean flipAllowed;

    public ArenaTarget() {
    }

    public final void applyTo(ArenaActor arena) {
        Labeled labeled = this.levelId;
        if (!AppUtilsKt.equalsNullSafe(labeled, Constants2.UNDEFINED)) {
            arena.setLevelId(this.levelId);
        }
        // Resolution runs only when direct placement is off and at least one source (node, x, z or
        // level) is set; otherwise only a nonzero direction and, for direct placement, targetZ are
        // applied.
        if (!this.useDirectPlacement && (this.nodeId != -1 || !Float.isNaN(this.targetX) || !Float.isNaN(this.targetZ) || !AppUtilsKt.equalsNullSafe(this.levelId, Constants2.UNDEFINED))) {
            ObjectPair2 objectPair2ResolvePlacement = resolvePlacement(arena);
            Vector2 vector2 = (Vector2) objectPair2ResolvePlacement.first;
            arena.setWorldX(vector2.components[0]);
            // resolveTargetZ returns NaN when only a level is known, and then the actor keeps its
            // current z.
            if (!Float.isNaN(vector2.components[1])) {
                arena.setWorldZ(vector2.components[1]);
            }
            arena.setDirection(((Number) objectPair2ResolvePlacement.second).intValue());
            return;
        }
        int i = this.direction;
        if (i != 0) {
            arena.setDirection(i);
        }
        // Direct placement lets the actor derive its own x from its direction, then takes targetZ
        // when one was given.
        if (this.useDirectPlacement) {
            arena.updateWorldXForDirection();
            if (!Float.isNaN(this.targetZ)) {
                arena.setWorldZ(this.targetZ);
            }
        }
    }

    public final Script resolveTarget() {
        Script script;
        NoArgAction noArgAction = this.callback;
        // A non-null Script from the callback wins; otherwise createDefaultTarget, which is null
        // here unless a subclass overrides it.
        return (noArgAction == null || (script = (Script) noArgAction.invoke()) == null) ? createDefaultTarget() : script;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isReady() {
        return isValid();
    }

    public Script createDefaultTarget() {
        return null;
    }

    public void reset() {
    }

    public void clearState() {
    }

    public final ObjectPair2 resolvePosition(ArenaActor arena) {
        float worldX = arena.getWorldX();
        Float[] fArr = this.offsets;
        NavGraph navGraph = arena.landscapeHost.navigation.getGraph();
        int i = this.nodeId;
        // Node targets add offsetX to the node's x; explicit targets use targetX unchanged.
        float f = i == -1 ? this.targetX : navGraph.getNode(i).position.components[0] + this.offsetX;
        if (!Float.isNaN(f)) {
            int i2 = this.direction;
            if (i2 != 0) {
                return new ObjectPair2(Float.valueOf(getOffsetFor(i2) + f), Integer.valueOf(this.direction));
            }
            // Without offsets the actor faces the target: 2 when it stands left of it, otherwise
            // 1; an actor at 10 with target 50 gets direction 2.
            if (fArr == null) {
                return new ObjectPair2(Float.valueOf(f), Integer.valueOf(worldX < f ? 2 : 1));
            }
            // With offsets, x+offsets[0] facing 2 and x+offsets[1] facing 1 are compared and the
            // one nearer the actor wins, ties going to the second; x 100, offsets {-20, 20}, actor
            // at 90 gives distances 10 and 30, so (80, 2).
            float fFloatValue = fArr[0].floatValue() + f;
            float fFloatValue2 = fArr[1].floatValue() + f;
            return Math.abs(worldX - fFloatValue) < Math.abs(worldX - fFloatValue2) ? new ObjectPair2(Float.valueOf(fFloatValue), 2) : new ObjectPair2(Float.valueOf(fFloatValue2), 1);
        }
        ThrowHelpers.throwIllegalState("resolvedX is NaN");
        return null;
    }

    public final float getOffsetFor(int direction) {
        Float[] fArr = this.offsets;
        if (fArr == null) {
            return 0.0f;
        }
        int i = this.direction;
        // A nonzero stored direction takes precedence over the argument, so every call then reads
        // the same offset.
        return fArr[Directions.normalizeDirection(i != 0 && direction != i ? i : direction) - 1];
    }

    public final ObjectPair2 resolvePlacement(ArenaActor arena) {
        ObjectPair2 objectPair2ResolvePosition = resolvePosition(arena);
        float fFloatValue = ((Number) objectPair2ResolvePosition.first).floatValue();
        int iIntValue = ((Number) objectPair2ResolvePosition.second).intValue();
        return new ObjectPair2(new Vector2(fFloatValue, resolveTargetZ(arena)), Integer.valueOf(iIntValue));
    }

    /**
     * Adds only the direction offset, not offsetX, to the node's x or targetX; with no node and no
     * targetX it fails.
     */
    public final float resolveX(NavGraph navGraph, int i) {
        int i2 = this.nodeId;
        if (i2 == -1) {
            if (!Float.isNaN(this.targetX)) {
                return getOffsetFor(i) + this.targetX;
            }
            ThrowHelpers.throwIllegalState("Check failed.");
            return 0.0f;
        }
        float f = navGraph.getNode(i2).position.components[0];
        return getOffsetFor(i) + f;
    }

    /**
     * Z comes from the node's z plus offsetZ, else targetZ, else the level's z from the landscape
     * tracker; with none of these it fails.
     */
    public final float resolveZFrom(VillageArena arena) {
        if (this.nodeId != -1) {
            return arena.navigation.getGraph().getNode(this.nodeId).position.components[1] + this.offsetZ;
        }
        float f = this.targetZ;
        if (Float.isNaN(f)) {
            if (AppUtilsKt.equalsNullSafe(this.levelId, Constants2.UNDEFINED)) {
                ThrowHelpers.throwIllegalState("Check failed.");
                return 0.0f;
            }
            return arena.landscapeTracker.requireLevel(this.levelId).z;
        }
        return f;
    }

    /**
     * When neither a node nor targetZ is set but a level is known, from this target or else from
     * the actor, NaN is returned so callers leave z alone; only with no level at all does it fail.
     */
    public final float resolveTargetZ(ArenaActor arena) {
        VillageArena arenaModel = arena.landscapeHost;
        if (this.nodeId != -1) {
            return resolveZFrom(arenaModel);
        }
        if (!Float.isNaN(this.targetZ)) {
            return this.targetZ;
        }
        Labeled labeled = this.levelId;
        UndefinedValueProvider undefinedValueProvider = Constants2.UNDEFINED;
        if (AppUtilsKt.equalsNullSafe(labeled, undefinedValueProvider)) {
            labeled = arena.getLevelId();
        }
        if (!AppUtilsKt.equalsNullSafe(labeled, undefinedValueProvider)) {
            return Float.NaN;
        }
        ThrowHelpers.throwIllegalState("No way to resolve z");
        return 0.0f;
    }

    public final void setLevelId(Labeled labeled) {
        this.levelId = labeled;
    }

    public final void setOffset(Vector2 offset) {
        this.offsetX = offset.components[0];
        this.offsetZ = offset.components[1];
    }

    /**
     * The value is stored before validation, so a failing call still leaves it in targetX;
     * magnitudes above 20000 record toString as a Crashlytics key first. NaN fails no range test,
     * since comparisons with NaN are false, and is caught by the second check.
     */
    public final void setTargetX(float x) {
        this.targetX = x;
        if (Math.abs(x) > 20000.0f) {
            CrashlyticsReporter.setCustomKey("toString", toString());
            ThrowHelpers.throwIllegalState("ArenaTarget.x is out of bounds");
        } else if (Float.isNaN(this.targetX)) {
            ThrowHelpers.throwIllegalState("ArenaTarget.x is NaN");
        }
    }

    @Override
    public String toString() {
        // Calls getLabel on levelId, so the level must not be null.
        return "Target, nodeId=" + this.nodeId + ", x=" + this.targetX + ", z=" + this.targetZ + ", levelId=" + this.levelId.getLabel() + ", xOffset=" + this.offsetX + ", zOffset=" + this.offsetZ;
    }

    public ArenaTarget(int i) {
        this();
        this.nodeId = i;
    }

    public ArenaTarget(float f, float f2) {
        this();
        setTargetX(f);
        this.targetZ = f2;
    }

    public ArenaTarget(float f) {
        this();
        setTargetX(f);
    }

    public ArenaTarget(float f, Labeled labeled) {
        this();
        setTargetX(f);
        this.levelId = labeled;
    }
}
