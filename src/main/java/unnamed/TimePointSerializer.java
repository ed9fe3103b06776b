package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/**
 * The built-in serializer of a TimePoint (kotlinx serialization's InstantSerializer, registered in
 * PrimitiveTypeMap): a string in the ISO-8601 form that TimePoint.toString writes.
 */
public final class TimePointSerializer implements KSerializer {
    public static final TimePointSerializer INSTANCE = new TimePointSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.time.Instant", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // An ISO-8601 date and time with a UTC offset ("Z" or "+hh:mm"), read as its instant.
        java.time.Instant instant = java.time.OffsetDateTime.parse(decoder.decodeString()).toInstant();
        return new TimePoint(instant.getEpochSecond(), instant.getNano());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeString(((TimePoint) value).toString());
    }
}
