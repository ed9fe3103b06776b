/*
 * Maps the device scale factor to one of six DpiLevels thresholds and returns the level index with
 * the factor's ratio to that threshold.
 */
package unnamed;

public final class QualityLevelProvider extends ViewUtils2 {
    @Override
    public final WeightedIndex provideState() {
        boolean debug = AnalyticsAsserts.debugLogged;
        float scale = DeviceQuirks.getScaleFactor();
        float max = 1.0f;
        float factor = scale * 1.0f;
        int qualityLevelIndex;
        // first level whose threshold is above the factor, or the last one
        for (qualityLevelIndex = 0; qualityLevelIndex < 6; qualityLevelIndex++) {
            max = DpiLevels.levelThresholds[qualityLevelIndex];
            if (factor < max || qualityLevelIndex == 5) {
                break;
            }
        }
        // A factor at or above every threshold stops at index 5 with a ratio of 1 or more.
        return new WeightedIndex(qualityLevelIndex, factor / max);
    }
}
