/*
 * Smooth-scrolls a grid owned by a LayoutManagerHost in one way, chosen by the sign of direction,
 * until the scroll is stopped. computeScrollVectorForPosition turns that sign into a unit vector
 * along the host's axis, and updateActionForInterimTarget only keeps issuing interim actions while
 * direction is non-zero. onStop sets direction back to 0, clears the host's pendingMoveScroller
 * and snaps to the target view when it is laid out.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BoundedSmoothScroller extends BaseGridSmoothScroller {

    public final LayoutManagerHost owner;

    public int direction;

    public final boolean isReverse;


    public BoundedSmoothScroller(LayoutManagerHost view, int direction, boolean reverse) {
        super(view);
        this.owner = view;
        this.direction = direction;
        this.isReverse = reverse;
        this.setTargetPosition(-2);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        int direction = this.direction;
        // A zero direction yields no vector, which ends the search for the target.
        if (direction == 0) {
            return null;
        } else {
            LayoutManagerHost view = this.owner;
            int step;
            // Reverse flow flips the sign. Direction 3 with reverseFlow gives step -1, so the
            // vector points back. The same direction without reverseFlow gives 1.
            if (view.reverseFlow ? direction > 0 : direction < 0) {
                step = -1;
            } else {
                step = 1;
            }

            // Orientation 0 moves along x and any other value moves along y, so each vector is
            // (±1, 0) or (0, ±1).
            if (view.orientation == 0) {
                return new PointF(step, 0.0F);
            }
            return new PointF(0.0F, step);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.direction = 0;
        LayoutManagerHost view = this.owner;
        view.pendingMoveScroller = null;
        View target = this.findViewByPosition(this.getTargetPosition());
        if (target != null) {
            view.scrollToView(target, true);
        }
    }

    @Override
    public final void updateActionForInterimTarget(RecyclerView.SmoothScroller.Action action) {
        int direction = this.direction;
        if (direction == 0) {
            return;
        } else {
            super.updateActionForInterimTarget(action);
        }
    }
}
