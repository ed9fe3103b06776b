/*
 * Immutable point value holding x and y, which passes flag 1 to its base class. equals compares
 * both fields with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ. hashCode uses the
 * same raw bit patterns, which keeps it consistent with equals.
 */
package unnamed;

public final class ReflectiveQuadTo
extends ValueFlags {
    public final float x;
    public final float y;

    public ReflectiveQuadTo(float f10, float f11) {
        super(1);
        this.x = f10;
        this.y = f11;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReflectiveQuadTo)) {
            return false;
        }
        ReflectiveQuadTo other = (ReflectiveQuadTo)object;
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        return Float.compare(this.y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.y) + Float.floatToIntBits(this.x) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ReflectiveQuadTo(x=");
        stringBuilder.append(this.x);
        stringBuilder.append(", y=");
        return MathUtils.appendFloatAndChar(stringBuilder, this.y, ')');
    }
}
