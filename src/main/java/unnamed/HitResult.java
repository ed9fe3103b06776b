package unnamed;

/**
 * The nodes a hit test found (Compose's HitTestResult), each with its packed distance (DebugFlags3
 * decodes it: float distance in the high 32 bits, below zero inside the bounds; bit 0 in a
 * layer, bit 1 only in expanded touch bounds). currentIndex is the depth being filled.
 */
public final class HitResult {
    public final Entries entries = new Entries();
    public int currentIndex = -1;

    /**
     * The hit nodes and their packed distances; count of them are used.
     */
    public static final class Entries {
        public Object[] items = new Object[16];
        public long[] distances = new long[16];
        public int count;
    }

    /**
     * The smallest packed distance of the entries past currentIndex, or an infinite distance out
     * of any layer when there are none.
     */
    public long nearestDistance() {
        long best = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32;
        for (int i = this.currentIndex + 1; i < this.entries.count; i++) {
            long distance = this.entries.distances[i];
            if (DebugFlags3.distance(distance) < DebugFlags3.distance(best)) {
                best = distance;
            }
        }
        return best;
    }
}
