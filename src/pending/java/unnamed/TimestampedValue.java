package unnamed;

/**
 * Holds a Vector2 with a long timestamp; both fields are mutable and unsynchronized.
 */
public final class TimestampedValue {
    public long timestamp;
    public Vector2 value;
}
