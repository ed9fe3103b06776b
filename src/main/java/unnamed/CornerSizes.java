/*
 * Builds four-corner shapes that share one corner object: DEFAULT_CORNERS uses a 50 percent corner
 * on every side, and uniformCorners uses one fixed size for all four.
 */
package unnamed;

public abstract class CornerSizes {
    public static final CornerShape DEFAULT_CORNERS;

    static {
        PercentCorner corner = new PercentCorner(50.0f);
        DEFAULT_CORNERS = new CornerShape(corner, corner, corner, corner);
    }

    public static final CornerShape uniformCorners(float size) {
        FixedCorner corner = new FixedCorner(size);
        return new CornerShape(corner, corner, corner, corner);
    }
}
