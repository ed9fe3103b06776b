package unnamed;

/**
 * Indexed float store; setValue takes the value first, then the index.
 */
public abstract class Measurer {
    public abstract float getValue(int i);

    public abstract int getSize();

    public abstract Measurer copy();

    public abstract void reset();

    public abstract void setValue(float f, int i);

    /** Readies the vector to hold a velocity: every component back to zero (reset). */
    public void prepare() {
        reset();
    }

    public float get(int i) {
        return getValue(i);
    }

    public void set(float f, int i) {
        setValue(f, i);
    }

    public int size() {
        return getSize();
    }

    // A vector of the same size with every component zero.
    public @org.jetbrains.annotations.NotNull Measurer newVector() {
        Measurer vector = copy();
        vector.reset();
        return vector;
    }
}
