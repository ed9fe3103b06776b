/*
 * Holds a dx, dy pair as a value with flags value 1. Equality compares both floats with
 * Float.compare, so NaN equals NaN and 0.0 differs from -0.0, which keeps equals consistent with
 * the floatToIntBits hash.
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends ValueFlags {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof RelativeReflectiveQuadTo)) return false;
        RelativeReflectiveQuadTo to = (RelativeReflectiveQuadTo) that;
        if (Float.compare(this.dx, to.dx) != 0) return false;
        return Float.compare(this.dy, to.dy) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(this.dx);
        // Example: dx 0.0 and dy 0.0 hash to 0, since both bit patterns are 0.
        return Float.floatToIntBits(this.dy) + (result * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveQuadTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return MathUtils.appendFloatAndChar(sb, this.dy, ')');
    }
}
