package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.KSerializer;

/**
 * Serialises UShort inline, as its raw signed short bits, under the descriptor name
 * "kotlin.UShort".
 */
public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final InlineDescriptor descriptor = Logger2.createDescriptor(ShortSerializer.INSTANCE, "kotlin.UShort");

    @Override
    public final Object deserialize(Decoder decoder) {
        short decodeShort = decoder.decodeInline(descriptor).decodeShort();
        return new UShort(decodeShort);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        short data = ((UShort) obj).data;
        encoder.encodeInline(descriptor).encodeShort(data);
    }
}
