/*
 * Serializes UIntArrayCollection values, which wrap an int array, as sequences of int elements
 * through the ArraySerializer hooks. Encoding writes each stored int as its own element, and
 * decoding appends each decoded int to an IntArrayBuilder that toBuilder seeds from an existing
 * collection.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class IntArrayCodec extends ArraySerializer {
    public static final IntArrayCodec instance = new IntArrayCodec(IntElementSerializer.INSTANCE);

    @Override
    public final int size(Object obj) {
        int[] iArr = ((UIntArrayCollection) obj).storage;
        return iArr.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        IntArrayBuilder builder = (IntArrayBuilder) obj;
        // Decodes element i as an inline int, calls Counter.advance on the builder, then stores
        // the value at the current length and increments it, so elements land in arrival order.
        int iDecodeIntElement = compositeDecoder.decodeInlineElement(this.serialDescriptor, i).decodeInt();
        Counter.advance(builder);
        int[] iArr = builder.data;
        int i2 = builder.length;
        builder.length = i2 + 1;
        iArr[i2] = iDecodeIntElement;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] iArr = ((UIntArrayCollection) obj).storage;
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        // The builder starts on the collection's array with length set to its full size, so
        // decoded ints are appended after the existing ones; ensureCapacity(10) is called
        // afterwards.
        intArrayBuilder.data = iArr;
        intArrayBuilder.length = iArr.length;
        intArrayBuilder.ensureCapacity(10);
        return intArrayBuilder;
    }

    @Override
    public final Object empty() {
        int[] iArr = new int[0];
        return new UIntArrayCollection(iArr);
    }

    @Override
    public final void writeValues(CompositeEncoder compositeEncoder, Object obj, int i) {
        int[] iArr = ((UIntArrayCollection) obj).storage;
        // Writes the first i ints, each as a separate element through the encoder cast to
        // WriteStreamImpl.
        for (int index = 0; index < i; index++) {
            ((WriteStreamImpl) compositeEncoder).element(this.descriptor, index).writeInt(iArr[index]);
        }
    }

    public IntArrayCodec(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }
}
