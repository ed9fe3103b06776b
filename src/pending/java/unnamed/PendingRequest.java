/*
 * A slot in a buffered flow's pool for one collector. pendingTime holds the collector's index, a
 * negative value marks the slot as free, and pendingTracks holds the suspended continuation.
 */
package unnamed;

public final class PendingRequest extends Slot {
    public long pendingTime;
    /** The suspended collector's continuation (kotlinx SharedFlowSlot.cont), cleared by free. */
    public Continuation2 pendingTracks;

    @Override
    public final boolean tryAllocate(SlotPool pool) {
        BufferedFlow flow = (BufferedFlow)pool;
        long current = this.pendingTime;
        if (current >= 0L) {
            return false;
        } else {
            long index = flow.replayIndex;
            // Keeps minCollectorIndex at or below every claimed index.
            if (index < flow.minCollectorIndex) {
                flow.minCollectorIndex = index;
            }

            this.pendingTime = index;
            return true;
        }
    }

    @Override
    public final Continuation2[] free(SlotPool pool) {
        BufferedFlow flow = (BufferedFlow)pool;
        long current = this.pendingTime;
        this.pendingTime = -1L;
        this.pendingTracks = null;
        // Passes the released index to the flow and returns the continuations that
        // updateCollectorIndex reports.
        return flow.updateCollectorIndex(current);
    }
}
