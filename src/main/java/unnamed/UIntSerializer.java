/*
 * kotlinx serializer for UnsignedInt written as the inline "kotlin.UInt" type over the Int
 * serializer: serialize writes the raw 32 bits with encodeInt and deserialize reads them back into
 * a new UnsignedInt.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlinx.serialization.internal.IntSerializer;

public final class UIntSerializer implements KSerializer {
   public static final UIntSerializer INSTANCE = new UIntSerializer();
   public static final SerialDescriptor DESCRIPTOR = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UInt", IntSerializer.INSTANCE);

   @Override
   public final SerialDescriptor getDescriptor() {
      return UIntSerializer.DESCRIPTOR;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The raw int is written unchanged; an unsigned value of 4294967295 travels as -1 and comes
      // back as the same bits.
      int intValue = ((UnsignedInt)value).value;
      encoder.encodeInline(UIntSerializer.DESCRIPTOR).encodeInt(intValue);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      int intValue = decoder.decodeInline(UIntSerializer.DESCRIPTOR).decodeInt();
      return new UnsignedInt(intValue);
   }
}
