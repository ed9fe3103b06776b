/*
 * Serializes and deserializes char arrays. On decode, toBuilder wraps an existing array in a
 * GrowableCharBuffer and writeElement appends each decoded char at the buffer's count. On encode,
 * writeArray sends the first size chars through the stream encoder one element at a time.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class CharArrayCoder extends ArraySerializer {
    public static final CharArrayCoder INSTANCE = new CharArrayCoder(CharSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object array) {
        char[] chars = (char[])array;
        return chars.length;
    }

    @Override
    public final void writeElement(CompositeDecoder reader, int index, Object builder) {
        GrowableCharBuffer charBuilder = (GrowableCharBuffer)builder;
        char c = reader.decodeCharElement(this.serialDescriptor, index);
        Counter.advance(charBuilder);
        // The char is stored at the current count and count then grows by one, so count always
        // equals the number of chars held.
        int position = charBuilder.count;
        charBuilder.buffer[position] = c;
        charBuilder.count = position + 1;
    }

    @Override
    public final Object toBuilder(Object array) {
        char[] chars = (char[])array;
        GrowableCharBuffer charBuilder = new GrowableCharBuffer();
        charBuilder.buffer = chars;
        // Count starts at the full array length, so decoded chars are appended after the existing
        // contents rather than overwriting them.
        charBuilder.count = chars.length;
        charBuilder.ensureCapacity(10);
        return charBuilder;
    }

    @Override
    public final Object newEmpty() {
        return new char[0];
    }

    @Override
    public final void writeArray(CompositeEncoder stream, Object array, int size) {
        char[] chars = (char[])array;
        // Only the first size chars are written, and size may be smaller than the array length.
        for(int index = 0; index < size; ++index) {
            char c = chars[index];
            StreamEncoder encoder = (StreamEncoder)stream;
            // Each char is preceded by beginElement with its own index, so the encoder knows which
            // element the following writeChar belongs to.
            encoder.beginElement(this.descriptor, index);
            encoder.writeChar(c);
        }
    }

    public CharArrayCoder(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    public CharArrayCoder(kotlinx.serialization.KSerializer elementSerializer) {
        super(elementSerializer);
    }
}
