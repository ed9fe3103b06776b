/*
 * Composite key. Two keys are equal only when both are exactly PairKey, their sources are equal by
 * a null-safe check, and their strategies are the same instance.
 */
package unnamed;

public final class PairKey implements Key {
    public final NamedKey source;
    public final KeyStrategy strategy;

    public PairKey(NamedKey source, KeyStrategy strategy) {
        this.source = source;
        this.strategy = strategy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            if (PairKey.class == otherClass) {
                PairKey other = (PairKey) o;
                if (Checks.equalsNullSafe(source, other.source)) {
                    return strategy == other.strategy;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies the source hash by 31 and adds the strategy hash, covering the same two
        // fields that equals compares.
        int i = source.hashCode() * 31;
        return strategy.hashCode() + i;
    }
}
