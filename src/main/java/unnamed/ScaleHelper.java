/*
 * Returns a timeline's speed, multiplied by SCALE (0.125 / 18, about 0.00694) only when dimension
 * is 2.
 */
package unnamed;

public abstract class ScaleHelper {
   public static final float SCALE;

   public static final float getScaledValue(Timeline timeline, int dimension) {
      return dimension == 2 ? timeline.getSpeed() * SCALE : timeline.getSpeed();
   }

   static {
      SCALE = 0.125F / 18.0F;
   }
}
