/*
 * Growable int buffer whose live part is values[0, size). getValue returns a trimmed copy, and
 * setIndex makes room for at least i entries.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuffer extends Counter {
    public int[] values;
    public int size;

    @Override
    public final Object getValue() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final void setIndex(int i) {
        int[] current = this.values;
        // Grows to at least double the length. For example, length 4 with i = 5 grows to 8, and i
        // = 20 grows to 20. size is left unchanged.
        if (current.length < i) {
            this.values = Arrays.copyOf(current, Math.max(i, current.length * 2));
        }
    }

    @Override
    public final int getIndex() {
        return this.size;
    }
}
