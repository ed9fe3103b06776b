/*
 * Keeps integers in a ring buffer inherited from EventBuffer and exposes the newest one. Both the
 * read and the add lock on this object, so each runs as one step against other synchronized users.
 */
package unnamed;

public final class RingCounter extends EventBuffer implements ValueSource {
    @Override
    public final Object getValue() {
        Integer newest;
        synchronized (this) {
            Object[] buffer = this.buffer;
            // the newest element of the ring buffer
            newest = ((Number) buffer[(int) (this.startIndex + (int) (this.getHeadIndex() + this.count - this.startIndex) - 1L) & buffer.length - 1]).intValue();
        }
        return newest;
    }

    public final void addToNewest(int value) {
        synchronized (this) {
            Object[] list2 = this.buffer;
            // Uses the same newest-slot index as getValue: with 8 slots, head 6 and count 3, it
            // reads slot 8 & 7 = 0, then emits that value plus value.
            int value2 = ((Number) list2[(int) (this.startIndex + (int) (this.getHeadIndex() + this.count - this.startIndex) - 1L) & list2.length - 1]).intValue();
            this.emitValue(value2 + value);
        }
    }

    public RingCounter(int capacity, int maxSize, OverflowStrategy overflowStrategy) {
        super(capacity, maxSize, overflowStrategy);
    }
}
