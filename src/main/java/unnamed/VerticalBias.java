package unnamed;

public final class VerticalBias implements VerticalAlignment {

    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalBias)) {
            return false;
        }

        VerticalBias b = (VerticalBias) other;
        // Float.compare counts NaN equal to NaN and 0.0 unequal to -0.0. This matches
        // floatToIntBits in hashCode, so equal objects hash alike.
        return Float.compare(bias, b.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(bias);
    }

    @Override
    public final String toString() {
        return MathUtils.appendFloatAndChar(new StringBuilder("Vertical(bias="), bias, ')');
    }


    /**
     * The top offset of a child of the given height: a bias of -1, 0 or 1 puts it at the top, the
     * centre or the bottom of the space.
     */
    @Override
    public final int align(int size, int space) {
        return Math.round((space - size) / 2.0f * (1.0f + this.bias));
    }
}
