package unnamed;

/**
 * An avenue of a town's street network: a street that runs in depth, from its x and width at one
 * end to those at the other.
 */
public final class AvenueSegment extends EdgeShape {
    // The widths at both ends (dx and dy) in pixels, as StreetLife.setupRoads scales them.
    public float radius1;
    public float radius2;

    public AvenueSegment(float start, float end, float startWidth, float endWidth, float startDepth, float endDepth) {
        super(start, end, startWidth, endWidth, startDepth, endDepth);
        this.radius1 = startWidth;
        this.radius2 = endWidth;
    }
}
