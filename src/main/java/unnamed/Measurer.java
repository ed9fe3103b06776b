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
}
