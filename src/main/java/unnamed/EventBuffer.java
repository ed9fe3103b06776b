package unnamed;

/**
 * The value buffer of a shared flow (kotlinx SharedFlowImpl) with no collectors: emitValue
 * appends a value and keeps the newest replay values. buffer is a ring whose length is a power of
 * two; startIndex is the index of the oldest value, count the number of values.
 */
public abstract class EventBuffer {
    public final int replay;
    public final int bufferCapacity;
    public final OverflowStrategy onBufferOverflow;
    public Object[] buffer;
    public long startIndex;
    public int count;

    public EventBuffer(int replay, int extraBufferCapacity, OverflowStrategy onBufferOverflow) {
        this.replay = replay;
        int capacity = replay + extraBufferCapacity;
        // An overflowing sum means an unlimited buffer.
        this.bufferCapacity = capacity < 0 ? Integer.MAX_VALUE : capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public final long getHeadIndex() {
        return this.startIndex;
    }

    public final boolean emitValue(Object value) {
        synchronized (this) {
            if (this.replay == 0) {
                return true;
            }
            Object[] buffer = this.buffer;
            if (buffer == null) {
                buffer = new Object[2];
                this.buffer = buffer;
            } else if (this.count >= buffer.length) {
                Object[] grown = new Object[buffer.length * 2];
                for (int i = 0; i < this.count; i++) {
                    long index = this.startIndex + i;
                    grown[(int) index & (grown.length - 1)] = buffer[(int) index & (buffer.length - 1)];
                }
                buffer = grown;
                this.buffer = buffer;
            }
            buffer[(int) (this.startIndex + this.count) & (buffer.length - 1)] = value;
            this.count++;
            if (this.count > this.replay) {
                buffer[(int) this.startIndex & (buffer.length - 1)] = null;
                this.startIndex++;
                this.count--;
            }
            return true;
        }
    }
}
