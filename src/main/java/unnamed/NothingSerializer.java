/*
 * A kotlinx serializer for kotlin.Nothing, which has no instances. deserialize and serialize both
 * throw SerializationException, and the descriptor is the shared Nothing descriptor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

public final class NothingSerializer implements KSerializer {
    public static final NothingSerializer INSTANCE = new NothingSerializer();
    public static final kotlinx.serialization.internal.NothingSerialDescriptor DESCRIPTOR = kotlinx.serialization.internal.NothingSerialDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        // No input can produce a value, so decoding fails before reading anything from the
        // decoder.
        throw new SerializationException("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ((Void) value).getClass();
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }
}
