package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

/**
 * Stateless; share INSTANCE. Values are written and read as plain ints.
 */
public final class IntSerializer implements ElementSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveTypeDescriptor DESCRIPTOR = new PrimitiveTypeDescriptor("kotlin.Int", ValueKind.INT);

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and truncated by intValue.
        encoder.visitInt(((Number) value).intValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeInt();
    }
}
