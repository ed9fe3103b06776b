/*
 * Computes the direction a smooth scroll must take to reach a target position. It compares the
 * target with the adapter position of the first attached child, inverts the test when reverseFlow
 * is set, and returns a unit vector on the horizontal axis for orientation 0, otherwise on the
 * vertical axis.
 */
package unnamed;

import android.graphics.PointF;

public final class PositionScroller extends BaseGridSmoothScroller
{
    public final LayoutManagerHost layoutManager;
    
    public PositionScroller(final LayoutManagerHost layoutManager) {
        super(layoutManager);
        this.layoutManager = layoutManager;
    }
    
    @Override
    public final PointF computeScrollVectorForPosition(final int n) {
        if (this.getChildCount() == 0) {
            return null;
        }
        final LayoutManagerHost layoutManager = this.layoutManager;
        final int position = layoutManager.getPosition(layoutManager.getChildAt(0));
        int n2;
        // For example, with the first child at 10 and a target of 4 in normal flow, 4 < 10 gives
        // -1, so orientation 0 yields (-1, 0).
        if (layoutManager.reverseFlow ? (n > position) : (n < position)) {
            n2 = -1;
        }
        else {
            n2 = 1;
        }
        if (layoutManager.orientation == 0) {
            return new PointF((float)n2, 0.0f);
        }
        return new PointF(0.0f, (float)n2);
    }
}
