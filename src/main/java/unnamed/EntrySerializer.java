/*
 * Writes and reads a two-element structure for a key and its value. The constructor builds both
 * the tree descriptor used for writing and the kotlinx descriptor used for reading, with element
 * names fixed by kind. serialize opens a structure and writes element 0 and then element 1.
 * deserialize collects both elements through readElements in whatever order the input gives them,
 * then wraps them as an immutable map entry or a pair.
 */
package unnamed;

import java.util.AbstractMap;

import kotlin.Unit;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

/**
 * Serializer of a key and a value as one structure (kotlinx's KeyValueSerializer): kind 0 a map
 * entry (MapEntrySerializer, elements "key" and "value"), kind 1 a pair (PairSerializer, an
 * ObjectPair2 with elements "first" and "second").
 */
public final class EntrySerializer implements ElementSerializer {
    public final ElementSerializer keySerializer;
    public final ElementSerializer valueSerializer;
    /**
     * 0 selects map entries and any other value selects pairs, because the constructor and both
     * methods test only kind == 0.
     */
    public final int kind;
    public final TypeDescriptor descriptor;
    /** The same descriptor in kotlinx form, which the kotlinx decoders take. */
    public final SerialDescriptor serialDescriptor;

    public EntrySerializer(ElementSerializer keySerializer, ElementSerializer valueSerializer, int kind) {
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
        this.kind = kind;
        ElementSerializer[] elements = {keySerializer, valueSerializer};
        if (kind == 0) {
            String[] names = {"key", "value"};
            this.descriptor = treeDescriptor("kotlin.collections.Map.Entry", IntConstantKind.TERTIARY, names, elements);
            // A map entry gets a map-kind kotlinx descriptor rather than a class descriptor
            // (isClass is false).
            this.serialDescriptor = serialDescriptor("kotlin.collections.Map.Entry", false, names, elements);
        } else {
            String[] names = {"first", "second"};
            this.descriptor = treeDescriptor("kotlin.Pair", IntConstantKind.PRIMARY, names, elements);
            this.serialDescriptor = serialDescriptor("kotlin.Pair", true, names, elements);
        }
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void serialize(AnnotationValueVisitor encoder, Object value) {
        Object key;
        Object second;
        if (this.kind == 0) {
            java.util.Map.Entry entry = (java.util.Map.Entry) value;
            key = entry.getKey();
            second = entry.getValue();
        } else {
            ObjectPair2 pair = (ObjectPair2) value;
            key = pair.first;
            second = pair.second;
        }
        // Writing goes through the composite that visitAnnotation returns, in index order, and
        // ends with endStructure to close the structure.
        WriteStreamImpl composite = (WriteStreamImpl) encoder.visitAnnotation(this.descriptor);
        composite.encodeElement(this.descriptor, 0, this.keySerializer, key);
        composite.encodeElement(this.descriptor, 1, this.valueSerializer, second);
        composite.endStructure(this.descriptor);
    }

    /** Both elements must be present, in any order. */
    @Override
    public Object deserialize(Decoder decoder) {
        Object[] values = readElements(decoder, this.serialDescriptor, new ElementSerializer[]{this.keySerializer, this.valueSerializer});
        // values is ordered by element index, so values[0] is the key or first and values[1] the
        // value or second, even when the input listed them the other way round.
        return this.kind == 0 ? new AbstractMap.SimpleImmutableEntry(values[0], values[1]) : new ObjectPair2(values[0], values[1]);
    }

    /**
     * Reads the elements of a structure of descriptor, each with its serializer; fails when one is
     * missing or an unknown index comes.
     */
    public static Object[] readElements(Decoder decoder, SerialDescriptor descriptor, ElementSerializer[] serializers) {
        // A private sentinel marks unread slots, so an element that decoded to null still counts
        // as present.
        Object missing = new Object();
        Object[] values = new Object[serializers.length];
        java.util.Arrays.fill(values, missing);
        CompositeDecoder reader = decoder.beginStructure(descriptor);
        while (true) {
            int index = reader.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
            if (index == -1) {
                break;
            }
            // Any other negative index, such as UNKNOWN_NAME (-3), fails here, as does an index
            // past the serializers; a repeated index overwrites the earlier value.
            if (index < 0 || index >= serializers.length) {
                throw new SerializationException("Invalid index: " + index);
            }
            // The ElementDeserializer adapter lets the kotlinx decoder run the tree's serializer;
            // no previous value is passed.
            values[index] = reader.decodeSerializableElement(descriptor, index, new ElementDeserializer(serializers[index]), null);
        }
        reader.endStructure(descriptor);
        // This check runs only after endStructure. With a key but no value, slot 1 still holds the
        // sentinel, and the error names "value" or "second".
        for (int i = 0; i < values.length; i++) {
            if (values[i] == missing) {
                throw new SerializationException("Element '" + descriptor.getElementName(i) + "' is missing");
            }
        }
        return values;
    }

    /** A tree descriptor of that kind with one element per name, described by its serializer. */
    public static TypeDescriptor treeDescriptor(String serialName, AppContainer kind, String[] names, ElementSerializer[] elements) {
        NamedElementRegistry registry = new NamedElementRegistry(serialName);
        for (int i = 0; i < names.length; i++) {
            // Each element is registered under the name in the same position, with the descriptor
            // of its own serializer.
            NamedElementRegistry.register(registry, names[i], elements[i].getDescriptor());
        }
        return new SerialDescriptorImpl2(serialName, kind, names.length, EmptyList.INSTANCE, registry);
    }

    /** The kotlinx descriptor of such a structure: a class (isClass) or a map-like one. */
    public static SerialDescriptor serialDescriptor(String serialName, boolean isClass, String[] names, ElementSerializer[] elements) {
        // Each kotlinx element takes its descriptor from ElementDeserializer, so primitives and
        // collections keep their own kinds; the final false marks no element as optional.
        kotlin.jvm.functions.Function1 builder = b -> {
            for (int i = 0; i < names.length; i++) {
                ((ClassSerialDescriptorBuilder) b).element(names[i], new ElementDeserializer(elements[i]).getDescriptor(), EmptyList.INSTANCE, false);
            }
            return Unit.INSTANCE;
        };
        return isClass ? SerialDescriptorsKt.buildClassSerialDescriptor(serialName, new SerialDescriptor[0], builder)
                : SerialDescriptorsKt.buildSerialDescriptor(serialName, StructureKind.MAP.INSTANCE, new SerialDescriptor[0], builder);
    }
}
