/*
 * Serializes a wrapper around a long array through the ArraySerializer contract. Encoding writes
 * each element inline with writeLong. Decoding starts from a LongArrayBuilder seeded by toBuilder
 * with the existing array and size. readElement appends each decoded long to it.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class LongArrayCodec extends ArraySerializer {
    public static final LongArrayCodec INSTANCE = new LongArrayCodec(ULongCodec.INSTANCE);

    @Override // unnamed.ArraySerializer
    public final int collectionSize(Object obj) {
        return ((LongArrayValue) obj).storage.length;
    }

    @Override // unnamed.ArraySerializer
    public final void readElement(CompositeDecoder decoder, int index, Object obj) {
        LongArrayBuilder longArrayBuilder = (LongArrayBuilder) obj;
        longArrayBuilder.getClass();
        // The value is decoded before advance runs, and is then stored at index size, which grows
        // by one per element.
        long value = decoder.decodeInlineElement(serialDescriptor, index).decodeLong();
        Counter.advance(longArrayBuilder);
        longArrayBuilder.values[longArrayBuilder.size] = value;
        longArrayBuilder.size++;
    }

    @Override // unnamed.ArraySerializer
    public final Object toBuilder(Object obj) {
        long[] values = ((LongArrayValue) obj).storage;
        LongArrayBuilder longArrayBuilder = new LongArrayBuilder();
        longArrayBuilder.values = values;
        longArrayBuilder.size = values.length;
        // The builder adopts the given array as its backing store and then requests a capacity of
        // at least ten.
        longArrayBuilder.ensureCapacity(10);
        return longArrayBuilder;
    }

    @Override // unnamed.ArraySerializer
    public final Object empty() {
        long[] values = new long[0];
        return new LongArrayValue(values);
    }

    @Override // unnamed.ArraySerializer
    public final void writeContent(CompositeEncoder encoder, Object obj, int size) {
        long[] collection = ((LongArrayValue) obj).storage;
        encoder.getClass();
        // Only the first size elements are written; size comes from the caller rather than from
        // the array length.
        for (int i = 0; i < size; i++) {
            WriteStreamImpl compositeEncoder = (WriteStreamImpl) encoder;
            compositeEncoder.encodeInline(this.descriptor, i).writeLong(collection[i]);
        }
    }

    public LongArrayCodec(ElementSerializer element) {
        super(element);
    }
}
