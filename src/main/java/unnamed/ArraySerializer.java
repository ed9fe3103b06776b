package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.Iterator;

/**
 * Base of the primitive-array serializers (kotlinx serialization's PrimitiveArraySerializer):
 * the array is written element by element through the encoder, without boxing, and read into a
 * growable builder (a Counter: getIndex is its position, setIndex makes room for that many
 * elements, getValue builds the trimmed array).
 *
 * The subclasses name their hooks in several forms (collectionSize, sizeOf, getSize, size; empty,
 * newEmpty, emptyArray, newEmptyArray, emptyCollection, createEmpty; readElement, writeElement,
 * appendTo, readInto, readItem; writeContent, writeArray, writeElements, writeValues, writeItems).
 * Each form hands on to the next one, so whichever form a subclass overrides is the one used.
 */
public abstract class ArraySerializer extends IndexedCollectionSerializer {
    public final ArrayReferenceType descriptor;
    /**
     * The same array descriptor in kotlinx form (its PrimitiveArrayDescriptor), which the kotlinx
     * decoders the elements are read from take.
     */
    public final kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor;

    public ArraySerializer(ElementSerializer primitiveSerializer) {
        super(primitiveSerializer);
        this.descriptor = new ArrayReferenceType(primitiveSerializer.getDescriptor());
        this.serialDescriptor = new kotlinx.serialization.internal.PrimitiveArrayDescriptor(serialDescriptorOf(primitiveSerializer));
    }

    /** The kotlinx descriptor of a primitive element serializer, found by its serial name. */
    static kotlinx.serialization.descriptors.SerialDescriptor serialDescriptorOf(ElementSerializer primitiveSerializer) {
        if (primitiveSerializer instanceof PrimitiveSerializerElement) {
            return ((PrimitiveSerializerElement) primitiveSerializer).serializer.getDescriptor();
        }
        String name = primitiveSerializer.getDescriptor().getName();
        switch (name) {
            case "kotlin.Boolean": return kotlinx.serialization.internal.BooleanSerializer.INSTANCE.getDescriptor();
            case "kotlin.Byte": return kotlinx.serialization.internal.ByteSerializer.INSTANCE.getDescriptor();
            case "kotlin.Char": return kotlinx.serialization.internal.CharSerializer.INSTANCE.getDescriptor();
            case "kotlin.Short": return kotlinx.serialization.internal.ShortSerializer.INSTANCE.getDescriptor();
            case "kotlin.Int": return kotlinx.serialization.internal.IntSerializer.INSTANCE.getDescriptor();
            case "kotlin.Long": return kotlinx.serialization.internal.LongSerializer.INSTANCE.getDescriptor();
            case "kotlin.Float": return kotlinx.serialization.internal.FloatSerializer.INSTANCE.getDescriptor();
            case "kotlin.Double": return kotlinx.serialization.internal.DoubleSerializer.INSTANCE.getDescriptor();
            case "kotlin.UByte": return kotlinx.serialization.internal.UByteSerializer.INSTANCE.getDescriptor();
            case "kotlin.UShort": return kotlinx.serialization.internal.UShortSerializer.INSTANCE.getDescriptor();
            case "kotlin.UInt": return kotlinx.serialization.internal.UIntSerializer.INSTANCE.getDescriptor();
            case "kotlin.ULong": return kotlinx.serialization.internal.ULongSerializer.INSTANCE.getDescriptor();
            default: throw new IllegalArgumentException("Not a primitive serializer: " + name);
        }
    }

    /** Over a kotlinx primitive serializer, through its ElementSerializer view. */
    public ArraySerializer(kotlinx.serialization.KSerializer primitiveSerializer) {
        this(new PrimitiveSerializerElement(primitiveSerializer));
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getSerialDescriptor() {
        return this.serialDescriptor;
    }

    // --- builder side -------------------------------------------------------------------------

    @Override
    public final Object newBuilder() {
        return toBuilder(empty());
    }

    @Override
    public final int builderSize(Object builder) {
        return ((Counter) builder).getIndex();
    }

    @Override
    public final Object toResult(Object builder) {
        return ((Counter) builder).getValue();
    }

    /** Makes room in the builder for size elements. */
    public final void checkCapacity(Object builder, int size) {
        ((Counter) builder).setIndex(size);
    }

    @Override
    public final Iterator collectionIterator(Object collection) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use writeContents instead");
    }

    @Override
    public final void writeElement(int index, Object builder, Object element) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead");
    }

    // --- size of an array ---------------------------------------------------------------------

    @Override
    public int collectionSize(Object array) {
        return sizeOf(array);
    }

    public int sizeOf(Object array) {
        return getSize(array);
    }

    public int getSize(Object array) {
        return size(array);
    }

    public int size(Object array) {
        return java.lang.reflect.Array.getLength(array);
    }

    // --- the empty array ----------------------------------------------------------------------

    public Object empty() {
        return newEmpty();
    }

    public Object newEmpty() {
        return emptyArray();
    }

    public Object emptyArray() {
        return newEmptyArray();
    }

    public Object newEmptyArray() {
        return emptyCollection();
    }

    public Object emptyCollection() {
        return createEmpty();
    }

    /** The empty array is the built result of a builder over no elements. */
    public Object createEmpty() {
        throw new IllegalStateException(getClass().getName() + " names no empty array");
    }

    // --- reading one element into the builder ---------------------------------------------------

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object builder) {
        writeElement(decoder, index, builder);
    }

    public void writeElement(CompositeDecoder decoder, int index, Object builder) {
        appendTo(decoder, index, builder);
    }

    public void appendTo(CompositeDecoder decoder, int index, Object builder) {
        readInto(decoder, index, builder);
    }

    public void readInto(CompositeDecoder decoder, int index, Object builder) {
        readItem(decoder, index, builder);
    }

    /** The collection-like reading: the element through the element serializer. */
    public void readItem(CompositeDecoder decoder, int index, Object builder) {
        super.readElement(decoder, index, builder);
    }

    // --- writing the array's first size elements ------------------------------------------------

    public void writeContent(CompositeEncoder encoder, Object array, int size) {
        writeArray(encoder, array, size);
    }

    public void writeArray(CompositeEncoder encoder, Object array, int size) {
        writeElements(encoder, array, size);
    }

    public void writeElements(CompositeEncoder encoder, Object array, int size) {
        writeValues(encoder, array, size);
    }

    public void writeValues(CompositeEncoder encoder, Object array, int size) {
        writeItems(encoder, array, size);
    }

    /** The collection-like writing: each element, boxed, through the element serializer. */
    public void writeItems(CompositeEncoder encoder, Object array, int size) {
        for (int i = 0; i < size; i++) {
            ((WriteStreamImpl) encoder).encodeElement(this.descriptor, i, this.elementSerializer, java.lang.reflect.Array.get(array, i));
        }
    }

    /** Writes the array as a collection of its size and closes it with the same descriptor. */
    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        int size = collectionSize(value);
        CompositeEncoder composite = encoder.visitAnnotation(this.descriptor);
        writeContent(composite, value, size);
        ((WriteStreamImpl) composite).endStructure(this.descriptor);
    }
}
