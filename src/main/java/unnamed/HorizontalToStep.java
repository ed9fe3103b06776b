/*
 * Equality and hashing depend on x alone, with floats compared by their bits, so NaN equals NaN
 * while 0.0 and -0.0 differ.
 */
package unnamed;

/**
 * Path step that moves only horizontally, to x (Compose's PathNode.HorizontalTo); it passes 3 to
 * ValueFlags.
 */
public final class HorizontalToStep extends ValueFlags {
    public final float x;

    public HorizontalToStep(float x) {
        super(3);
        this.x = x;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof HorizontalToStep && Float.compare(this.x, ((HorizontalToStep) other).x) == 0;
    }

    @Override
    public final int hashCode() {
        // Uses the same bit form as equals, so equal steps always hash alike.
        return Float.floatToIntBits(this.x);
    }

    @Override
    public final String toString() {
        return MathUtils.appendFloatAndChar(new StringBuilder("HorizontalTo(x="), this.x, ')');
    }
}
