/*
 * Base for a search over a cached range of indices from headIndex to tailIndex, which can run in
 * either direction; both ends are -1 while the range is empty. Subclasses supply seeking and the
 * first and last lookups. This class maps those lookups onto the range's ends according to
 * reversed, compares them with a boundary widened by tolerance, trims the cache and allocates
 * segment objects.
 */
package unnamed;

public abstract class SortedRangeSearch {
    public boolean reversed;
    public int headIndex;
    public int tailIndex;
    public int capacity;

    public OffsetApplier[] segments;

    public int pendingIndex;
    public int tolerance;
    public Cache cache;

    public SortedRangeSearch() {
        headIndex = -1;
        tailIndex = -1;
        pendingIndex = -1;
    }

    public abstract SelectionHelper getSegment(int index);

    public abstract boolean seekTo(int target, boolean allowAdvance);

    public final boolean advance() {
        // Seeks to the far end in the current direction: Integer.MAX_VALUE when reversed,
        // Integer.MIN_VALUE otherwise.
        return seekTo(reversed ? Integer.MAX_VALUE : Integer.MIN_VALUE, true);
    }

    public abstract boolean moveTo(int target, boolean allowAdvance);

    public final boolean isBeforeEnd(int boundary) {
        if (tailIndex < 0) return false;
        if (reversed) {
            // With tolerance 2 and boundary 10, a reversed search passes while its last index is
            // 12 or less.
            return lastIndex(true, null) <= boundary + tolerance;
        } else {
            return firstIndex(false, null) >= boundary - tolerance;
        }
    }

    public final boolean isAfterStart(int boundary) {
        if (tailIndex < 0) return false;
        if (reversed) {
            return firstIndex(false, null) >= boundary - tolerance;
        } else {
            return lastIndex(true, null) <= boundary + tolerance;
        }
    }

    public abstract int findFirst(int[] result, int value, boolean strict);

    public final int firstIndex(boolean strict, int[] result) {
        return findFirst(result, reversed ? headIndex : tailIndex, strict);
    }

    public abstract int findLast(int[] result, int value, boolean strict);

    public final int lastIndex(boolean strict, int[] result) {
        return findLast(result, reversed ? tailIndex : headIndex, strict);
    }

    public void trimTo(int maxCacheSize) {
        if (maxCacheSize < 0) {
            return;
        }
        if (tailIndex < 0) return;
        // Evicts from the tail down. With head 2, tail 5 and maxCacheSize 4, indices 5 and 4 are
        // evicted and the tail becomes 3. With maxCacheSize 2, indices 3 and 2 go as well, the
        // tail falls below the head, the range resets and pendingIndex becomes 2.
        while (tailIndex >= maxCacheSize) {
            cache.evict(tailIndex);
            tailIndex--;
        }
        if (tailIndex < headIndex) {
            headIndex = -1;
            tailIndex = -1;
        }
        if (headIndex < 0) {
            pendingIndex = maxCacheSize;
        }
    }

    public abstract OffsetApplier[] createSegments(int count, int segmentSize);

    public final void allocate(int count) {
        if (count <= 0) {
            Checks.throwIllegalArgument();
            return;
        }
        // Segments are rebuilt only when the count changes, so a repeat call with the same count
        // keeps the existing objects.
        if (capacity != count) {
            capacity = count;
            segments = new OffsetApplier[count];
            int i = 0;
            while (i < capacity) {
                segments[i] = new OffsetApplier();
                i++;
            }
        }
    }
}
