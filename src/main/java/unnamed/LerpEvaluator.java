/*
 * Keyframe evaluator that interpolates linearly between start and end at the given fraction.
 */
package unnamed;

public class LerpEvaluator extends KeyframeEvaluator {
   public final int type;

   public LerpEvaluator(Object[] keyframes, int type) {
      super(keyframes);
      this.type = type;
   }

   @Override
   public final Object evaluate(float fraction, Object start, Object end) {
      // Type 0 works on floats; any other type works on ints and truncates, so 0 to 10 at 0.25
      // gives 2.5, returned as 2.
      switch(this.type) {
         case 0:
            return Float.valueOf((Float)start + ((Float)end - ((Number)start).floatValue()) * fraction);
         default:
            return Integer.valueOf((int)((float)((Integer)start).intValue() + (float)(((Integer)end).intValue() - ((Number)start).intValue()) * fraction));
      }
   }
}
