package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/**
 * The built-in serializer of a Uuid (kotlinx serialization's UuidSerializer, registered in
 * PrimitiveTypeMap): a string in the canonical 8-4-4-4-12 hex form that Uuid.toString writes.
 */
public final class UuidSerializer implements KSerializer {
    public static final UuidSerializer INSTANCE = new UuidSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.uuid.Uuid", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The hex form read back into the two halves of the 128-bit value.
        java.util.UUID uuid = java.util.UUID.fromString(decoder.decodeString());
        return new Uuid(uuid.getMostSignificantBits(), uuid.getLeastSignificantBits());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeString(((Uuid) value).toString());
    }
}
