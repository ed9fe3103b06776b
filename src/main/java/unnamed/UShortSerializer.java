/*
 * Serializes UnsignedShort as an inline value over a plain short, using a descriptor named
 * kotlin.UShort built on the standard short serializer. Encoding writes the wrapped value and
 * decoding reads a short back and wraps it, so both directions share the one static descriptor.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlinx.serialization.internal.ShortSerializer;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final SerialDescriptor descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UShort", ShortSerializer.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded short is wrapped as it is, with no range check or conversion.
        short decodeShort = decoder.decodeInline(descriptor).decodeShort();
        return new UnsignedShort(decodeShort);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any object that is not an UnsignedShort makes this cast throw ClassCastException.
        short data = ((UnsignedShort) obj).value;
        encoder.encodeInline(descriptor).encodeShort(data);
    }
}
