/*
 * Inclusive int range that counts as empty when first > last. Every empty range equals every other
 * and hashes to -1; non-empty ones compare first and last only, ignoring step. Example: 2..5
 * hashes to 2*31+5 = 67, and 3..1 equals EMPTY_RANGE.
 */
package unnamed;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY_RANGE = new IntRange(1, 0, 1);

    @Override
    public boolean equals(Object o) {
        if (o instanceof IntRange) {
            if (!isEmpty() || !((IntRange) o).isEmpty()) {
                IntRange other = (IntRange) o;
                if (this.first != other.first || last != other.last) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : this.first * 31 + last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > last;
    }

    @Override
    public String toString() {
        return this.first + ".." + last;
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
