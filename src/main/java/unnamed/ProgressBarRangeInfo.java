/*
 * Provides nine shared constants, all built with the same value 6 for AppContainer. This class
 * adds no state of its own, so on this class's side the constants differ only as separate objects.
 */
package unnamed;

public final class ProgressBarRangeInfo extends AppContainer {

    public static final ProgressBarRangeInfo variantB;
    public static final ProgressBarRangeInfo variantC;
    public static final ProgressBarRangeInfo variantD;
    public static final ProgressBarRangeInfo variantE;
    public static final ProgressBarRangeInfo variantF;
    public static final ProgressBarRangeInfo variantG;
    public static final ProgressBarRangeInfo variantH;
    public static final ProgressBarRangeInfo variantI;
    public static final ProgressBarRangeInfo variantJ;

    static {
        variantB = new ProgressBarRangeInfo(6);
        variantC = new ProgressBarRangeInfo(6);
        variantD = new ProgressBarRangeInfo(6);
        variantE = new ProgressBarRangeInfo(6);
        variantF = new ProgressBarRangeInfo(6);
        variantG = new ProgressBarRangeInfo(6);
        variantH = new ProgressBarRangeInfo(6);
        variantI = new ProgressBarRangeInfo(6);
        variantJ = new ProgressBarRangeInfo(6);
    }

    /**
     * Only forwards the value to AppContainer.
     */
    public ProgressBarRangeInfo(int value) {
        super(value);
    }
}
