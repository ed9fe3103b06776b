/*
 * Serializes a single int: deserialize reads it with decodeInt and returns it boxed, serialize
 * casts the value to Integer and hands it to visitInt, and getDescriptor returns the one shared
 * descriptor.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

/**
 * The serializer of an int value (kotlinx serialization's IntSerializer).
 */
public final class IntElementSerializer implements ElementSerializer {
    public static final IntElementSerializer INSTANCE = new IntElementSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Int", ProgressBarRangeInfo.variantF, false);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        // A value that is not an Integer fails this cast with ClassCastException.
        encoder.visitInt((Integer) value);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
