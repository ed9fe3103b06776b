/*
 * Mutable float rectangle held as left, top, r and bottom, all starting at 0, with left and r as
 * the x bounds and top and bottom as the y bounds. It can be clipped in place, tested for
 * emptiness, moved by a packed offset and printed.
 */
package unnamed;

public final class MutableRect {
    public float bottom = 0.0f;
    public float left = 0.0f;
    public float r = 0.0f;
    public float top = 0.0f;

    /**
     * Clips in place to the overlap with the given left, top, r and bottom; e.g. (0,0,10,10)
     * clipped to (5,5,20,20) gives (5,5,10,10). Disjoint input gives an inverted rectangle rather
     * than an error, which isEmpty then reports.
     */
    public final void intersect(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.r = Math.min(f3, this.r);
        this.bottom = Math.min(f4, this.bottom);
    }

    public final boolean isEmpty() {
        float f = this.left;
        float f2 = this.r;
        // Empty when width or height is zero or negative; the non-short-circuit | evaluates both
        // comparisons. A new rectangle (all zeros) is empty.
        return f >= f2 | this.top >= this.bottom;
    }

    // Offset packs x in the high 32 bits and y in the low 32 bits
    public final void translate(long offset) {
        // Each half is the raw bit pattern of a float, so a high word equal to
        // Float.floatToIntBits(2f) moves left and r by 2.
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        this.left += dx;
        this.top += dy;
        this.r += dx;
        this.bottom += dy;
    }

    @Override
    public final String toString() {
        // Each edge is formatted through formatFloat with 1, in the order left, top, r, bottom.
        return "MutableRect(" + AnalyticsHolder.formatFloat(this.left, 1) + ", " + AnalyticsHolder.formatFloat(this.top, 1) + ", " + AnalyticsHolder.formatFloat(this.r, 1) + ", " + AnalyticsHolder.formatFloat(this.bottom, 1) + ')';
    }
}
