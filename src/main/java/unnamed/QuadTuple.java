/*
 * Immutable value holding four SpanStyle objects, any of which may be null, with field-by-field
 * equality and hashing.
 */
package unnamed;

public final class QuadTuple {

    public final SpanStyle first;

    public final SpanStyle second;

    public final SpanStyle third;

    public final SpanStyle fourth;

    public QuadTuple(final SpanStyle first, final SpanStyle second, final SpanStyle third, final SpanStyle fourth) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof QuadTuple) {
            QuadTuple that = (QuadTuple) other;

            // Checks first through fourth and stops at the first mismatch; two nulls count as
            // equal.
            if (!AppUtilsKt.equalsNullSafe(this.first, that.first)) {
                return false;
            } else if (!AppUtilsKt.equalsNullSafe(this.second, that.second)) {
                return false;
            } else if (!AppUtilsKt.equalsNullSafe(this.third, that.third)) {
                return false;
            } else {
                return AppUtilsKt.equalsNullSafe(this.fourth, that.fourth);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        final SpanStyle first = this.first;
        // A 31-multiplier fold in which null counts as 0 and overflow wraps. Example: field hashes
        // 1, 2, 3, 4 give ((1·31+2)·31+3)·31+4 = 31810.
        int result = (first != null ? first.hashCode() : 0) * 31;
        final SpanStyle second = this.second;
        result = (result + (second != null ? second.hashCode() : 0)) * 31;
        final SpanStyle third = this.third;
        result = (result + (third != null ? third.hashCode() : 0)) * 31;
        final SpanStyle fourth = this.fourth;
        return result + (fourth != null ? fourth.hashCode() : 0);
    }
}
