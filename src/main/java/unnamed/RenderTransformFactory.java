/*
 * Describes a tween by size, offset and easing, and create turns those into an OffsetApplier.
 * Equality and hashing cover all three fields.
 */
package unnamed;

public final class RenderTransformFactory implements EmptyMarker2 {
   public final int size;
   public final int offset;
   public final androidx.compose.animation.core.Easing easing;

   // Bit 1 of defaults selects the default size, bit 4 the default easing.
   public RenderTransformFactory(int size, androidx.compose.animation.core.Easing easing, int defaults) {
      // Offset is always 0 here; for example, defaults = 5 sets bits 1 and 4, so the size becomes
      // 300 and the easing becomes EasingCurves.DEFAULT.
      this((defaults & 1) != 0 ? 300 : size, 0, (defaults & 4) != 0 ? EasingCurves.DEFAULT : easing);
   }

   @Override
   public final VectorAnimationSpec create(LazyImpl converter) {
      int offset = this.offset;
      androidx.compose.animation.core.Easing easing = this.easing;
      int size = this.size;
      return new OffsetApplier(size, offset, easing);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof RenderTransformFactory) {
         RenderTransformFactory factory = (RenderTransformFactory)other;
         if (factory.size == this.size && factory.offset == this.offset && Checks.equalsNullSafe(factory.easing, this.easing)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int hash = this.size * 31;
      // Calls easing directly, so a null easing throws here even though equals accepts it.
      return (this.easing.hashCode() + hash) * 31 + this.offset;
   }

   public RenderTransformFactory(int size, int offset, androidx.compose.animation.core.Easing easing) {
      this.size = size;
      this.offset = offset;
      this.easing = easing;
   }

   /** Compose's tween(durationMillis, easing): no delay. */
   public static RenderTransformFactory tween(int durationMillis, androidx.compose.animation.core.Easing easing) {
      return new RenderTransformFactory(durationMillis, 0, easing);
   }
}
