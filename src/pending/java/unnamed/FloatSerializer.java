package unnamed;

import kotlinx.serialization.encoding.Decoder;

/**
 * Serializer for kotlin.Float primitives, kept as a single shared instance.
 */
public final class FloatSerializer implements ElementSerializer {
   public static final FloatSerializer INSTANCE = new FloatSerializer();
   public static final PrimitiveFloatDescriptor descriptor = new PrimitiveFloatDescriptor("kotlin.Float", ProgressBarRangeInfo.variantF);

   @Override
   public final Object deserialize(Decoder decoder) {
      return decoder.readFloat();
   }

   @Override
   public final TypeDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(AnnotationValueVisitor encoder, Object value) {
      // The value must be a Number; a null value or a non-number makes the cast fail.
      encoder.visitFloat(((Number)value).floatValue());
   }
}
