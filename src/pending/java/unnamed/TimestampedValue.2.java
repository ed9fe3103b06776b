package unnamed;

/**
 * MinHeap entry carrying a timestamp.
 */
public final class TimestampedValue extends MinHeap {

    public long timestamp;
}
