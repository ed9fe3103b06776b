/*
 * Tests whether half-open int ranges overlap; an empty range overlaps one sharing its start.
 */
package unnamed;

public abstract class IntervalUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
        new NullMarker("");
    }

    public static final boolean overlaps(int x1, int x2, int y1, int y2) {
        return x1 < y2 & y1 < x2 | (x1 == x2 | y1 == y2) & x1 == y1;
    }
}
