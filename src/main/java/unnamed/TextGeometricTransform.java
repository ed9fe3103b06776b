/*
 * Immutable pair of horizontal scale and skew for text, where IDENTITY means scale 1 with no skew.
 * Equality compares both floats with ==, and hashCode combines their bit patterns.
 */
package unnamed;

public final class TextGeometricTransform {
    public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1.0f, 0.0f);
    public final float scaleX;

    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform geometricTransform = (TextGeometricTransform) obj;
        // Float == makes a field holding NaN unequal even to an identical copy, although the same
        // instance still returns true through the identity check above.
        return this.scaleX == geometricTransform.scaleX && this.skewX == geometricTransform.skewX;
    }

    @Override
    public final int hashCode() {
        // For example, IDENTITY hashes to 0 + 1065353216 * 31, which overflows int to -1333788672.
        return Float.floatToIntBits(this.skewX) + (Float.floatToIntBits(this.scaleX) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TextGeometricTransform(scaleX=");
        builder.append(this.scaleX);
        builder.append(", skewX=");
        builder.append(this.skewX);
        builder.append(')');
        return builder.toString();
    }
}
