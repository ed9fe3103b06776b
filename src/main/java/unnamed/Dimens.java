/*
 * Shared corner shapes, each made by CornerSizes.uniformCorners with one size for every corner: 4,
 * 8, 12, 16 and 28.
 */
package unnamed;

public abstract class Dimens {
  public static final CornerShape largeGap = CornerSizes.uniformCorners(28.0f);
  public static final CornerShape tinyGap = CornerSizes.uniformCorners(4.0f);
  public static final CornerShape mediumGap = CornerSizes.uniformCorners(16.0f);
  public static final CornerShape smallMediumGap = CornerSizes.uniformCorners(12.0f);
  public static final CornerShape smallGap = CornerSizes.uniformCorners(8.0f);
}
