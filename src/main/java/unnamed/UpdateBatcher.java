/*
 * Coalesces RecyclerView adapter notifications. A pending range-change notification (type 3) is
 * kept and widened while each new range overlaps or touches it and has the same payload. Any other
 * update sends the pending one first. Types 1 and 2 would be sent as inserts and removals; type 0
 * means nothing is pending.
 */
package unnamed;

public final class UpdateBatcher {
    public final TaggedDispatcher adapter;
    public Object payload = null;
    public int count = -1;
    public int start = -1;
    public int type = 0;

    public UpdateBatcher(TaggedDispatcher adapter) {
        this.adapter = adapter;
    }

    public final void dispatchPending() {
        androidx.recyclerview.widget.RecyclerView.Adapter recycler = (androidx.recyclerview.widget.RecyclerView.Adapter) adapter.payload;
        int t = type;
        // With nothing pending, the method returns without touching any state.
        if (t == 0) {
            return;
        }
        if (t == 1) {
            recycler.notifyItemRangeInserted(start, count);
        } else if (t == 2) {
            recycler.notifyItemRangeRemoved(start, count);
        } else if (t == 3) {
            recycler.notifyItemRangeChanged(start, count, payload);
        }

        // Only payload and type are reset. start and count keep their old values, and type 0 alone
        // marks that nothing is pending.
        payload = null;
        type = 0;
    }

    public final void onRangeChanged(int newStart, int newCount, Object newPayload) {
        if (type == 3) {
            int oldStart = start;
            int oldEnd = count + oldStart;
            // Payloads are compared by identity. For example, a pending start of 5 with count 3
            // ends at 8. A new range starting at 8 with count 4 touches it, so start stays 5 and
            // count becomes max(8, 12) - 5 = 7.
            if (newStart <= oldEnd && newStart + newCount >= oldStart && payload == newPayload) {
                start = Math.min(newStart, oldStart);
                count = Math.max(oldEnd, newStart + newCount) - start;
                return;
            }
        }

        // A range that does not merge first sends the pending notification, then becomes the new
        // pending change.
        dispatchPending();
        start = newStart;
        count = newCount;
        payload = newPayload;
        type = 3;
    }

    public final void onMoved(int from, int to) {
        // A move sends the pending notification first, so the adapter sees the updates in the
        // order they happened.
        dispatchPending();
        ((androidx.recyclerview.widget.RecyclerView.Adapter) adapter.payload).notifyItemMoved(from, to);
    }
}
