/*
 * A smooth scroller for a GridLayoutController that scrolls in a pending direction until the
 * target view is focused. While a direction is pending, it supplies a unit scroll vector and lets
 * the base class update interim actions. Once focusTargetView runs, the direction is cleared and
 * the layout scrolls the target view into place.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DirectionalSmoothScroller extends SmoothScrollToTarget {
    public int pendingDirection;
    public final GridLayoutController recyclerLayout;
    public final boolean reverse;

    @Override
    public final PointF computeScrollVectorForPosition(int position) {
        if (this.pendingDirection != 0) {
            int k = this.recyclerLayout.flags;
            boolean b1 = true;
            // The flip comes from bit 0x40000 of the layout's flags, not from the reverse field.
            // With the bit clear, a negative direction gives -1 and a positive one gives 1. With
            // the bit set, the signs swap, so direction 3 gives -1.
            boolean reverse = (k & 0x40000) != 0;
            int dir = this.pendingDirection;
            if (reverse ? dir <= 0 : dir >= 0) {
                b1 = false;
            }
            int x = b1 ? -1 : 1;
            // Orientation 0 scrolls along x, and any other orientation scrolls along y.
            if (this.recyclerLayout.orientation == 0) {
                return new PointF((float)x, 0.0f);
            } else {
                return new PointF(0.0f, (float)x);
            }
        } else {
            return null;
        }
    }

    @Override
    public final void focusTargetView() {
        super.focusTargetView();
        // The direction is cleared after the base call, so from here on
        // computeScrollVectorForPosition returns null and interim updates are skipped.
        this.pendingDirection = 0;
        View targetView = this.findViewByPosition(this.getTargetPosition());
        if (targetView != null) {
            this.recyclerLayout.scrollToView(targetView, true);
        }
    }

    @Override
    public final void updateActionForInterimTarget(RecyclerView.SmoothScroller.Action action) {
        if (this.pendingDirection == 0) return;

        super.updateActionForInterimTarget(action);
    }

    public DirectionalSmoothScroller(GridLayoutController recyclerLayout, int pendingDirection, boolean reverse) {
        super(recyclerLayout);
        this.recyclerLayout = recyclerLayout;
        this.pendingDirection = pendingDirection;
        this.reverse = reverse;
        this.setTargetPosition(-2);
    }

}
