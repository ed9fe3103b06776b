/*
 * Serializes UnsignedByte with kotlinx.serialization as an inline kotlin.UByte over the plain byte
 * serializer. Encoding writes the stored byte unchanged, and decoding wraps the decoded byte back.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

public final class UByteSerializer implements KSerializer {
   public static final UByteSerializer INSTANCE = new UByteSerializer();
   public static final SerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      // No range conversion is done: the signed byte read is stored as is, so a stored -1 keeps
      // the same bits.
      byte value = decoder.decodeInline(descriptor).decodeByte();
      return new UnsignedByte(value);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      byte data = ((UnsignedByte)value).value;
      encoder.encodeInline(descriptor).encodeByte(data);
   }

   static {
      descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UByte", ByteSerializer.INSTANCE);
   }
}
