/*
 * A block of SEGMENT_SIZE atomically updated slots, chained to earlier segments by id and previous
 * segment through the base class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends ConcurrentSegment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public int getSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public void cancelSlot(int index, CoroutineContext context) {
        // The slot is marked CANCELLED before the base class is told of the cancellation. The
        // context argument is not used.
        this.slots.set(index, SemaphoreConstants.CANCELLED);
        onSlotCancelled();
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }
}
