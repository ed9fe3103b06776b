/*
 * Collects ints in a growable buffer. length marks the used prefix, and getValue copies that
 * prefix into a UIntArrayCollection.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends Counter {
    public int[] data;
    public int length;

    @Override
    public final Object getValue() {
        int[] copy = Arrays.copyOf(this.data, this.length);
        return new UIntArrayCollection(copy);
    }

    @Override
    public final int getIndex() {
        return this.length;
    }

    @Override
    public final void setIndex(int index) {
        int[] bufIndices = this.data;
        // The buffer grows to double its size, or straight to index if doubling is not enough: 10
        // slots and index 25 give 25.
        if (bufIndices.length < index) {
            int oldSize = this.data.length;
            int newSize = oldSize * 2;
            this.data = Arrays.copyOf(this.data, index < newSize ? newSize : index);
        }
    }
}
