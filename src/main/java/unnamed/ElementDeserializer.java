package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * One of the tree's element serializers as a kotlinx deserialization strategy, so that kotlinx
 * decoders can read an element of a collection with it: decoding goes to the element serializer.
 */
public final class ElementDeserializer implements DeserializationStrategy {
    public final ElementSerializer serializer;

    public ElementDeserializer(ElementSerializer serializer) {
        this.serializer = serializer;
    }

    /**
     * The element's kotlinx descriptor: a primitive's own, a collection's (its kind tells the
     * decoder how to open it), else a class descriptor of the element's serial name.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        ElementSerializer element = this.serializer;
        if (element instanceof PrimitiveSerializerElement) {
            return ((PrimitiveSerializerElement) element).serializer.getDescriptor();
        }
        if (element instanceof CollectionSerializerBase) {
            return ((CollectionSerializerBase) element).getSerialDescriptor();
        }
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.buildClassSerialDescriptor(element.getDescriptor().getName(), new SerialDescriptor[0], builder -> kotlin.Unit.INSTANCE);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return this.serializer.deserialize(decoder);
    }
}
