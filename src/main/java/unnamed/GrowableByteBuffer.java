/*
 * Keeps bytes in an array that grows on demand; getValue returns a copy cut to count bytes.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteBuffer extends Counter {
    public byte[] buffer;
    public int count;

    @Override
    public final int getIndex() {
        return this.count;
    }

    @Override
    public final void setIndex(int i) {
        // The array grows only past its current length, to the larger of i and double the length:
        // from 10 bytes, i = 12 gives 20.
        byte[] bArr = this.buffer;
        if (bArr.length < i) {
            int length = bArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.buffer = Arrays.copyOf(bArr, i);
        }
    }

    @Override
    public final Object getValue() {
        return Arrays.copyOf(this.buffer, this.count);
    }
}
