package unnamed;

import kotlinx.serialization.encoding.Decoder;

public final class UByteSerializer implements ElementSerializer {
   public static final UByteSerializer INSTANCE = new UByteSerializer();
   public static final InlineDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      // The value is carried as a signed byte inline under the "kotlin.UByte" name and wrapped as
      // unsigned.
      byte value = decoder.decodeInline(descriptor).decodeByte();
      return new UnsignedByte(value);
   }

   @Override
   public final TypeDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(AnnotationValueVisitor encoder, Object value) {
      byte data = ((UnsignedByte)value).data;
      encoder.encodeInline(descriptor).encodeByte(data);
   }

   static {
      descriptor = Logger2.createInline(ByteSerializer.INSTANCE, "kotlin.UByte");
   }
}
