package unnamed;

import android.graphics.PathMeasure;

/**
 * Measures a path (Compose's AndroidPathMeasure over the framework PathMeasure) and cuts segments
 * of it into another path.
 */
public final class PathMeasureWrapper {
    public final PathMeasure measure;

    public PathMeasureWrapper(PathMeasure measure) {
        this.measure = measure;
    }

    /**
     * Adds the part of the measured path between the two distances to destination, starting it
     * with a move to the segment's start.
     */
    public final boolean getSegment(float startDistance, float stopDistance, PathWrapper destination) {
        return this.measure.getSegment(startDistance, stopDistance, destination.path, true);
    }
}
