/*
 * An immutable float rectangle given by its left, top, right and bottom edges. It packs a center
 * or a size into a long as two raw float bit patterns, x in the high 32 bits and y in the low 32
 * bits. It also makes intersected or shifted copies, and offset reads a shift packed in the same
 * layout.
 */
package unnamed;

public final class Rect2 {
    public static final Rect2 ZERO = new Rect2(0.0F, 0.0F, 0.0F, 0.0F);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final long packCenter() {
        float center = MathUtils.remapLinear(this.right, this.left, 2.0f, this.left);
        float centerY = MathUtils.remapLinear(this.bottom, this.top, 2.0f, this.top);
        long high = (long) Float.floatToRawIntBits(center) << 32;
        // The mask keeps only the low 32 bits. Without it, a float with its sign bit set, such as
        // -1.0f with raw bits 0xBF800000, would sign-extend and fill the high half with ones.
        long low = (long) Float.floatToRawIntBits(centerY) & 4294967295L;
        return high | low;
    }

    public final long packSize() {
        // Packs width into the high half and height into the low half. For example, (0, 0, 10, 4)
        // packs 10.0f high and 4.0f low.
        return (long) Float.floatToRawIntBits(this.right - this.left) << 32 | (long) Float.floatToRawIntBits(this.bottom - this.top) & 4294967295L;
    }

    public final Rect2 intersect(Rect2 other) {
        // The result is not normalized. Disjoint rectangles give an inverted one: (0,0,2,2) and
        // (3,3,5,5) give (3,3,2,2).
        return new Rect2(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public final Rect2 translate(float dx, float dy) {
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final Rect2 offset(long offset) {
        // Undoes the packing layout: the high 32 bits are the x shift and the low 32 bits are the
        // y shift, each read as raw float bits.
        int shiftX = (int) (offset >> 32);
        int shiftY = (int) (offset & 4294967295L);
        return new Rect2(this.left + Float.intBitsToFloat(shiftX), this.top + Float.intBitsToFloat(shiftY), this.right + Float.intBitsToFloat(shiftX), this.bottom + Float.intBitsToFloat(shiftY));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rect2)) {
            return false;
        }
        Rect2 rect = (Rect2) other;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the floatToIntBits values used in hashCode.
        if (Float.compare(this.left, rect.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, rect.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, rect.right) != 0) {
            return false;
        }
        return Float.compare(this.bottom, rect.bottom) == 0;
    }

    @Override
    public int hashCode() {
        int hash = Float.floatToIntBits(this.left) * 31;
        hash = HashHelpers.addFloat(this.top, hash, 31);
        hash = HashHelpers.addFloat(this.right, hash, 31);
        return Float.floatToIntBits(this.bottom) + hash;
    }

    @Override
    public String toString() {
        return "Rect.fromLTRB(" + AnalyticsHolder.formatFloat(this.left, 1) + ", " + AnalyticsHolder.formatFloat(this.top, 1) + ", " + AnalyticsHolder.formatFloat(this.right, 1) + ", " + AnalyticsHolder.formatFloat(this.bottom, 1) + ")";
    }
}
