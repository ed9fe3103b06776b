/*
 * Reads and writes a map as a flat run of elements in which each entry takes two slots: the key at
 * an even index and its value at the next one. readMap hands decoding to the inherited
 * deserializeCollection. The builder hooks below supply a LinkedHashMap that readElement fills one
 * entry at a time and toResult returns as it is. serialize walks entrySet and writes each key,
 * then its value, with one running counter.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

/**
 * Serializer of a map (kotlinx's LinkedHashMapSerializer): its entries as alternating elements,
 * the key at even indices and the value at odd ones; read into a LinkedHashMap, so the order of
 * the input is kept.
 */
public final class MapSerializer extends CollectionSerializerBase {
    public final ElementSerializer keySerializer;
    public final ElementSerializer valueSerializer;
    /**
     * This descriptor is built once, from the element serializers, and is used for encoding.
     * Decoding uses the kotlinx descriptor that getSerialDescriptor builds.
     */
    public final MapDescriptor descriptor;

    public MapSerializer(ElementSerializer keySerializer, ElementSerializer valueSerializer) {
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
        this.descriptor = new MapDescriptor(keySerializer.getDescriptor(), valueSerializer.getDescriptor());
    }

    /** A map whose keys a kotlinx primitive serializer (as StringSerializer) reads and writes. */
    public MapSerializer(KSerializer keySerializer, ElementSerializer valueSerializer) {
        // Wrapping the kotlinx key serializer makes both constructors fill the same fields.
        this(new PrimitiveSerializerElement(keySerializer), valueSerializer);
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public SerialDescriptor getSerialDescriptor() {
        // A new kotlinx descriptor is built on each call, and readElement calls this once per
        // entry.
        return new kotlinx.serialization.internal.LinkedHashMapClassDesc(new ElementDeserializer(this.keySerializer).getDescriptor(),
                new ElementDeserializer(this.valueSerializer).getDescriptor());
    }

    /** Reads a whole map. */
    public final Object readMap(Decoder decoder) {
        return deserializeCollection(decoder);
    }

    @Override
    public Object newBuilder() {
        return new LinkedHashMap();
    }

    /** Two elements per entry. */
    @Override
    public int builderSize(Object builder) {
        // This counts elements rather than entries, so a map of 3 entries gives 6.
        return ((Map) builder).size() * 2;
    }

    @Override
    public Iterator collectionIterator(Object collection) {
        return ((Map) collection).entrySet().iterator();
    }

    @Override
    public int collectionSize(Object collection) {
        // Unlike builderSize, this counts entries.
        return ((Map) collection).size();
    }

    /** Reads the key at index and the value that must follow it at index + 1. */
    @Override
    public void readElement(CompositeDecoder reader, int index, Object builder) {
        SerialDescriptor descriptor = getSerialDescriptor();
        Object key = reader.decodeSerializableElement(descriptor, index, new ElementDeserializer(this.keySerializer), null);
        // After the key, the decoder is asked for the next index, which must be index + 1. For
        // example, a key at 4 needs its value at 5; any other index stops decoding with a
        // SerializationException.
        int valueIndex = reader.decodeElementIndex(descriptor);
        if (valueIndex != index + 1) {
            throw new SerializationException("Value must follow key in a map, index for key: " + index + ", returned index for value: " + valueIndex);
        }
        // For a duplicate key, put replaces the earlier value, and the key keeps its first
        // position in the LinkedHashMap's order.
        Object value = reader.decodeSerializableElement(descriptor, valueIndex, new ElementDeserializer(this.valueSerializer), null);
        ((Map) builder).put(key, value);
    }

    @Override
    public Object toBuilder(Object collection) {
        // The map is copied, so filling the builder leaves the given map unchanged.
        return new LinkedHashMap((Map) collection);
    }

    @Override
    public Object toResult(Object builder) {
        // The builder is already the finished LinkedHashMap.
        return builder;
    }

    @Override
    public void serialize(AnnotationValueVisitor encoder, Object value) {
        WriteStreamImpl composite = (WriteStreamImpl) encoder.visitAnnotation(this.descriptor);
        // The counter counts elements, so entry n writes its key at 2n and its value at 2n + 1.
        int index = 0;
        for (Object item : ((Map) value).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            composite.encodeElement(this.descriptor, index++, this.keySerializer, entry.getKey());
            composite.encodeElement(this.descriptor, index++, this.valueSerializer, entry.getValue());
        }
        // The structure is closed after all entries; an empty map writes no elements between
        // opening and closing.
        composite.endStructure(this.descriptor);
    }
}
