/*
 * Serializes short arrays wrapped in ShortArrayHolder one element at a time through
 * ShortValueSerializer. Decoding goes through ShortArrayBuilder, which starts from toBuilder or an
 * empty holder, and writeElement appends each decoded short at the builder's current size.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class ShortArrayAdapter extends ArraySerializer {
    public static final ShortArrayAdapter INSTANCE;

    @Override
    public final int sizeOf(Object collection) {
        return ((ShortArrayHolder) collection).values.length;
    }

    @Override
    public final void writeElement(CompositeDecoder decoder, int i, Object obj) {
        ShortArrayBuilder builder = (ShortArrayBuilder) obj;
        // Despite the method name, this reads: element i is decoded inline as a short.
        short decodeShortElement = decoder.decodeInlineElement(this.serialDescriptor, i).decodeShort();
        Counter.advance(builder);
        // Stores at index size and then bumps size, so three calls on an empty builder leave the
        // shorts in values[0..2] with size 3.
        short[] sArr = builder.values;
        int i2 = builder.size;
        builder.size = i2 + 1;
        sArr[i2] = decodeShortElement;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] sArr = ((ShortArrayHolder) obj).values;
        ShortArrayBuilder builder = new ShortArrayBuilder();
        builder.values = sArr;
        // Size starts at the full array length, so later appends land after the existing elements.
        builder.size = sArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object createEmpty() {
        return new ShortArrayHolder(new short[0]);
    }

    @Override
    public final void writeElements(CompositeEncoder writeStream, Object collection, int i) {
        short[] content = ((ShortArrayHolder) collection).values;
        // Writes only the first i values, each at its own element index.
        for (int i2 = 0; i2 < i; i2++) {
            ArrayReferenceType arrayReferenceType = this.descriptor;
            ((WriteStreamImpl) writeStream).element(arrayReferenceType, i2).writeShort(content[i2]);
        }
    }

    static {
        ShortArrayAdapter shortArraySerializer  = new ShortArrayAdapter(ShortValueSerializer.INSTANCE);
        INSTANCE = shortArraySerializer;
    }

    public ShortArrayAdapter(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }
}
