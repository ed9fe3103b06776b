package unnamed;

/**
 * A street of a town's street network that cars drive on, in its lanes.
 */
public final class CarStreetRoad extends RoadLanesActor {

    public CarStreetRoad(float start, float depth, float secondDepth, LaneSection[] lanes) {
        super(start, depth, secondDepth, lanes);
    }
}
