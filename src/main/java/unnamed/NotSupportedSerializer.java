package unnamed;

import kotlinx.serialization.encoding.Decoder;

/**
 * Serializer that reports the stored element serializer as its only child and no type-parameter
 * serializers. deserialize, serialize and getDescriptor each throw IllegalStateException, so only
 * the structural queries succeed and any attempt to encode, decode or describe a value fails.
 */
public final class NotSupportedSerializer implements GenericSerializer {
    public final ElementSerializer elementSerializer;

    public NotSupportedSerializer(ElementSerializer serializer) {
        this.elementSerializer = serializer;
    }

    @Override
    public final ElementSerializer[] childSerializers() {
        // A new one-element array is built on every call.
        return new ElementSerializer[] { this.elementSerializer };
    }

    @Override
    public final ElementSerializer[] typeParametersSerializers() {
        return AnimatableOps.EMPTY_SERIALIZERS;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }
}
