package unnamed;

/**
 * Closed float range start..endInclusive with a membership test, value equality and a "start..end"
 * string form. A range whose start exceeds its end, or that has a NaN bound, is empty: contains is
 * false for every value, and all such ranges are equal to each other and hash to -1.
 */
public final class RangeCheck implements TimeRange2 {

    public final float start;

    public final float endInclusive;

    public RangeCheck(float f, float f2) {
        start = f;
        endInclusive = f2;
    }

    public final boolean contains(Float value) {
        // Unboxing throws on a null value, and a NaN value fails both comparisons, so it is never
        // contained.
        float floatValue = value.floatValue();
        return floatValue >= start && floatValue <= endInclusive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RangeCheck) {
            float f = start;
            float f2 = endInclusive;
            // All empty ranges are equal to each other.
            if (!(f <= f2)) {
                RangeCheck other = (RangeCheck) obj;
                if (!(other.start <= other.endInclusive)) {
                    return true;
                }
            }
            RangeCheck rangeCheck = (RangeCheck) obj;
            // Non-empty ranges match only on both bounds, so 1..2 equals 1..2 but not 1..3.
            return f == rangeCheck.start && f2 == rangeCheck.endInclusive;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        float f = start;
        float f2 = endInclusive;
        if (!(f <= f2)) {
            return -1;
        }
        // For example, 1.0..2.0 hashes to floatToIntBits(1.0) * 31 + floatToIntBits(2.0).
        return Float.floatToIntBits(f) * 31 + Float.floatToIntBits(f2);
    }

    @Override
    public final String toString() {
        return start + ".." + endInclusive;
    }
}
