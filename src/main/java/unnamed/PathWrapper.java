package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Wraps an android.graphics.Path, exposing its bounds as a Rect2 and boolean operations between
 * wrapped paths. The RectF used for bounds is created on first use and reused afterwards.
 */
public final class PathWrapper {
    public RectF boundsCache;
    public final Path path;
    public float[] points;
    public PathWrapper(Path androidPath) {
        this.path = androidPath;
    }
    /**
     * Bounds are recomputed on every call into the cached RectF, and a new Rect2 is returned each
     * time, so callers never share the cached object.
     */
    public final Rect2 getBounds() {
        RectF bounds = this.boundsCache;
        if (bounds == null) {
            bounds = new RectF();
            this.boundsCache = bounds;
        }
        this.path.computeBounds(bounds, true);
        return new Rect2(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
    public final boolean combine(PathWrapper pathWrapper, PathWrapper pathWrapper2, int i) {
        // Codes map as 0 DIFFERENCE, 1 INTERSECT, 2 UNION and 4 REVERSE_DIFFERENCE; any other
        // code, including 3, becomes XOR.
        Path.Op androidOp = i == 0 ? Path.Op.DIFFERENCE : i == 1 ? Path.Op.INTERSECT : i == 4 ? Path.Op.REVERSE_DIFFERENCE : i == 2 ? Path.Op.UNION : Path.Op.XOR;
        if (!(pathWrapper instanceof PathWrapper)) {
            Checks.fail("Unable to obtain android.graphics.Path");
            return false;
        }
        Path pathA = pathWrapper.path;
        Path pathB;
        if (pathWrapper2 instanceof PathWrapper) {
            pathB = pathWrapper2.path;
            // Path.op writes the result of combining the first path with the second into this
            // wrapper's path and returns whether it succeeded.
            return this.path.op(pathA, pathB, androidOp);
        }
        Checks.fail("Unable to obtain android.graphics.Path");
        return false;
    }
    public final void reset() {
        this.path.reset();
    }
}
