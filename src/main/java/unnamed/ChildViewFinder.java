/*
 * Scans a range of child views and tests each child's start and end against the parent's padded
 * start and end, using one reused BoundsChecker whose flags choose which relations count as a
 * match. The callback supplies the parent edges, the children and their edges. findView walks
 * children from start toward end, while isWithinBounds tests a single view with a fixed flag set.
 */
package unnamed;

import android.view.View;

public final class ChildViewFinder {
    public final BoundsCheckCallback helper;
    /**
     * Shared state: every test overwrites all four edge fields and the flags before matching, so
     * the values left over from one call do not carry into the next.
     */
    public final BoundsChecker checker;

    public ChildViewFinder(BoundsCheckCallback viewHelper) {
        this.helper = viewHelper;
        BoundsChecker boundsChecker = new BoundsChecker();
        boundsChecker.flags = 0;
        this.checker = boundsChecker;
    }

    public final View findView(int start, int end, int acc, int candidate) {
        BoundsCheckCallback helper = this.helper;
        int start2 = helper.getStartAfterPadding();
        int end2 = helper.getEnd();
        // The direction follows the bounds: start 5 and end 0 visit 5, 4, 3, 2, 1. The end index
        // itself is never visited, and equal bounds visit nothing and return null.
        int step = end > start ? 1 : -1;
        View accepted = null;
        for (int i = start; i != end; i += step) {
            View found = helper.getChildAt(i);
            int foundStart = helper.getChildStart(found);
            int foundEnd = helper.getChildEnd(found);
            BoundsChecker checker = this.checker;
            checker.parentStart = start2;
            checker.parentEnd = end2;
            checker.childStart = foundStart;
            checker.childEnd = foundEnd;
            // A nonzero acc flag set returns the first child that matches it at once, before the
            // candidate check runs for that child.
            if (acc != 0) {
                checker.flags = acc;
                if (checker.matches()) {
                    return found;
                }
            }
            // A candidate match only remembers the child, so the last match in scan order wins
            // unless an acc match returns earlier.
            if (candidate != 0) {
                checker.flags = candidate;
                if (checker.matches()) {
                    accepted = found;
                }
            }
        }
        return accepted;
    }

    public final boolean isWithinBounds(View view) {
        BoundsCheckCallback helper = this.helper;
        int start2 = helper.getStartAfterPadding();
        int end2 = helper.getEnd();
        View found = view;
        int foundStart = helper.getChildStart(found);
        int foundEnd = helper.getChildEnd(found);
        BoundsChecker checker = this.checker;
        checker.parentStart = start2;
        checker.parentEnd = end2;
        checker.childStart = foundStart;
        checker.childEnd = foundEnd;
        checker.flags = 24579;
        return checker.matches();
    }
}
