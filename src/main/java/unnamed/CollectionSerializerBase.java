/*
 * Decodes a collection through kotlinx serialization by filling a builder that the subclass
 * creates, one element at a time, and then converting it to the result. deserializeCollection
 * opens a structure with the list-kind descriptor and reads element indices until the decoder
 * signals the end. It hands each index to readElement and closes the structure before calling
 * toResult. Subclasses supply the builder, its size, element reading and the conversions between
 * collection, builder and result.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import java.util.Iterator;

public abstract class CollectionSerializerBase implements ElementSerializer {

    @Override
    public Object deserialize(Decoder decoder) {
        return this.deserializeCollection(decoder);
    }

    public final Object deserializeCollection(Decoder decoder) {
        Object builder = this.newBuilder();
        // Decoded indices are shifted by the builder's size taken before decoding, so elements
        // land after any it already holds; e.g. a builder of size 2 makes decoded index 0 go to
        // slot 2.
        int startIndex = this.builderSize(builder);
        CompositeDecoder reader = decoder.beginStructure(this.getSerialDescriptor());

        while (true) {
            int index = reader.decodeElementIndex(this.getSerialDescriptor());
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (index == -1) {
                reader.endStructure(this.getSerialDescriptor());
                return this.toResult(builder);
            }

            this.readElement(reader, index + startIndex, builder);
        }
    }

    /**
     * The collection's descriptor in kotlinx form, which the kotlinx decoders take: a list of the
     * collection's serial name (a map serializer gives a map).
     */
    public kotlinx.serialization.descriptors.SerialDescriptor getSerialDescriptor() {
        return SerialDescriptors.createDescriptor(this.getDescriptor().getName(), kotlinx.serialization.descriptors.StructureKind.LIST.INSTANCE, new kotlinx.serialization.descriptors.SerialDescriptor[0]);
    }

    public abstract Object newBuilder();

    public abstract int builderSize(Object builder);

    public abstract Iterator collectionIterator(Object collection);

    public abstract int collectionSize(Object collection);

    /**
     * Receives the index after the builder-size offset, not the raw decoded one.
     */
    public abstract void readElement(CompositeDecoder reader, int index, Object builder);

    public abstract Object toBuilder(Object collection);

    public abstract Object toResult(Object builder);
}
