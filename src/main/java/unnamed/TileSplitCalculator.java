/*
 * Splits a 24-unit range into parts from a filled count, a balanced flag and a part limit. It
 * returns a triple: part count, step size and start offset. filled must be in 0..23, and maxParts
 * below 2 throws unless asserts are disabled. Unbalanced mode only lowers the part count until its
 * intervals divide 24. Balanced mode caps filled at 12 and derives a whole step, then walks down
 * from 24 to find where the parts start.
 */
package unnamed;

public final class TileSplitCalculator {
    public int filled;
    public boolean balanced;
    /**
     * Starts at 2, the smallest value computeSplit accepts without the assertion check.
     */
    public int maxParts = 2;

    public final IntTriple computeSplit() {
        int filled = this.filled;
        if (filled >= 0 && filled < 24) {
            int parts = this.maxParts;
            if (parts < 2) {
                // With asserts disabled, a limit below 2 gives 2 parts, a size of 24 - filled and
                // an offset of 24.
                if (!AnalyticsAsserts.assertsEnabled) {
                    IntTriple result = new IntTriple();
                    result.first = 2;
                    result.third = 24;
                    result.second = 24 - filled;
                    return result;
                }
                ThrowHelpers.throwIllegalState("Check failed.");
                return null;
            }

            if (!balanced) {
                // lower the part count until the interval count divides 24 evenly
                int intervals;
                // Example: maxParts 6 gives 5 intervals, which do not divide 24, so parts drops to
                // 5; 4 intervals divide it, giving (5, 6, 0). The loop stops by 2 parts at the
                // latest, since 1 interval divides 24.
                while (true) {
                    intervals = parts - 1;
                    if (24 % intervals == 0) {
                        break;
                    }
                    parts = intervals;
                }
                IntTriple result = new IntTriple();
                result.first = parts;
                result.second = 24 / intervals;
                result.third = 0;
                return result;
            }

            // Capping filled at 12 keeps size at 12 or more.
            if (filled > 12) {
                filled = 12;
            }
            int size = 24 - filled;
            int intervals = parts - 1;
            if (size > 0) {
                float step = (float) size / intervals;
                int stepSize;
                // Each pass lowers parts by one and divides by the new interval count; it throws
                // if fewer than one interval would remain.
                while (true) {
                    stepSize = (int) step;
                    if (stepSize >= 1) {
                        break;
                    }
                    int previous = parts - 1;
                    parts -= 2;
                    if (parts <= 0) {
                        ThrowHelpers.throwIllegalState("Check failed.");
                        return null;
                    }
                    step = (24.0F - filled) / parts;
                    parts = previous;
                }

                int maxSteps = parts - 2;
                int offset = 24;
                int resultParts = parts;
                boolean found = false;
                // With 2 parts or fewer the search is skipped and the result is (parts, 24 -
                // filled, 24).
                while (!found && parts > 2) {
                    if (maxSteps <= 0) {
                        ThrowHelpers.throwIllegalState("Check failed.");
                        return null;
                    }
                    int position = 24;
                    int steps = 0;
                    // Steps down from 24 by stepSize, at most parts - 2 times, and backs up one
                    // step if it reaches filled or below. If the gap above filled is still wider
                    // than a step, the step grows by one and the search repeats. Example: filled
                    // 10, maxParts 4 gives step 4 and a position of 16 with a gap of 6. With step
                    // 5 the position is 14 with a gap of 4, so the result is (4, 5, 14).
                    while (position > filled && steps < maxSteps) {
                        position -= stepSize;
                        steps++;
                    }
                    if (position <= filled) {
                        position += stepSize;
                        steps--;
                    }
                    if (position - filled > stepSize) {
                        stepSize++;
                        continue;
                    }
                    resultParts = steps + 2;
                    size = stepSize;
                    found = true;
                    offset = position;
                }

                IntTriple result = new IntTriple();
                result.first = resultParts;
                result.second = size;
                result.third = offset;
                return result;
            }
            ThrowHelpers.throwIllegalState("Check failed.");
            return null;
        }
        ThrowHelpers.throwIllegalState("Check failed.");
        return null;
    }
}
