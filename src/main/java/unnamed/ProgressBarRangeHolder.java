/*
 * Progress info that wraps a range, with current fixed at 0.0 and steps fixed at 0. Equality
 * depends only on the range, while the hash also mixes in the constant current and steps. DEFAULT
 * holds a 0..0 range.
 */
package unnamed;

public final class ProgressBarRangeHolder {
    public final RangeCheck range;
    public static final ProgressBarRangeHolder DEFAULT = 
    		new ProgressBarRangeHolder(new RangeCheck(0.0f, 0.0f));

    public ProgressBarRangeHolder(RangeCheck range) {
        this.range = range;
        if (Float.isNaN(0.0f)) {
            Check.requireFailed("current must not be NaN");
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ProgressBarRangeHolder) {
            ProgressBarRangeHolder that = (ProgressBarRangeHolder) other;
            return this.range.equals(that.range);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The seed is the bit pattern of the constant current 0.0f, which is zero, so the hash
        // comes from the range alone.
        int result = Float.floatToIntBits(0.0f);
        result = result * 31 + this.range.hashCode();
        result = result * 31 + 0;
        return result;
    }

    @Override
    public String toString() {
        return "ProgressBarRangeInfo(current=0.0, range=" + this.range + ", steps=0)";
    }
}
