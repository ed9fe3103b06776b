/*
 * Kotlin serialization support for byte values: one shared instance reports a primitive BYTE
 * descriptor named "kotlin.Byte", reads a byte straight from the decoder, and writes any Number by
 * narrowing it to a byte.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class ByteSerializer implements KSerializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveSerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decoder.decodeByte();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Narrowing keeps only the low eight bits, so 300 is written as 44; a value that is not a
        // Number fails the cast with ClassCastException.
        encoder.encodeByte(((java.lang.Number)value).byteValue());
    }

    static {
        descriptor = new PrimitiveSerialDescriptor("kotlin.Byte", PrimitiveKind.BYTE.INSTANCE);
    }
}
