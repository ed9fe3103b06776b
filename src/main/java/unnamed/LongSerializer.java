/*
 * Serializes Long values with kotlinx serialization: it encodes any Number by its long value and
 * decodes through the decoder's long reader.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

public final class LongSerializer implements KSerializer {

    public static final LongSerializer INSTANCE = new LongSerializer();
    /**
     * Uses the serial name kotlin.Long and the LONG primitive kind, so formats treat it as a
     * primitive long.
     */
    public static final PrimitiveSerialDescriptor DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeLong();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value that is not a Number fails with a ClassCastException; a double is cut by
        // longValue, e.g. 3.9 becomes 3.
        encoder.encodeLong(((Number) obj).longValue());
    }
}
