package unnamed;

/**
 * The features of a landscape that are switched on (LandscapeSettings.features), as bits by
 * feature number; a window's flower profile takes its short timing when feature 1 is on.
 */
public final class LandscapeFeatures {
    public int bits;

    public final boolean isSet(int feature) {
        return (this.bits & (1 << feature)) != 0;
    }
}
