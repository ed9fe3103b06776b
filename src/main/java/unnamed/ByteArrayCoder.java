/*
 * Serializes byte arrays on top of ArraySerializer. Decoding goes through a GrowableByteBuffer
 * builder: toBuilder wraps an existing array, and readElement appends one decoded byte per element
 * index. Encoding writes the first i bytes as indexed elements of the descriptor. empty supplies a
 * zero-length array.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class ByteArrayCoder extends ArraySerializer {
    public static final ByteArrayCoder INSTANCE = new ByteArrayCoder(ByteSerializer.INSTANCE);

    public ByteArrayCoder(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    public ByteArrayCoder(kotlinx.serialization.KSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override // unnamed.ArraySerializer
    public final int collectionSize(Object obj) {
        // The size is always the full array length. The getClass() call only serves to throw
        // NullPointerException on a null argument.
        byte[] array = (byte[]) obj;
        array.getClass();
        return array.length;
    }

    @Override // unnamed.ArraySerializer
    public final void readElement(CompositeDecoder input, int i, Object obj) {
        GrowableByteBuffer builder = (GrowableByteBuffer) obj;
        builder.getClass();
        byte value = input.decodeByteElement(this.serialDescriptor, i);
        // The decoded byte goes into slot count, and count then rises by one. For example, count 3
        // stores the byte at index 3 and leaves count at 4.
        Counter.advance(builder);
        byte[] bArr = builder.buffer;
        int i2 = builder.count;
        builder.count = i2 + 1;
        bArr[i2] = value;
    }

    @Override // unnamed.ArraySerializer
    public final Object toBuilder(Object obj) {
        byte[] array = (byte[]) obj;
        array.getClass();
        GrowableByteBuffer buffer = new GrowableByteBuffer();
        // The builder takes the array reference itself, not a copy. Count starts at the full
        // length, so later elements append after the existing bytes.
        buffer.buffer = array;
        buffer.count = array.length;
        buffer.setIndex(10);
        return buffer;
    }

    @Override // unnamed.ArraySerializer
    public final Object empty() {
        return new byte[0];
    }

    @Override // unnamed.ArraySerializer
    public final void writeContent(CompositeEncoder writeStream, Object obj, int i) {
        byte[] array = (byte[]) obj;
        writeStream.getClass();
        array.getClass();
        int i2 = 0;
        // Only the first i bytes are written, each under its own element index i2 of descriptor.
        while (i2 < i) {
            byte b = array[i2];
            WriteStreamImpl touch = (WriteStreamImpl) writeStream;
            touch.selectField(this.descriptor, i2);
            touch.writeByte(b);
            i2++;
        }
    }
}
