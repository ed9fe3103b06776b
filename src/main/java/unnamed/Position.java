package unnamed;

/**
 * A level of the park arena (ParkLevels: backyard, bench, tree, above road, road, below road):
 * its id, its depth z, where walkers may stand on it (walkRange), the arena targets on it and the
 * transition animations to the next level down (getStartTarget, direction 4) and up
 * (getEndTarget, direction 3). Also called AnimationTransition and LevelTransform by some callers.
 */
public class Position {
    public final PlaceType id;
    /** The level's depth in the arena (ZTransitionAction's zOffset when moving onto it). */
    public final float z;
    public ArenaTarget[] targets;
    /** The walk path points (x, z) of the level, if it has one. */
    public Vector2[] points;
    /** Set by applyTo. */
    public FloatRange walkRange;
    public SeasonalLandscapeScreen owner;

    public Position(PlaceType id, float z) {
        this.id = id;
        this.z = z;
        this.targets = new ArenaTarget[0];
    }

    public final void setPoints(Vector2[] points) {
        this.points = points;
    }

    /**
     * Attaches the level to its landscape screen; the walk range is the arena stage at the level's
     * depth.
     */
    public void applyTo(SeasonalLandscapeScreen owner) {
        this.owner = owner;
        float min = owner.arena.getStageCoordinate(this.z, 1);
        float max = owner.arena.getStageCoordinate(this.z, 2);
        this.walkRange = new FloatRange(min, max);
    }

    public final SeasonalLandscapeScreen getOwner() {
        SeasonalLandscapeScreen owner = this.owner;
        if (owner == null) {
            ThrowHelpers.throwIllegalState("lateinit property owner has not been initialized");
        }
        return owner;
    }

    public final SeasonalLandscapeScreen getLandscape() {
        return getOwner();
    }

    /**
     * The x spans of this level already taken (VillageArena's free-spot test rejects an actor span
     * that touches one). The level holds them; nothing in the tree adds one yet, so every spot
     * inside the level's bounds counts as free.
     */
    public final java.util.ArrayList<FloatRange> occupiedRanges = new java.util.ArrayList<>();

    public final java.util.List<FloatRange> getOccupiedRanges() {
        return this.occupiedRanges;
    }

    /** Where walkers may stand; one range unless a level has gaps. */
    public FloatRange[] getWalkRanges() {
        FloatRange range = this.walkRange;
        return range != null ? new FloatRange[]{range} : new FloatRange[0];
    }

    /**
     * The level's depth at x: along its walk path points (x, z) where it has them, linearly between
     * neighbours and held beyond the ends; else its z.
     */
    public final float getZ(float x) {
        Vector2[] points = this.points;
        if (points == null || points.length == 0 || Float.isNaN(x)) {
            return this.z;
        }
        float[] first = points[0].components;
        if (x <= first[0]) {
            return first[1];
        }
        for (int i = 1; i < points.length; i++) {
            float[] a = points[i - 1].components;
            float[] b = points[i].components;
            if (x <= b[0]) {
                float span = b[0] - a[0];
                return span == 0.0f ? b[1] : a[1] + (b[1] - a[1]) * (x - a[0]) / span;
            }
        }
        return points[points.length - 1].components[1];
    }

    /** The first walk range at least width long (any range for NaN), or null. */
    public final FloatRange findRange(float width) {
        for (FloatRange range : getWalkRanges()) {
            if (Float.isNaN(width) || range.max - range.min >= width) {
                return range;
            }
        }
        return null;
    }

    /** The animation of the transition onto this level's own transition, or null. */
    public LocationRef getAnimation() {
        return null;
    }

    /** The transition to the next level down (direction 4), or null. */
    public LocationRef getStartTarget() {
        return null;
    }

    /** The transition to the next level up (direction 3), or null. */
    public LocationRef getEndTarget() {
        return getAnimation();
    }

    @Override
    public String toString() {
        return "Level(" + this.id + ", z=" + this.z + ")";
    }
}
