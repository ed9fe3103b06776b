package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Serializes a long; deserialize returns decodeLong() boxed as an Object.
 */
public final class LongSerializer implements ElementSerializer {

    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveSerialDescriptor DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeLong();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object obj) {
        // Any Number is accepted and narrowed with longValue(), so an Integer or a Double is
        // written as a long.
        encoder.visitLong(((Number) obj).longValue());
    }
}
