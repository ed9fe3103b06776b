/*
 * Char array whose first count entries are the value. getValue returns a trimmed copy, and
 * setIndex only grows capacity without changing count.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableCharBuffer extends Counter {
    public char[] buffer;
    public int count;

    @Override
    public final Object getValue() {
        return Arrays.copyOf(buffer, count);
    }

    @Override
    public final int getIndex() {
        return count;
    }

    @Override
    public final void setIndex(int i) {
        // Grows to the larger of double the length and i: length 8 becomes 16 for i 10 and 20 for
        // i 20.
        if (buffer.length < i) {
            int oldCapacity = buffer.length;
            int newCapacity = oldCapacity * 2;
            buffer = Arrays.copyOf(buffer, (i < newCapacity) ? newCapacity : i);
        }
    }
}
