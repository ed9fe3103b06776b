package unnamed;

/**
 * A street of a town's street network: from x start to x end at one depth, or across the band
 * between two depths. Streets with car lanes are RoadLanesActor.
 */
public class RoadSegment extends DampedValue {
    /** The street's level; plain field, handed on to the doors that stand on it (SlideAnimation2). */
    public Object level;

    /**
     * A street from x start to the default end at one depth.
     */
    public RoadSegment(float start, float depth) {
        super(start, depth);
    }

    public RoadSegment(float start, float end, float depth, float secondDepth) {
        super(start, end, depth, secondDepth);
    }
}
