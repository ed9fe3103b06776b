/*
 * Hands out slots from a growable ring under the pool's own lock and takes them back. Acquire
 * creates the array and slots on demand. It scans from nextIndex for a slot whose tryAllocate
 * accepts this pool. Release frees the slot and resumes the waiters it returns. Changes to the
 * optional count flow, and the waiter resumes, happen after the lock is released. getCountFlow
 * creates that flow lazily, seeded with the current acquired count.
 */
package unnamed;

import java.util.Arrays;

/**
 * A pool that allows allocation and deallocation of slots. Each slot keeps
 * track of whether it is allocated or not.
 */
public abstract class SlotPool {
    /**
     * Created on the first acquire; may contain null entries until a scan reaches them.
     */
    public Slot[] slots;

    /**
     * Where the next scan starts, one past the last slot handed out.
     */
    public int nextIndex;

    public int acquiredCount;

    public abstract Slot[] newSlotArray();

    public abstract Slot allocateSlot();

    public RingCounter countFlow;

    public final Slot acquire() {
        RingCounter _countFlow;
        Slot slot;

        synchronized (this) {
            Slot[] slots = this.slots;
            if (slots == null) this.slots = slots = newSlotArray();
            else if (acquiredCount >= slots.length) this.slots = slots = Arrays.copyOf(slots, slots.length * 2);

            int index = nextIndex;
            while (true) {
                slot = slots[index];
                if (slot == null) slots[index] = slot = allocateSlot();
                index++;
                // The scan wraps to 0 and keeps going until some slot accepts.
                if (index >= slots.length) index = 0;
                if (slot.tryAllocate(this)) break;
            }

            nextIndex = index;
            acquiredCount++;
            _countFlow = countFlow;
        }

        if (_countFlow != null) _countFlow.addToNewest(+1);

        return slot;
    }

    public final void release(Slot slot) {
        RingCounter _countFlow;
        Continuation2[] waiters1;

        synchronized (this) {
            acquiredCount--;
            _countFlow = this.countFlow;
            // With nothing acquired, scans restart at the front of the array.
            if (acquiredCount == 0) nextIndex = 0;
            waiters1 = slot.free(this);
        }

        // Waiters are resumed outside the lock, and null entries in the returned array are
        // skipped.
        for (Continuation2 waiter : waiters1) {
            if (waiter != null) waiter.resumeWith(UnitValue.INSTANCE);
        }

        if (_countFlow != null) _countFlow.addToNewest(-1);
    }

    public final RingCounter getCountFlow() {
        RingCounter colStateFlow;

        synchronized (this) {
            colStateFlow = this.countFlow;
            if (colStateFlow == null) {
                // Keeps one value and drops the oldest; the first emit is the count at the moment
                // the flow is created.
                this.countFlow = colStateFlow = new RingCounter(1, Integer.MAX_VALUE, OverflowStrategy.DROP_OLDEST);
                colStateFlow.emitValue(acquiredCount);
            }
        }

        return colStateFlow;
    }
}
