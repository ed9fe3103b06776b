package unnamed;

import kotlinx.serialization.encoding.Decoder;

/**
 * The serializer of an unsigned long (kotlinx serialization's ULongSerializer): written inline as the long of the same bits. The tree carries the value as that long.
 */
public final class ULongCodec implements ElementSerializer {
    public static final ULongCodec INSTANCE = new ULongCodec();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.ULong", ProgressBarRangeInfo.variantG, true);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeInline(kotlinx.serialization.internal.ULongSerializer.INSTANCE.getDescriptor()).decodeLong();
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        encoder.visitArray(descriptor).visitLong(((Number) value).longValue());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
