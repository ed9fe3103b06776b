/*
 * Keeps booleans in a growable array, where bits.length is the capacity and size counts the slots
 * in use. getValue copies only the first size entries, and getIndex reports size.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuffer extends Counter {

    public boolean[] bits;
    public int size;

    @Override
    public final Object getValue() {
        Object copy = Arrays.copyOf(bits, size);

        return copy;
    }

    // Grows the array to at least the requested length, at least doubling it
    @Override
    public final void setIndex(int value) {
        // For example, length 4 with value 5 grows to 8, and value 20 grows to 20. This method
        // never changes size.
        boolean[] current = bits;
        if (current.length < value) {
            int newLength = current.length * 2;
            if (value >= newLength) {
                newLength = value;
            }
            bits = Arrays.copyOf(current, newLength);
        }

    }

    @Override
    public final int getIndex() {
        return this.size;
    }
}
