package unnamed;

import kotlinx.serialization.encoding.Decoder;

/**
 * The serializer of an unsigned byte (kotlinx serialization's UByteSerializer): written inline as the byte of the same bits. The tree carries the value as that byte.
 */
public final class ByteSerializers implements ElementSerializer {
    public static final ByteSerializers INSTANCE = new ByteSerializers();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.UByte", ProgressBarRangeInfo.variantC, true);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeInline(kotlinx.serialization.internal.UByteSerializer.INSTANCE.getDescriptor()).decodeByte();
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        encoder.visitArray(descriptor).visitByte(((Number) value).byteValue());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
