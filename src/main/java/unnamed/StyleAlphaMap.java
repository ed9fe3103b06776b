/*
 * Builds a fixed map from vector converter keys to threshold values once, when the class loads.
 * The integer, rect, size and offset converters map to 1. The float converter maps to 0.01, and
 * the two dp converters map to 0.4.
 */
package unnamed;

import java.util.Map;

public abstract class StyleAlphaMap {
   public static final Map DEFAULT_ALPHAS;

   static {
      // Each pair couples one converter key with its value; the local key variable is reassigned
      // before each pair.
      LazyImpl key = VectorConverters.INT;
      ObjectPair2 opaqueFirst = new ObjectPair2(key, 1.0F);
      key = VectorConverters.INT_SIZE;
      ObjectPair2 opaqueSecond = new ObjectPair2(key, 1.0F);
      key = VectorConverters.INT_OFFSET;
      ObjectPair2 opaqueThird = new ObjectPair2(key, 1.0F);
      // The 0.01 key is the Float converter: its users pair FloatVectorConverter.defaultConverter
      // with the same 0.01 threshold (CommenterJsonMapper, StateHolder5).
      key = FloatVectorConverter.defaultConverter;
      ObjectPair2 faint = new ObjectPair2(key, 0.01F);
      key = VectorConverters.RECT;
      ObjectPair2 opaqueFourth = new ObjectPair2(key, 1.0F);
      key = VectorConverters.SIZE;
      ObjectPair2 opaqueFifth = new ObjectPair2(key, 1.0F);
      key = VectorConverters.OFFSET;
      ObjectPair2 opaqueSixth = new ObjectPair2(key, 1.0F);
      key = VectorConverters.DP;
      ObjectPair2 translucentFirst = new ObjectPair2(key, 0.4F);
      key = VectorConverters.DP_OFFSET;
      // The last pair is built inline, giving nine entries passed in the order they were created.
      DEFAULT_ALPHAS = MapFactory.mapOf(opaqueFirst, opaqueSecond, opaqueThird, faint, opaqueFourth, opaqueFifth, opaqueSixth, translucentFirst, new ObjectPair2(key, 0.4F));
   }
}
