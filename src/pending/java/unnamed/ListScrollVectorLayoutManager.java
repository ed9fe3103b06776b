/*
 * Tells a smooth scroller which way to move toward a target adapter position by comparing it with
 * the first child's position.
 */
package unnamed;

import android.graphics.PointF;

public final class ListScrollVectorLayoutManager extends SmoothScrollToTarget {
    public final GridLayouter layout;

    public ListScrollVectorLayoutManager(GridLayouter layoutManager) {
        super(layoutManager);
        this.layout = layoutManager;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        if (this.getChildCount() == 0) {
            return null;
        } else {
            GridLayouter layout = this.layout;
            int currentPosition = layout.getPosition(layout.getChildAt(0));
            // The direction is -1 when the target is below the current position and +1 otherwise;
            // flag bit 0x40000 flips the comparison. Orientation 0 gives an x vector, anything
            // else a y vector, and there is no vector when there are no children.
            int direction = (layout.flags & 0x40000) != 0 ? (targetPosition > currentPosition ? -1 : 1) : (targetPosition < currentPosition ? -1 : 1);
            return layout.orientation == 0 ? new PointF(direction, 0.0F) : new PointF(0.0F, direction);
        }
    }
}
