package unnamed;

/**
 * The engine's six screen density levels (ldpi to xxxhdpi): each level's scale factor, which is
 * also the upper bound of the level (QualityLevelProvider), and its name.
 */
public final class DpiLevels {
    public static final float[] dpiFactors = {0.75F, 1.0F, 1.5F, 2.0F, 3.0F, 4.0F};
    public static final float[] scaleFactors = dpiFactors;
    public static final float[] levelThresholds = dpiFactors;
    public static final float[] dpiScales = dpiFactors;
    public static final String[] dpiNames = {"ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi"};
    public static final String[] uiDpiIds = dpiNames;
}
