package unnamed;

/**
 * Names of a packed line-break configuration (Compose's LineBreak): strategy in the low byte
 * (1 simple, 2 high quality, 3 balanced), strictness in the second (1 default, 2 loose, 3 normal,
 * 4 strict), word break in the third (1 default, 2 phrase); 0 in a byte is unspecified, and 0 as a
 * whole is an unspecified line break (the style defaults resolve it to 66305 = simple, default,
 * default, and the paragraph layout unpacks the same bytes).
 */
public final class LineBreak {
    /** Simple strategy, default strictness, default word break: the unspecified line break's default. */
    public static final int Simple = 66305;

    private LineBreak() {
    }

    public static String describe(int value) {
        return "LineBreak(strategy=" + describeStrategy(value & 0xff)
                + ", strictness=" + describeStrictness((value >> 8) & 0xff)
                + ", wordBreak=" + describeWordBreak((value >> 16) & 0xff) + ')';
    }

    public static String describeStrategy(int strategy) {
        switch (strategy) {
            case 1:
                return "Strategy.Simple";
            case 2:
                return "Strategy.HighQuality";
            case 3:
                return "Strategy.Balanced";
            case 0:
                return "Strategy.Unspecified";
            default:
                return "Invalid";
        }
    }

    public static String describeStrictness(int strictness) {
        switch (strictness) {
            case 1:
                return "Strictness.None";
            case 2:
                return "Strictness.Loose";
            case 3:
                return "Strictness.Normal";
            case 4:
                return "Strictness.Strict";
            case 0:
                return "Strictness.Unspecified";
            default:
                return "Invalid";
        }
    }

    public static String describeWordBreak(int wordBreak) {
        switch (wordBreak) {
            case 1:
                return "WordBreak.None";
            case 2:
                return "WordBreak.Phrase";
            case 0:
                return "WordBreak.Unspecified";
            default:
                return "Invalid";
        }
    }
}
