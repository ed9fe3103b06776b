package unnamed;

/**
 * The wind now: its speed in m/s, signed by its direction (negative blows to the left).
 */
public final class DoubleVector {
    public float speed;
}
