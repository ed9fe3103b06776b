/*
 * Receives road segment placements one at a time through addSegment.
 */
package unnamed;

public interface RouteWalker {
    void addSegment(RoadSegmentPlacement segment);
}
