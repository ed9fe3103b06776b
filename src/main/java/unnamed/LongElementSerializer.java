/*
 * Reads and writes one long value for the serialization framework: deserialize takes it from the
 * decoder, serialize passes it to the encoder's visitLong, and both share one descriptor named
 * kotlin.Long.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

/**
 * The serializer of a long value (kotlinx serialization's LongSerializer).
 */
public final class LongElementSerializer implements ElementSerializer {
    public static final LongElementSerializer INSTANCE = new LongElementSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Long", ProgressBarRangeInfo.variantG, false);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeLong();
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        // The value must be a Long: null or any other type fails here.
        encoder.visitLong((Long) value);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
