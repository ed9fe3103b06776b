/*
 * Wraps three EdgeEffect calls so that, when the newer platform call throws, an older one or a
 * neutral value is used instead: construction with attributes, reading the stretch distance, and
 * pulling.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat2 {
   public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
      try {
         return new EdgeEffect(context, attrs);
      } catch (Throwable e) {
         return new EdgeEffect(context);
      }
   }

   public static float getDistance(EdgeEffect effect) {
      try {
         return effect.getDistance();
      } catch (Throwable e) {
         // With no distance available, the effect is reported as unstretched.
         return 0.0F;
      }
   }

   public static float pull(EdgeEffect effect, float deltaDistance, float displacement) {
      try {
         return effect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable e) {
         // The older onPull consumes nothing it can report, so 0 is returned as the consumed
         // distance.
         effect.onPull(deltaDistance, displacement);
         return 0.0F;
      }
   }
}
