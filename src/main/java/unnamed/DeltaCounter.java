/*
 * Mutable holder of one integer count. Two counters are equal when their counts match, the hash is
 * the count itself, and the string reads like DeltaCounter(count=3).
 */
package unnamed;

public final class DeltaCounter {

    /**
     * Both equals and hashCode depend on this field. Changing it while the counter sits in a
     * hash-based collection leaves the counter under its old hash.
     */
    public int count;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter deltaCounter = (DeltaCounter) o;
        return this.count == deltaCounter.count;
    }

    @Override
    public final int hashCode() {
        return this.count;
    }

    @Override
    public final String toString() {
        return StringUtil.appendClosing(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
