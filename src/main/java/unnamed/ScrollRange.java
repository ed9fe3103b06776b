/*
 * Holds one axis's alignment settings, set through its public fields, and computes in
 * computePosition the scroll offset that brings the item at adapterPos to an anchor. Unset min and
 * max bounds, together with the bits in flags, decide whether an edge clamps the result.
 */
package unnamed;

public final class ScrollRange {
    public int size;
    public int start;
    public int margin;
    public int flags = 3;
    public boolean reversed;
    public int offset = 0;
    public float biasPercent = 50.f;
    /**
     * center is printed by toString only; computePosition never reads it.
     */
    public float center = -2147483648.0f;

    /**
     * Integer.MIN_VALUE and Integer.MAX_VALUE mean the low or high bound is unset.
     */
    public int min = Integer.MIN_VALUE;
    public int max = Integer.MAX_VALUE;
    public int padding;
    public int extra;

    public final String toString() {
        return "center: " + center + " min:" + min + " max:" + max;
    }

    public final int computePosition(int adapterPos, boolean needAdapterVal, boolean focusedChild) {
        int i;
        int adapterValOn0;
        // adapterValOn0 is the anchor's distance from the start edge: offset from the near edge if
        // non-negative or from the far edge if negative, plus biasPercent of size. Reversed
        // mirrors this. Example: size 1000, offset 0, start 0, bias 50 gives 500.
        if (this.reversed) {
            i = this.start;
            if (this.offset >= 0) {
                adapterValOn0 = this.size - this.offset - i;
            } else {
                adapterValOn0 = -this.offset - i;
            }
            // A biasPercent of -1 turns the percentage part off.
            if (this.biasPercent != -1) {
                adapterValOn0 -= (int) (this.size * this.biasPercent / 100);
            }
        } else {
            if (this.offset >= 0) {
                adapterValOn0 = this.offset - this.start;
            } else {
                adapterValOn0 = this.size + this.offset - this.start;
            }
            if (this.biasPercent != -1) {
                adapterValOn0 += (int) (this.size * this.biasPercent / 100);
            }
            i = start;
        }

        final int freeSpace = size - i - margin;
        final int remainingSpace = freeSpace - adapterValOn0;
        final boolean outsideRangeLow = min == Integer.MIN_VALUE;
        final boolean outsideRangeHigh = max == Integer.MAX_VALUE;
        // The clamping branch is taken unless both bounds are set, both flag bits are on and the
        // span max-min is within freeSpace.
        if (outsideRangeLow || outsideRangeHigh || (flags & 3) != 3 || max - min > freeSpace) {
            if (!outsideRangeLow && (reversed ? ((flags & 2) != 0) : ((flags & 1) != 0))) {
                // The low bound pins the result when the item lies within the anchor distance of
                // min; in reversed mode flag bit 2 governs this edge instead of bit 1.
                if (needAdapterVal || (adapterPos - min) <= adapterValOn0) {
                    return min - i; // Low collapses
                }
            }
            if (!outsideRangeHigh && (reversed ? ((flags & 1) != 0) : ((flags & 2) != 0))) {
                if (focusedChild || (max - adapterPos) <= remainingSpace) {
                    return max - i - freeSpace; // High collapses
                }
                // Example: adapterPos 1200, anchor 500 and i 0 give 700, which puts the item at
                // the anchor.
                return (adapterPos - adapterValOn0) - i;
            }
            return (adapterPos - adapterValOn0) - i; // CENTER ALIGN
        }
        // When the whole range fits, it aligns to min, or to max when reversed.
        return reversed ? max - i - freeSpace : min - i; // Min low, Max High.
    }
}
