/*
 * Pairs a scale factor with a Labeled value, both fixed at construction.
 */
package unnamed;

public final class ScaledProjection {
   public final float scale;
   public final Labeled labeled;

   public ScaledProjection(float scale, Labeled labeled) {
      this.scale = scale;
      this.labeled = labeled;
   }
}
