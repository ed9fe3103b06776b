package unnamed;

/**
 * Holds a Vector2 with a long timestamp; both fields are mutable and unsynchronized.
 * MinHeap entry carrying a timestamp.
 */
public final class TimestampedValue extends MinHeap {
    public long timestamp;
    public Vector2 value;
}
