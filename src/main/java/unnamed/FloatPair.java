package unnamed;

/**
 * An immutable pair of floats.
 */
public final class FloatPair {
    public final float x;
    public final float y;

    public FloatPair(float f, float f2) {
        this.x = f;
        this.y = f2;
    }
}
