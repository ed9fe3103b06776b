/*
 * Defines the per-axis measuring and offsetting operations a RecyclerView layout manager needs, so
 * that layout code can be written once for either orientation. A subclass supplies the decorated
 * sizes, edges, padding and child offsetting for its axis, and createHelper chooses the subclass
 * for an orientation value.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class ScrollHelper {

    public final androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;

    public ScrollHelper(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getStartPadding();

    public abstract int getEndPadding();

    public abstract int getTotalSpaceChange();

    public abstract int getTotalSpace();

    public abstract int getModeInOther();

    public abstract int getTransformedStartView(View view);

    public abstract int getTransformedEndView(View view);

    public abstract void offsetChildren(int amount);

    /**
     * Starts at Integer.MIN_VALUE.
     */
    public int lastStart = Integer.MIN_VALUE;

    /**
     * A single Rect allocated with each helper.
     */
    public final Rect viewBounds = new Rect();

    /**
     * Orientations 0 and 1 each produce a LayoutAxisHelper for that axis. Any other value is
     * passed to throwIllegalArgument with "invalid orientation", and null is returned only if that
     * call comes back without throwing.
     */
    public static ScrollHelper createHelper(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, int orientation) {
        String message;
        if (orientation != 0) {
            if (orientation == 1) {
                return new LayoutAxisHelper(layoutManager, 1);
            } else {
                message = "invalid orientation";
                ThrowHelpers.throwIllegalArgument(message);
            }
        } else {
            return new LayoutAxisHelper(layoutManager, 0);
        }
        return null;
    }
}
