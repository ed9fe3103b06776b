/*
 * Serializes double values: deserialize reads one double from the decoder, serialize passes the
 * boxed value to the encoder's visitDouble, and both share one static descriptor named
 * "kotlin.Double".
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

/**
 * The serializer of a double value (kotlinx serialization's DoubleSerializer).
 */
public final class DoubleElementSerializer implements ElementSerializer {
    /**
     * The class holds no per-instance state, so this one instance can serve every caller.
     */
    public static final DoubleElementSerializer instance = new DoubleElementSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Double", ProgressBarRangeInfo.variantI, false);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeDouble();
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        // The value must be a Double; any other type fails this cast with a ClassCastException.
        encoder.visitDouble((Double) value);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
