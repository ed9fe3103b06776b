/*
 * Adapts int arrays to the kotlinx serialization array-serializer base. Decoding wraps an existing
 * array in an IntArrayBuffer through toBuilder, and readInto then appends one decoded int per
 * element. Encoding writes the first i elements, each one opened with beginElement for its index.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class IntArrayAdapter extends ArraySerializer {
    public static final IntArrayAdapter INSTANCE = new IntArrayAdapter(IntElementSerializer.INSTANCE);

    @Override // unnamed.ArraySerializer
    public final int getSize(Object obj) {
        int[] array = (int[]) obj;
        return array.length;
    }

    @Override // unnamed.ArraySerializer
    public final void readInto(CompositeDecoder ability, int index, Object obj) {
        IntArrayBuffer systemValues = (IntArrayBuffer) obj;
        int value = ability.decodeIntElement(this.serialDescriptor, index);
        systemValues.getClass();
        // Counter.advance runs on the buffer before the write. The write itself goes to
        // values[size], the old size, and only then is size incremented.
        Counter.advance(systemValues);
        int[] array = systemValues.values;
        int i = systemValues.size;
        systemValues.size = i + 1;
        array[i] = value;
    }

    @Override // unnamed.ArraySerializer
    public final Object toBuilder(Object obj) {
        int[] array = (int[]) obj;
        IntArrayBuffer intArrayBuffer = new IntArrayBuffer();
        // The buffer uses the caller's array as its storage, with size equal to its full length.
        intArrayBuffer.values = array;
        intArrayBuffer.size = array.length;
        intArrayBuffer.setIndex(10);
        return intArrayBuffer;
    }

    @Override // unnamed.ArraySerializer
    public final Object empty() {
        return new int[0];
    }

    @Override // unnamed.ArraySerializer
    public final void writeElements(CompositeEncoder stream, Object obj, int i) {
        int[] array = (int[]) obj;
        // Only indices 0 to i-1 are written, so i may be smaller than the array's length.
        for (int i2 = 0; i2 < i; i2++) {
            ((WriteStreamImpl) stream).beginElement(this.descriptor, i2);
            ((WriteStreamImpl) stream).writeInt(array[i2]);
        }
    }

    public IntArrayAdapter(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }
}
