/*
 * Three-float vector whose kind chooses both its starting values and its text form. Kind 2 starts
 * with NaN in every component and any other kind starts at 0. When printed, kind 1 shows h, s and
 * l through formatFloat, kind 3 shows x, y and z, and every other kind uses Object.toString.
 */
package unnamed;

public final class MixedVector {
   public final int kind;
   public float x;
   public float y;
   public float z;

   public MixedVector(int kind) {
      this.kind = kind;
      switch(kind) {
      case 2:
         this.x = Float.NaN;
         this.y = Float.NaN;
         this.z = Float.NaN;
         return;
      default:
         // Clamping 0 into the range 0 to 1 always yields 0.
         this.x = Math.max(0.0F, Math.min(1.0F, 0.0F));
         this.y = Math.max(0.0F, Math.min(1.0F, 0.0F));
         this.z = Math.max(0.0F, Math.min(1.0F, 0.0F));
         return;
      }
   }

   public MixedVector(float x, float y, float z, int kind) {
      this.kind = kind;
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public final void normalize() {
      float x = this.x;
      float y = this.y;
      float z = this.z;
      // Divides each component by the Euclidean length, so (3, 4, 0) becomes (0.6, 0.8, 0); a zero
      // vector gives 0/0, which is NaN in every component.
      float length = (float)Math.sqrt((double)(x * x + y * y + z * z));
      this.x /= length;
      this.y /= length;
      this.z /= length;
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 1:
         String hue = AnalyticsHolder.formatFloat(this.x, 3);
         String saturation = AnalyticsHolder.formatFloat(this.y, 3);
         String lightness = AnalyticsHolder.formatFloat(this.z, 3);
         return MathUtils.newBuilderFive("h=", hue, ", s=", saturation, ", l=").append(lightness).toString();
      case 3:
         return MathUtils.buildMixedString("x=", this.x, ", y=", this.y, ", z=").append(this.z).toString();
      default:
         return super.toString();
      }
   }
}
