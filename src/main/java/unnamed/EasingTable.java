/*
 * Runs a static initializer that sets defaultMode to 0, maps a mode to a curve type and, for each
 * pair of points in a two-row table, prepares a 101-entry lookup. Arc-shaped curves get an
 * inverted quarter-ellipse arc length; others take the straight-line distance. With the mode array
 * built here, mode 0 maps to type 3, so the arc branch is skipped.
 */
package unnamed;

import java.util.Arrays;

public abstract class EasingTable {
    public static final int defaultMode;

    static {
        defaultMode = 0;
        int[] modes = new int[2];
        float[][] easingTable = {new float[2], new float[2]};
        // Mode mapping: 0 gives 3, 1 gives 1, 2 or 3 give 2, 4 gives 4, 5 gives 5, anything else
        // gives 1.
        int mode = modes[0];
        int curveType;
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2 || mode == 3) {
                    curveType = 2;
                } else if (mode == 4) {
                    curveType = 4;
                } else if (mode == 5) {
                    curveType = 5;
                } else {
                    curveType = 1;
                }
            } else {
                curveType = 1;
            }
        } else {
            curveType = 3;
        }
        float[] tx = easingTable[0];
        float[] ty = easingTable[1];
        int half = tx.length / 2;
        // Rounds the pair count up: a row of length 2 gives 1 segment, length 4 gives 2.
        int len = tx.length % 2 + half;
        MultiModeAdapter[] adapters = new MultiModeAdapter[len];
        for (int segment = 0; segment < len; segment++) {
            int offset = segment * 2;
            float x0 = tx[offset];
            int next = offset + 1;
            float y0 = tx[next];
            float x1 = ty[offset];
            float y1 = ty[next];
            MultiModeAdapter adapter = new MultiModeAdapter(4);
            float dx = x1 - x0;
            float dy = y1 - y0;
            float[] results = new float[101];
            // The arc path needs both extents at least 0.001, so a flat or vertical segment takes
            // the straight-line distance.
            if (curveType != 3 && !(Math.abs(dx) < 0.001F) && !(Math.abs(dy) < 0.001F)) {
                float negDy = y0 - y1;
                float[] arcLengths = ArcLengthTable.values;
                float prevY = negDy;
                int l = 1;
                float totalLength = 0.0F;
                float prevX = 0.0F;
                // Accumulates the arc length of a quarter ellipse in 90 steps
                while (true) {
                    double angleRad = (float) Math.toRadians(l * 90.0 / 90.0);
                    float sinTheta = (float) Math.sin(angleRad);
                    float cosTheta = (float) Math.cos(angleRad);
                    float expr = sinTheta * dx;
                    float segLen = negDy * cosTheta;
                    totalLength += (float) Math.hypot(expr - prevX, segLen - prevY);
                    // ArcLengthTable.values is shared static storage; entries 1 to 90 are
                    // overwritten with the cumulative length from angle 0 to l degrees.
                    arcLengths[l] = totalLength;
                    if (l == 90) {
                        break;
                    }
                    l++;
                    prevX = expr;
                    prevY = segLen;
                }
                int i1 = 1;
                while (true) {
                    // Dividing by the total puts entry 90 at exactly 1.
                    arcLengths[i1] /= totalLength;
                    if (i1 == 90) {
                        break;
                    }
                    i1++;
                }
                for (int step = 0; step < 101; step++) {
                    float targetArg = step / 100.0F;
                    int index = Arrays.binarySearch(arcLengths, 0, 91, targetArg);
                    if (index >= 0) {
                        results[step] = index / 90.0F;
                    } else if (index == -1) {
                        results[step] = 0.0F;
                    } else {
                        // On a miss, -index is the insertion point plus 1, so the target lies
                        // between entries before and before + 1; with those at 0.48 and 0.52,
                        // target 0.5 gives (0.5 + 44) / 90, about 0.494.
                        int insertIndex = -index;
                        int before = insertIndex - 2;
                        float arcBefore = arcLengths[before];
                        results[step] = ((targetArg - arcBefore) / (arcLengths[insertIndex - 1] - arcBefore) + before) / 90.0F;
                    }
                }
            } else {
                Math.hypot(dy, dx);
            }
            adapters[segment] = adapter;
        }
    }
}
