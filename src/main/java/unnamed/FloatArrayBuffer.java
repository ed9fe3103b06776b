/*
 * Backs a growable float list: values is the storage and size is the count of meaningful entries.
 * getValue returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuffer extends Counter {
    public float[] values;
    public int size;

    @Override // unnamed.Counter
    public final Object getValue() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override // unnamed.Counter
    public final void setIndex(int i) {
        float[] fArr = this.values;
        // Growth happens only when the array is too short. The new length is the larger of twice
        // the current length and the request: length 4 with a request of 5 gives 8, a request of
        // 20 gives 20. size is not changed here.
        if (fArr.length < i) {
            int length = fArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.values = Arrays.copyOf(fArr, i);
        }
    }

    @Override // unnamed.Counter
    public final int getIndex() {
        return this.size;
    }

    /**
     * Reserves room for at least capacity elements.
     */
    public final void reserve(int capacity) {
        setIndex(capacity);
    }
}
