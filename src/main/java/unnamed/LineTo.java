/*
 * Value object for a straight-line path command to the point (x, y).
 */
package unnamed;

public final class LineTo extends ValueFlags {
    public final float x;
    public final float y;

    public LineTo(float f, float f2) {
        super(3);
        this.x = f;
        this.y = f2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LineTo)) return false;

        LineTo other = (LineTo) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the bit patterns hashed below, so equals and hashCode stay consistent.
        if (Float.compare(this.x, other.x) != 0) return false;
        if (Float.compare(this.y, other.y) != 0) return false;

        return true;
    }

    public final int hashCode() {
        int flagsHash = Float.floatToIntBits(this.x);
        return flagsHash * 31 + Float.floatToIntBits(this.y);
    }

    public final String toString() {
        return MathUtils.appendFloatAndChar(new StringBuilder("LineTo(x=").append(this.x).append(", y="), this.y, ')');
    }
}
