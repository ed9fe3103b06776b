package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;

/**
 * A segment of the tree's channel copy (kotlinx.coroutines' ChannelSegment): SEGMENT_SIZE cells,
 * each an element and a state (ChannelSymbols' cell markers, or the receiver waiting in it).
 */
public final class ChannelSegment extends ConcurrentSegment {
    public final AbstractChannel channel;
    /** Element of cell i at 2i, its state at 2i + 1. */
    public final AtomicReferenceArray cells;

    public ChannelSegment(long id, ChannelSegment prev, AbstractChannel channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
        this.cells = new AtomicReferenceArray(ChannelSymbols.SEGMENT_SIZE * 2);
    }

    @Override
    public int getSize() {
        return ChannelSymbols.SEGMENT_SIZE;
    }

    public final Object getElement(int index) {
        return this.cells.get(index * 2);
    }

    public final void setElement(int index, Object element) {
        this.cells.set(index * 2, element);
    }

    public final Object getState(int index) {
        return this.cells.get(index * 2 + 1);
    }

    public final void setState(int index, Object state) {
        this.cells.set(index * 2 + 1, state);
    }

    public final boolean casState(int index, Object expected, Object update) {
        return this.cells.compareAndSet(index * 2 + 1, expected, update);
    }

    public final Object getAndSetState(int index, Object update) {
        return this.cells.getAndSet(index * 2 + 1, update);
    }

    /**
     * The receiver waiting in the cell was cancelled: the cell is marked interrupted (a sender
     * then skips it) and counted as cleaned. A cell that a sender or the close already took is
     * left alone.
     */
    @Override
    public void cancelSlot(int index, CoroutineContext context) {
        while (true) {
            Object state = getState(index);
            if (state == null || state instanceof LiteralMatcher) {
                return;
            }
            if (casState(index, state, ChannelSymbols.INTERRUPTED_RCV)) {
                setElement(index, null);
                onSlotCancelled();
                return;
            }
        }
    }

    /** Lets the segments before this one be collected once a receiver has passed them. */
    public final void release() {
        cleanPrev();
    }

    @Override
    public String toString() {
        return "ChannelSegment[id=" + this.id + "]";
    }
}
