/*
 * Reads and writes a boolean for kotlinx serialization: deserialize asks the decoder for a
 * boolean, serialize passes the value to the encoder's visitBoolean, and both work against one
 * static primitive descriptor shared through INSTANCE.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

/**
 * The serializer of a boolean value (kotlinx serialization's BooleanSerializer).
 */
public final class BooleanValueSerializer implements ElementSerializer {
    public static final BooleanValueSerializer INSTANCE = new BooleanValueSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Boolean", ProgressBarRangeInfo.variantB, false);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeBoolean();
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        // The value must be a Boolean; a value of any other type fails this cast with a
        // ClassCastException.
        encoder.visitBoolean((Boolean) value);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
