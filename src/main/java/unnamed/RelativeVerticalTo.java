/*
 * Holds a vertical offset dy and passes 3 to ValueFlags. Equality and hashing both follow the
 * float's bit pattern.
 */
package unnamed;

public final class RelativeVerticalTo extends ValueFlags {
    public final float dy;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeVerticalTo)) {
            return false;
        }
        RelativeVerticalTo relativeVerticalTo = (RelativeVerticalTo) obj;
        // Unlike ==, Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0. This
        // matches floatToIntBits in hashCode, so equal objects always hash alike.
        return Float.compare(this.dy, relativeVerticalTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.dy);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeVerticalTo(dy=");
        sb.append(this.dy);
        sb.append(')');
        return sb.toString();
    }

    public RelativeVerticalTo(float f) {
        super(3);
        this.dy = f;
    }
}
