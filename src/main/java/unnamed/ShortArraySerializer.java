/*
 * kotlinx.serialization serializer for short[], driven by its array base class. Decoding appends
 * each short to a growable ShortListBuffer. Encoding writes each short after its element index.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;

public final class ShortArraySerializer extends ArraySerializer {
    /**
     * One shared instance built on ShortSerializer for the elements.
     */
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortSerializer.INSTANCE);

    @Override
    public final Object emptyCollection() {
        return new short[0];
    }

    @Override
    public final int size(Object obj) {
        short[] sArr = (short[]) obj;
        return sArr.length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] sArr = (short[]) obj;
        ShortListBuffer shortListBuffer = new ShortListBuffer();
        shortListBuffer.data = sArr;
        // The existing array becomes the buffer's storage and its length the starting size, so
        // decoded items append after the existing ones.
        shortListBuffer.size = sArr.length;
        shortListBuffer.ensureCapacity(10);
        return shortListBuffer;
    }

    @Override
    public final void readItem(CompositeDecoder inputReader, int i, Object obj) {
        ShortListBuffer builder = (ShortListBuffer) obj;
        short value = inputReader.decodeShortElement(this.serialDescriptor, i);
        // Capacity is ensured first so that data has room at index size; size is then advanced
        // past the new item.
        Counter.ensureCapacity(builder);
        builder.data[builder.size++] = value;
    }

    @Override
    public final void writeItems(CompositeEncoder encoder, Object obj, int i) {
        short[] content = (short[]) obj;
        // Writes only the first i elements; the encoder must be a StreamEncoder for the cast to
        // succeed.
        for (int i2 = 0; i2 < i; i2++) {
            short value = content[i2];
            StreamEncoder streamEncoder = (StreamEncoder) encoder;
            streamEncoder.encodeElement(this.descriptor, i2);
            streamEncoder.encodeShort(value);
        }
    }

    public ShortArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }
}
