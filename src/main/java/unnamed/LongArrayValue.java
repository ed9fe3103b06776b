package unnamed;

/**
 * An array of unsigned longs (the tree's copy of Kotlin's ULongArray): the values are kept in a
 * plain long array, read as unsigned.
 */
public final class LongArrayValue {
    public final long[] storage;

    public LongArrayValue(long[] storage) {
        this.storage = storage;
    }
}
