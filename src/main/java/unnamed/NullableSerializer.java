/*
 * Wraps a KSerializer so it also handles null. serialize writes either a null or a not-null mark
 * followed by the inner value, and deserialize reads that mark before deciding whether to decode.
 * The descriptor is the inner one wrapped as nullable.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.KSerializer;

public final class NullableSerializer implements KSerializer {
    public final KSerializer serializer;
    public final kotlinx.serialization.internal.SerialDescriptorForNullable descriptor;

    public NullableSerializer(KSerializer kSerializer) {
        this.serializer = kSerializer;
        // The nullable descriptor is built once, at construction, from the inner serializer's
        // descriptor.
        this.descriptor = new kotlinx.serialization.internal.SerialDescriptorForNullable(kSerializer.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // When the mark reports null, the inner serializer is never called and the result is null.
        return decoder.decodeNotNullMark() ? decoder.decodeSerializableValue(this.serializer) : null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality and hashCode depend only on the wrapped serializer, so two wrappers of
            // equal inner serializers are interchangeable.
            return (obj == null || getClass() != obj.getClass() || !Intrinsics.areEqual(this.serializer, ((NullableSerializer) obj).serializer)) ? false : true;
        }
        return true;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final int hashCode() {
        return this.serializer.hashCode();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        if (obj == null) {
            encoder.encodeNull();
        } else {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue(this.serializer, obj);
        }
    }
}
