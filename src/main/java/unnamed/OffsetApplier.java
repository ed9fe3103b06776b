/*
 * One class with three roles chosen by constructor. As ActionTags it forwards node operations to a
 * delegate, counts push and pop nesting in depth, and shifts indexes by offset only at depth 0. As
 * an animation spec it wraps a TimedEasing in a MultiPanelController and reports a duration of
 * depth + offset milliseconds. Built with no arguments, it is a growable int ring buffer.
 */
package unnamed;

/**
 * When backed by an int array, depth holds the capacity mask and offset the tail index.
 */
public final class OffsetApplier implements ActionTags, VectorAnimationSpec {
    public int depth;
    public Object delegate;
    public int offset;

    public OffsetApplier() {
        int i = 8;
        // 8 has a single set bit, so the capacity stays 8 and the mask is 7.
        if (Integer.bitCount(8) != 1) {
            i = Integer.highestOneBit(7) << 1;
        }
        this.depth = i - 1;
        this.delegate = new int[i];
    }

    public OffsetApplier(int i, int i2, androidx.compose.animation.core.Easing easing) {
        this.offset = i;
        this.depth = i2;
        this.delegate = new MultiPanelController(new TimedEasing(i, i2, easing::transform));
    }

    public OffsetApplier(int i) {
    }

    @Override
    public Object getRoot() {
        return ((ActionTags) this.delegate).getRoot();
    }

    @Override
    public void pushValue(Object obj) {
        // While depth is above 0, the record methods pass indexes through unshifted.
        this.depth++;
        ((ActionTags) this.delegate).pushValue(obj);
    }

    @Override
    public void resetStack() {
        ((ActionTags) this.delegate).resetStack();
    }

    @Override
    public void popValue() {
        // An unmatched pop is reported as a warning but still decrements and forwards, so depth
        // can drop below 0.
        if (this.depth <= 0) {
            RuntimeChecks.warning("OffsetApplier up called with no corresponding down");
        }
        this.depth--;
        ((ActionTags) this.delegate).popValue();
    }

    @Override
    public void onApplyEnd() {
    }

    @Override
    public void reuseNode() {
        ((ActionTags) this.delegate).reuseNode();
    }

    @Override
    public long getDurationNanos(Measurer p1, Measurer p2, Measurer p3) {
        // Example: offset 50 and depth 300 give 350 × 1,000,000 = 350,000,000 ns.
        return (this.depth + this.offset) * 1000000L;
    }

    @Override
    public void recordChange(int i, Object obj) {
        int i2 = 0;
        // Example: with offset 5 at depth 0, recordChange(2, v) reaches the delegate as index 7;
        // after one pushValue it stays 2.
        if (this.depth == 0) {
            i2 = this.offset;
        }
        ((ActionTags) this.delegate).recordChange(i + i2, obj);
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public void recordMove3(int i, int i2, int i3) {
        int i4 = 0;
        if (this.depth == 0) {
            // The from and to indexes of a move are both shifted; the count is not.
            i4 = this.offset;
        }
        ((ActionTags) this.delegate).recordMove3(i + i4, i2 + i4, i3);
    }

    @Override
    public void recordRemove(int i, int i2) {
        int i3 = 0;
        if (this.depth == 0) {
            i3 = this.offset;
        }
        ((ActionTags) this.delegate).recordRemove(i + i3, i2);
    }

    @Override
    public void recordUpdate(int i, Object obj) {
        int i2 = 0;
        if (this.depth == 0) {
            i2 = this.offset;
        }
        ((ActionTags) this.delegate).recordUpdate(i + i2, obj);
    }

    @Override
    public void recordSideEffect(RemoveMeFunction folder, Object obj) {
        ((ActionTags) this.delegate).recordSideEffect(folder, obj);
    }

    @Override
    public Measurer getEndVelocity(Measurer p1, Measurer p2, Measurer p3) {
        // The end velocity is the delegate's velocity at the full duration computed by
        // getDurationNanos.
        return ((MultiPanelController) this.delegate).getVelocityFromNanos(getDurationNanos(p1, p2, p3), p1, p2, p3);
    }

    @Override
    public Measurer getValueFromNanos(long p1, Measurer p2, Measurer p3, Measurer p4) {
        return ((MultiPanelController) this.delegate).getValueFromNanos(p1, p2, p3, p4);
    }

    @Override
    public Measurer getVelocityFromNanos(long p1, Measurer p2, Measurer p3, Measurer p4) {
        return ((MultiPanelController) this.delegate).getVelocityFromNanos(p1, p2, p3, p4);
    }

    public int get(int i) {
        // The index is checked against size(), then masked into the array.
        if (i < 0 || i >= size()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return ((int[]) this.delegate)[this.depth & i];
    }

    public void add(int i) {
        int[] iArr = (int[]) this.delegate;
        int i2 = this.offset;
        // The tail write comes first. When the advanced tail wraps to 0, the array is full and
        // doubles: the 8th add at capacity 8 gives a 16-slot array with tail 8 and mask 15. A
        // doubling past the int range leaves the array as it is and logs an error.
        iArr[i2] = i;
        this.offset = this.depth & (i2 + 1);
        if (this.offset == 0) {
            int length = iArr.length;
            int newLength = length << 1;
            if (newLength >= 0) {
                int[] iArr4 = new int[newLength];
                kotlin.collections.ArraysKt.copyInto(iArr, iArr4, 0, 0, length);
                kotlin.collections.ArraysKt.copyInto((int[]) this.delegate, iArr4, length, 0, 0);
                this.delegate = iArr4;
                this.offset = length;
                this.depth = newLength - 1;
                return;
            }
            Log3.error("Max array capacity exceeded");
        }
    }

    public int size() {
        return this.depth & this.offset;
    }
}
