package unnamed;

/**
 * Aliases the five Dimens gap sizes from tiny to large.
 */
public abstract class Presets {
    public static final SizeToken presetA;
    public static final SizeToken presetB;
    public static final SizeToken presetC;
    public static final SizeToken presetD;
    public static final SizeToken presetE;

    static {
        presetA = Dimens.tinyGap;
        presetB = Dimens.smallGap;
        presetC = Dimens.smallMediumGap;
        presetD = Dimens.mediumGap;
        presetE = Dimens.largeGap;
    }
}
