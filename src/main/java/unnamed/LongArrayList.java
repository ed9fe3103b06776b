/*
 * A growable array of longs where size counts the used slots. getValue returns a copy trimmed to
 * size, and setIndex ensures the backing array has room for the requested capacity.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList extends Counter {

    public long[] values;

    public int size;

    public LongArrayList() {
    }

    public LongArrayList(int capacity) {
        this.values = new long[capacity];
    }

    @Override
    public final Object getValue() {
        return Arrays.copyOf(values, size);
    }

    @Override
    public final void setIndex(int i) {
        long[] values = this.values;
        // The array grows only when it is strictly shorter than the request, and then to the
        // larger of the request and double the current length. Example: length 4 with a request of
        // 6 grows to 8, and a request of 10 grows to 10.
        if (values.length < i) {
            int length = values.length * 2;
            if (i < length) {
                i = length;
            }
            this.values = Arrays.copyOf(values, i);
        }
    }

    @Override
    public final int getIndex() {
        return size;
    }
}
