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
     * depth (guess).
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
            AppUtilsKt.throwUninitialized("owner");
        }
        return owner;
    }

    public final SeasonalLandscapeScreen getLandscape() {
        return getOwner();
    }

    /** Where walkers may stand; one range unless a level has gaps. */
    public FloatRange[] getWalkRanges() {
        FloatRange range = this.walkRange;
        return range != null ? new FloatRange[]{range} : new FloatRange[0];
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
