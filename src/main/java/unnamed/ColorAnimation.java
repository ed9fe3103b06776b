/*
 * Keyframe animation whose values are lists of ColorStop gradients keyed by the positions built in
 * createCurvePoints. interpolate blends the start and end lists pairwise into reused objects.
 * getPositions and getColorLists expose the keys and values as parallel lists, so index i of one
 * matches index i of the other.
 */
package unnamed;

import java.util.ArrayList;

public final class ColorAnimation extends KeyframeAnimation {
   public boolean dirty;
   /**
    * Five preallocated stops that interpolate overwrites in place, one per output pair, indexed by
    * outIndex. A sixth pair would make get throw IndexOutOfBoundsException.
    */
   public final ArrayList scratchKeys = new ArrayList<>(5);
   /**
    * The same list instance is returned by every interpolate call and cleared at its start, so a
    * caller holding an earlier result sees it overwritten.
    */
   public final ArrayList outputKeys;

   // Gradient stops for each key position of the curve.
   private static CurvePoint[] createCurvePoints() {
      ArrayList points = new ArrayList<>();
      ArrayList stops1 = new ArrayList<>();
      stops1.add(new ColorStop(2585, 0.0F));
      stops1.add(new ColorStop(6500, 255.0F));
      stops1.add(new ColorStop(6500, 255.0F));
      points.add(new CurvePoint(-15.0F, stops1));
      ArrayList stops2 = new ArrayList<>();
      stops2.add(new ColorStop(2585, 0.0F));
      stops2.add(new ColorStop(6495, 125.0F));
      stops2.add(new ColorStop(19325, 255.0F));
      stops2.add(new ColorStop(19325, 255.0F));
      points.add(new CurvePoint(-8.0F, stops2));
      ArrayList stops3 = new ArrayList<>();
      stops3.add(new ColorStop(332835, 0.0F));
      stops3.add(new ColorStop(664385, 84.0F));
      stops3.add(new ColorStop(1648734, 168.0F));
      stops3.add(new ColorStop(10172215, 255.0F));
      points.add(new CurvePoint(-6.0F, stops3));
      ArrayList stops4 = new ArrayList<>();
      stops4.add(new ColorStop(79716, 0.0F));
      stops4.add(new ColorStop(2115172, 96.0F));
      stops4.add(new ColorStop(2115172, 96.0F));
      stops4.add(new ColorStop(16351839, 255.0F));
      points.add(new CurvePoint(-1.0F, stops4));
      ArrayList stops5 = new ArrayList<>();
      stops5.add(new ColorStop(4746901, 0.0F));
      stops5.add(new ColorStop(16094051, 255.0F));
      stops5.add(new ColorStop(16094051, 255.0F));
      points.add(new CurvePoint(3.0F, stops5));
      ArrayList stops6 = new ArrayList<>();
      stops6.add(new ColorStop(350900, 0.0F));
      stops6.add(new ColorStop(8897475, 255.0F));
      points.add(new CurvePoint(6.0F, stops6));
      ArrayList stops7 = new ArrayList<>();
      stops7.add(new ColorStop(420299, 0.0F));
      stops7.add(new ColorStop(9492735, 255.0F));
      points.add(new CurvePoint(25.0F, stops7));
      CurvePoint[] result = (CurvePoint[]) points.toArray(new CurvePoint[0]);
      result.getClass();
      return result;
   }

   @Override
   public final Object interpolate(float fraction, Object startValue, Object endValue) {
      dirty = true;
      ArrayList start = (ArrayList) startValue;
      ArrayList end = (ArrayList) endValue;
      ArrayList output = outputKeys;
      output.clear();
      int startIndex = 0;
      int outIndex = 0;

      int endIndex;
      // endIndex advances only when a start stop is actually used, so a skipped duplicate does not
      // consume an end stop. The loop stops as soon as either list runs out, so any surplus stops
      // in the longer list are dropped.
      for (endIndex = 0; startIndex < start.size() && endIndex < end.size(); ++startIndex) {
         Object item = start.get(startIndex);
         item.getClass();
         ColorStop from = (ColorStop) item;
         // Example: blending stops4 (four stops, the middle two identical) into stops5 (three
         // stops), start index 2 equals index 1 and is skipped, giving pairs 0↔0, 1↔1 and 3↔2.
         // When the start list is not longer, nothing is skipped.
         if (startIndex > 0 && start.size() > end.size()) {
            item = start.get(startIndex - 1);
            item.getClass();
            ColorStop previous = (ColorStop) item;
            // Skip duplicated stops when the start list is longer
            if (from.color == previous.color && from.alpha == previous.alpha) {
               continue;
            }
         }

         item = end.get(endIndex);
         item.getClass();
         ColorStop to = (ColorStop) item;
         ++endIndex;
         item = scratchKeys.get(outIndex);
         item.getClass();
         ColorStop blended = (ColorStop) item;
         blended.color = InputStreamSource.blendColor(fraction, from.color, to.color);
         float ratio = from.ratio;
         // Ratio and alpha are interpolated linearly, for example from 0.2 to 0.6 at fraction 0.25
         // gives 0.2 + 0.4 × 0.25 = 0.3. The colour is blended separately by
         // InputStreamSource.blendColor.
         blended.setRatio((to.ratio - ratio) * fraction + ratio);
         float alpha = from.alpha;
         blended.setAlpha((to.alpha - alpha) * fraction + alpha);
         output.add(blended);
         ++outIndex;
      }

      return output;
   }

   /**
    * The key positions of the curve in order (the sun elevations of createCurvePoints), boxed as
    * Float; SkyTintController reads them beside getColorLists.
    */
   public final ArrayList getPositions() {
      ArrayList positions = new ArrayList<>(this.keys.length);
      for (float key : this.keys) {
         positions.add(key);
      }
      return positions;
   }

   /**
    * The gradient stop list (ArrayList of ColorStop) at each key position, in the order of
    * getPositions.
    */
   public final ArrayList getColorLists() {
      ArrayList lists = new ArrayList<>(this.values.length);
      for (Object stops : this.values) {
         lists.add(stops);
      }
      return lists;
   }

   public ColorAnimation() {
      super(createCurvePoints());

      // These scratch stops must exist before the first interpolate call, which reads them with
      // get rather than adding them.
      for (int i = 0; i < 5; ++i) {
         scratchKeys.add(new ColorStop(0, 0.0F));
      }

      outputKeys = new ArrayList<>();
   }
}
