/*
 * Immutable pair of longs. For equality, the first values are compared with PackedSize2.sameSize
 * and the second with plain ==.
 */
package unnamed;

public final class LongPair {
    public final long first;
    public final long second;

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof LongPair && PackedSize2.sameSize(first, ((LongPair) other).first) && second == ((LongPair) other).second);
    }

    @Override
    public final int hashCode() {
        // Mixes both values in the usual 31-multiplier way.
        return Long.hashCode(second) + (31 * Long.hashCode(first));
    }

    public LongPair(long j, long j2) {
        first = j;
        second = j2;
    }
}
