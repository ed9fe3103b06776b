package unnamed;

import kotlinx.serialization.encoding.Decoder;

public final class UIntSerializer implements ElementSerializer {
   public static final UIntSerializer INSTANCE = new UIntSerializer();
   /**
    * Encoded inline under the name "kotlin.UInt", carrying the raw int bits.
    */
   public static final InlineDescriptor DESCRIPTOR = InlineDescriptors.create(IntValueSerializer.INSTANCE, "kotlin.UInt");

   @Override
   public final TypeDescriptor getDescriptor() {
      return UIntSerializer.DESCRIPTOR;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      // Values above the signed range are written as negative ints; for example, 4294967295 is
      // written as -1.
      int intValue = ((UnsignedInt)value).value;
      encoder.visitArray(UIntSerializer.DESCRIPTOR).visitInt(intValue);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      int intValue = decoder.beginStructure(UIntSerializer.DESCRIPTOR).decodeInt();
      return new UnsignedInt(intValue);
   }
}
