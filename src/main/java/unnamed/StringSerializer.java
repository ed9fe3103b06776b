package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.KSerializer;

/**
 * kotlinx.serialization serializer for String. Its primitive descriptor is named "kotlin.String"
 * with kind STRING, and encoding and decoding pass the value straight to the encoder or decoder.
 */
public final class StringSerializer implements KSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        descriptor = new PrimitiveSerialDescriptor("kotlin.String", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decoder.decodeString();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return StringSerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // A value that is not a String throws ClassCastException here, and a null throws at
        // getClass, so neither reaches the encoder.
        String value = (String)obj;
        value.getClass();
        encoder.encodeString(value);
    }
}
