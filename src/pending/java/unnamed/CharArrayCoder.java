package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Serializes char[] values element by element, using a growable builder when decoding.
 */
public final class CharArrayCoder extends ArraySerializer {
    public static final CharArrayCoder INSTANCE = new CharArrayCoder(CharSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object array) {
        char[] chars = (char[])array;
        return chars.length;
    }

    @Override
    public final void writeElement(CompositeDecoder reader, int index, Object builder) {
        CharArrayBuilder charBuilder = (CharArrayBuilder)builder;
        char c = reader.readChar(this.descriptor, index);
        ArrayBuilder.grow(charBuilder);
        int position = charBuilder.position;
        charBuilder.buffer[position] = c;
        charBuilder.position = position + 1;
    }

    @Override
    public final Object toBuilder(Object array) {
        char[] chars = (char[])array;
        CharArrayBuilder charBuilder = new CharArrayBuilder();
        // The builder takes the given array itself, not a copy, and starts with position at its
        // end so new elements are appended.
        charBuilder.buffer = chars;
        charBuilder.position = chars.length;
        // Guarantees room for at least 10 elements, so even an empty array gets a usable buffer.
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
        for(int index = 0; index < size; ++index) {
            char c = chars[index];
            StreamEncoder encoder = (StreamEncoder)stream;
            encoder.beginElement(this.descriptor, index);
            encoder.writeChar(c);
        }
    }

    public CharArrayCoder(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }
}
