/*
 * Looks up the ALIGN_LEFT and ALIGN_RIGHT constants of Layout.Alignment by name at class load and
 * exposes them as start and end. If the platform's enum lacks either constant, that field falls
 * back to ALIGN_NORMAL.
 */
package unnamed;

import android.text.Layout.Alignment;

public abstract class LayoutAlignments {
    public static final Alignment end;
    public static final Alignment start;

    static {
        Alignment[] alignments = Alignment.values();
        Alignment left = Alignment.ALIGN_NORMAL;
        Alignment right = Alignment.ALIGN_NORMAL;
        int alignmentsSize = alignments.length;
        for (int i = 0; i < alignmentsSize; ++i) {
            Alignment candidate = alignments[i];
            if (Checks.equalsNullSafe(candidate.name(), "ALIGN_LEFT")) {
                left = candidate;
            } else if (Checks.equalsNullSafe(candidate.name(), "ALIGN_RIGHT")) {
                right = candidate;
            }
        }
        start = left;
        end = right;
    }
}
