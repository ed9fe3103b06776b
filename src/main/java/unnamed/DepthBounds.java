package unnamed;

/**
 * The depth span of the arena's levels (ParkLevels.bounds): top is the farthest level's z, bottom
 * the nearest one's. The insects (BugLandscapePart, Butterfly) pick their depths against them.
 */
public final class DepthBounds {
    public final float top;
    public final float bottom;

    public DepthBounds(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }
}
