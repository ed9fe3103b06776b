/*
 * kotlinx.serialization serializer mapping values to and from the encoder's short primitive.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;

/**
 * Serializer for primitive shorts; its descriptor's serial name is 'kotlin.Short'.
 */
public final class ShortSerializer implements KSerializer {
    /**
     * INSTANCE and DESCRIPTOR are assigned only in the static block below.
     */
    public static final ShortSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor DESCRIPTOR;
    
    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded short is returned boxed as a Short.
        return decoder.decodeShort();
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return ShortSerializer.DESCRIPTOR;
    }
    
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed by shortValue, so 70000 is written as 4464.
        encoder.encodeShort(((Number) obj).shortValue());
    }

    static {
        INSTANCE = new ShortSerializer();
        DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT.INSTANCE);
    }
}
