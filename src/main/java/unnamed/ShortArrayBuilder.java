package unnamed;

import java.util.Arrays;

/**
 * Growable builder of an unsigned short array (kotlinx serialization's UShortArrayBuilder):
 * elements are appended at size; getValue hands back a ShortArrayHolder over a copy trimmed to
 * size.
 */
public final class ShortArrayBuilder extends Counter {
    public short[] values;
    public int size;

    @Override
    public final Object getValue() {
        return new ShortArrayHolder(Arrays.copyOf(this.values, this.size));
    }

    @Override
    public final int getIndex() {
        return this.size;
    }

    /** Grows the capacity to at least capacity, doubling when that is larger. */
    @Override
    public final void setIndex(int capacity) {
        if (this.values.length < capacity) {
            int doubled = this.values.length * 2;
            this.values = Arrays.copyOf(this.values, capacity < doubled ? doubled : capacity);
        }
    }
}
