/*
 * Base class for a cursor over an indexed sequence. It tracks a window from firstIndex to
 * lastIndex, where -1 means empty, and a reversed flag swaps which end counts as the start.
 * Subclasses supply seeking, searching, slot collection and item access. The final methods here
 * combine those with the window and tolerance.
 */
package unnamed;

public abstract class SequenceCursor {
    public final Object[] scratch = new Object[1];

    public OffsetApplier[] slots;

    public int slotCount;

    public Cache callback;
    public int tolerance;
    /**
     * -1 means unset; trimFrom clears firstIndex and lastIndex together.
     */
    public int firstIndex = -1;
    public int lastIndex = -1;
    /**
     * Records the trim index once trimming leaves the window empty.
     */
    public int trimIndex = -1;
    public boolean reversed;

    public final boolean seekEdge() {
        // Seeks to the outermost position for the current direction: MAX_VALUE when reversed,
        // MIN_VALUE otherwise.
        return seek(reversed ? Integer.MAX_VALUE : Integer.MIN_VALUE, true);
    }

    public abstract boolean seek(int i, boolean z);

    public final boolean isNearStart(int i) {
        // Returns false while the window is empty; otherwise the found edge is compared with i
        // widened by tolerance. With tolerance 2, i = 10 and not reversed, the result is true when
        // findFirst returns 8 or more.
        return lastIndex >= 0 && (reversed ? findLast(true, null) <= i + tolerance : findFirst(false, null) >= i - tolerance);
    }

    public final boolean isNearEnd(int i) {
        return lastIndex >= 0 && (reversed ? findFirst(false, null) >= i - tolerance : findLast(true, null) <= i + tolerance);
    }

    public abstract int searchForward(int[] iArr, int i, boolean z);

    public abstract int searchBackward(int[] iArr, int i, boolean z);

    public final int findFirst(boolean z, int[] iArr) {
        // A reversed cursor starts the forward search at firstIndex, any other at lastIndex.
        return searchForward(iArr, reversed ? firstIndex : lastIndex, z);
    }

    public final int findLast(boolean z, int[] iArr) {
        return searchBackward(iArr, reversed ? lastIndex : firstIndex, z);
    }

    public abstract OffsetApplier[] collectSlots(int i, int i2);

    public void onItemRange(int i, int i2, androidx.recyclerview.widget.RecyclerView.LayoutManager.LayoutPrefetchRegistry rangeInfo) {
    }

    /**
     * Shrinks the window so that lastIndex < index. Window 3..9 trimmed at 5 becomes 3..4; trimmed
     * at 2 it becomes empty and trimIndex becomes 2. A negative index or an empty window leaves
     * everything as it is.
     */
    public void trimFrom(int index) {
        if (index < 0) {
            return;
        }
        int last = lastIndex;
        if (last < 0) {
            return;
        }
        if (last >= index) {
            last = index - 1;
            lastIndex = last;
        }
        int first = firstIndex;
        if (last < first) {
            first = -1;
            lastIndex = -1;
            firstIndex = -1;
        }
        if (first < 0) {
            trimIndex = index;
        }
    }

    /**
     * Reallocates only when the count changes, so the same count keeps the existing OffsetApplier
     * objects; zero or a negative count goes to throwIllegalArgument.
     */
    public final void setSlotCount(int i) {
        if (i > 0) {
            if (slotCount != i) {
                slotCount = i;
                slots = new OffsetApplier[i];
                for (int i2 = 0; i2 < slotCount; i2++) {
                    slots[i2] = new OffsetApplier();
                }
            }
            return;
        }
        Checks.throwIllegalArgument();
    }

    public abstract SelectionHelper getItem(int index);

    public abstract boolean moveTo(int index, boolean animate);
}
