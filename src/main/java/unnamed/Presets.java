/*
 * Five CornerShape constants that alias the Dimens gaps from tiny to large, in order from A to E,
 * assigned once when the class initializes.
 */
package unnamed;

public abstract class Presets {
    public static final CornerShape presetA;
    public static final CornerShape presetB;
    public static final CornerShape presetC;
    public static final CornerShape presetD;
    public static final CornerShape presetE;

    static {
        presetA = Dimens.tinyGap;
        presetB = Dimens.smallGap;
        presetC = Dimens.smallMediumGap;
        presetD = Dimens.mediumGap;
        presetE = Dimens.largeGap;
    }
}
