/*
 * Converts a packed long color from one color space to another by way of XYZ, optionally scaling
 * the XYZ values by a ratio of two white points. The three-argument constructor resolves each
 * space through toRgbIfCustom and, for intent 3, builds channelScale with computeChannelScale.
 * convert unpacks the channels, runs them through conversionSpace to XYZ, applies the scale when
 * present, and hands the result with alpha to targetSpace.convertTo. connect uses intent 0, so its
 * transforms never carry a scale, and it returns an identity mapper when both ends are the same
 * object.
 */
package unnamed;

public class ColorTransform2 {
   public final ColorSpaceKey sourceSpace;
   public final ColorSpaceKey conversionSpace;
   public final ColorSpaceKey targetSpace;
   /**
    * Per-axis X, Y, Z multipliers, or null when no white-point scaling applies.
    */
   public final float[] channelScale;

   public ColorTransform2(ColorSpaceKey sourceSpace, ColorSpaceKey conversionSpace, ColorSpaceKey targetSpace, float[] channelScale) {
      this.sourceSpace = sourceSpace;
      this.conversionSpace = conversionSpace;
      this.targetSpace = targetSpace;
      this.channelScale = channelScale;
   }

   public ColorTransform2(ColorSpaceKey source, ColorSpaceKey target, int intent) {
      this(target, toRgbIfCustom(source), toRgbIfCustom(target), computeChannelScale(source, target, intent));
   }

   /**
    * Spaces whose packed model id matches the constant are replaced by their RGB conversion; every
    * other space is returned unchanged.
    */
   private static ColorSpaceKey toRgbIfCustom(ColorSpaceKey space) {
      return CommenterJsonMapper.equalsPacked(space.modelId, 12884901888L) ? CustomColorSpace.convertToRgb(space) : space;
   }

   // масштаб нужен только при intent == 3, если ровно одно из пространств пользовательское
   private static float[] computeChannelScale(ColorSpaceKey source, ColorSpaceKey target, int intent) {
      float[] scale = null;
      if (intent == 3) {
         boolean srcIsCustom = CommenterJsonMapper.equalsPacked(source.modelId, 12884901888L);
         boolean dstIsCustom = CommenterJsonMapper.equalsPacked(target.modelId, 12884901888L);
         if (srcIsCustom && dstIsCustom) return null;
         if (!srcIsCustom && !dstIsCustom) return null;

         // Exactly one side is custom here, so the cast picks that side and assumes such spaces
         // are CustomColorSpace instances, or it throws ClassCastException.
         CustomColorSpace customSpace = (CustomColorSpace) (!srcIsCustom ? target : source);

         float[] srcUwp = AnimatorController.referenceWhite;
         float[] dstUwp = AnimatorController.referenceWhite;

         WhitePoint customWhite = customSpace.whitePoint;
         if (srcIsCustom) srcUwp = customWhite.toXyz();
         if (dstIsCustom) dstUwp = customWhite.toXyz();

         // A custom source gives its white over the reference white per axis, and a custom target
         // gives the inverse; with whites (0.96, 1, 0.82) over (0.95, 1, 1.09), the scale is about
         // (1.01, 1, 0.75).
         scale = new float[] { srcUwp[0] / dstUwp[0], srcUwp[1] / dstUwp[1], srcUwp[2] / dstUwp[2] };
      }
      return scale;
   }

   public long convert(long color) {
      float c1 = LongFormatter.red(color);
      float c2 = LongFormatter.green(color);
      float c3 = LongFormatter.blue(color);
      float a = LongFormatter.getAlpha(color);

      ColorSpaceKey srcRgb = this.conversionSpace;

      // RGB → XYZ
      long xyArray = srcRgb.toXyPacked(c1, c2, c3);
      // The high 32 bits carry the float bits of x and the low 32 bits those of y.
      float x = Float.intBitsToFloat((int) (xyArray >> 32));
      float y = Float.intBitsToFloat((int) (xyArray & 0xffffffffL));
      float z = srcRgb.toZ(c1, c2, c3);

      // масштабирование по белым точкам, если оно задано
      float[] uwpDst = this.channelScale;
      // A null scale means the XYZ values pass through unchanged.
      if (uwpDst != null) {
         x *= uwpDst[0];
         y *= uwpDst[1];
         z *= uwpDst[2];
      }

      // XYZ → RGB (целевое RGB-пространство)
      long outColor = this.targetSpace.convertTo(x, y, z, a, sourceSpace);

      return outColor;
   }

   /**
    * The transform from source to target with the default intent 0, as the cached transitions of
    * TransitionMaps are built; a space connected to itself gets the identity transform, which like
    * the cached identity passes 1.
    */
   public static ColorTransform2 connect(ColorSpaceKey source, ColorSpaceKey target) {
      // This is reference equality, so two equal but distinct space objects still get a full
      // transform.
      if (source == target) {
         return new IdentityLongMapper(source, source, 1);
      }
      return new ColorTransform2(source, target, 0);
   }
}
