/*
 * An immutable pair of indices compared by value. The constructor calls
 * Checks.throwIllegalArgument when start is negative or end is smaller than start.
 */
package unnamed;

public final class Interval {
    public final int start;
    public final int end;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        if (!(start >= 0)) {
            Checks.throwIllegalArgument("negative start index");
        }

        if (end < start) {
            Checks.throwIllegalArgument("end index greater than start");
        }
    }

    @Override
    public final int hashCode() {
        // Interval(2, 5) hashes to 2 * 31 + 5 = 67. Equal intervals share a hash because equals
        // compares exactly these two fields.
        return this.start * 31 + this.end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Interval)) {
            return false;
        } else {
            Interval interval = (Interval) other;
            if (this.start != interval.start) {
                return false;
            } else {
                return this.end == interval.end;
            }
        }
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("Interval(start=").append(this.start).append(", end="), this.end, ')');
    }
}
