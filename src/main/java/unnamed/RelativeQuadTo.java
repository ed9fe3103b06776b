/*
 * Holds the two relative control offsets of a quadratic path segment as an immutable value with
 * value-style equality. equals compares all four floats with Float.compare, and hashCode mixes
 * their bit patterns. Both therefore treat NaN as equal to itself and 0.0 as different from -0.0,
 * so equal objects always get equal hashes.
 */
package unnamed;

public final /* data */ class RelativeQuadTo extends ValueFlags {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        // Passes 1 to ValueFlags.
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    public String toString() {
        return "RelativeQuadTo(dx1=" + this.dx1 + ", dy1=" + this.dy1 + ", dx2=" + this.dx2 + ", dy2=" + this.dy2 + ')';
    }

    public int hashCode() {
        // Chains the float bits with multiplier 31 in field order: ((dx1*31 + dy1)*31 + dx2)*31 +
        // dy2.
        int result = Float.floatToIntBits(this.dx1) * 31;
        return Float.floatToIntBits(this.dy2) + ((Float.floatToIntBits(this.dx2) + ((Float.floatToIntBits(this.dy1) + result) * 31)) * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeQuadTo)) {
            return false;
        }
        RelativeQuadTo relativeQuadTo = (RelativeQuadTo) obj;
        if (Float.compare(this.dx1, relativeQuadTo.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, relativeQuadTo.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, relativeQuadTo.dx2) != 0) {
            return false;
        }
        if (Float.compare(this.dy2, relativeQuadTo.dy2) != 0) {
            return false;
        }
        return true;
    }
}
