package unnamed;

import java.util.Arrays;

/**
 * Growable builder of a double array (kotlinx serialization's DoubleArrayBuilder): elements are
 * appended at position; getValue hands back a copy trimmed to position.
 */
public final class DoubleArrayBuilder extends Counter {
    public double[] buffer;
    public int position;

    @Override
    public final Object getValue() {
        return Arrays.copyOf(this.buffer, this.position);
    }

    @Override
    public final int getIndex() {
        return this.position;
    }

    /** Grows the capacity to at least capacity, doubling when that is larger. */
    @Override
    public final void setIndex(int capacity) {
        if (this.buffer.length < capacity) {
            int doubled = this.buffer.length * 2;
            this.buffer = Arrays.copyOf(this.buffer, capacity < doubled ? doubled : capacity);
        }
    }
}
