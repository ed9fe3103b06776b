/*
 * Time interpolator that maps progress through a list of segment durations.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class SegmentedInterpolator implements TimeInterpolator {
    public int[] segmentDurations;
    public int segmentCount = 0;
    public int totalDuration = 0;

    @Override
    public float getInterpolation(float f) {
        // Finds the segment holding the elapsed time and returns its index over segmentCount plus
        // the remainder over totalDuration; total 100, segments {50, 50} and f 0.75 give 75,
        // segment 1, remainder 25, result 0.75.
        int i = (int) ((this.totalDuration * f) + 0.5f);
        int i2 = this.segmentCount;
        int[] segmentDurations = this.segmentDurations;
        int i3;
        for (i3 = 0; i3 < i2; i3++) {
            int i4 = segmentDurations[i3];
            if (i < i4) {
                break;
            }
            i -= i4;
        }
        return ((float) i3 / i2) + (i3 < i2 ? (float) i / this.totalDuration : 0.0f);
    }
}
