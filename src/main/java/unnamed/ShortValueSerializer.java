package unnamed;

import kotlinx.serialization.encoding.Decoder;

/**
 * The serializer of an unsigned short (kotlinx serialization's UShortSerializer): written inline as the short of the same bits. The tree carries the value as that short.
 */
public final class ShortValueSerializer implements ElementSerializer {
    public static final ShortValueSerializer INSTANCE = new ShortValueSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.UShort", ProgressBarRangeInfo.variantE, true);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeInline(kotlinx.serialization.internal.UShortSerializer.INSTANCE.getDescriptor()).decodeShort();
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        encoder.visitArray(descriptor).visitShort(((Number) value).shortValue());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
