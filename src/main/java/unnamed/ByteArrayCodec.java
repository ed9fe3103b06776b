/*
 * Serializes PlaceholderBytes with kotlinx serialization as a collection of bytes. writeContent
 * encodes the first count bytes one element at a time. Decoding goes through toBuilder, which
 * wraps the existing bytes in a ByteArrayBuilder, and readElement then appends each decoded byte
 * to it. collectionSize reports the array length, and empty gives a zero-length array.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class ByteArrayCodec extends ArraySerializer {
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec(ByteSerializers.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        return ((PlaceholderBytes) obj).bytes.length;
    }

    @Override
    public final Object empty() {
        return new PlaceholderBytes(new byte[0]);
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bytes = ((PlaceholderBytes) obj).bytes;
        ByteArrayBuilder byteArrayBuilder = new ByteArrayBuilder();
        // The builder takes this array itself with size equal to its full length, so decoded bytes
        // are appended after the existing ones.
        byteArrayBuilder.buffer = bytes;
        byteArrayBuilder.size = bytes.length;
        byteArrayBuilder.setIndex(10);
        return byteArrayBuilder;
    }

    @Override
    public final void readElement(CompositeDecoder reader, int index, Object obj) {
        ByteArrayBuilder byteArrayBuilder = (ByteArrayBuilder) obj;
        byte value = reader.decodeInlineElement(this.serialDescriptor, index).decodeByte();
        // Capacity is ensured before writing at index size, so the append cannot overrun the
        // buffer.
        Counter.ensureCapacity(byteArrayBuilder);
        byte[] buffer = byteArrayBuilder.buffer;
        int position = byteArrayBuilder.size;
        byteArrayBuilder.size = position + 1;
        buffer[position] = value;
    }

    @Override
    public final void writeContent(CompositeEncoder stream, Object obj, int count) {
        byte[] bytes = ((PlaceholderBytes) obj).bytes;
        // count must not exceed bytes.length, or indexing throws.
        for (int i = 0; i < count; i++) {
            ((WriteStreamImpl) stream).elementWriter(this.descriptor, i).writeByte(bytes[i]);
        }
    }

    public ByteArrayCodec(ElementSerializer serializer) {
        super(serializer);
    }
}
