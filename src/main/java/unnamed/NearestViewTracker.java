/*
 * Hands out item views in layout order, starting from currentPosition and moving by stride. With
 * no scrap list, views come from the Recycler and the position advances by stride on each call.
 * With a scrap list, the view at currentPosition is taken from it, and currentPosition then jumps
 * to the nearest remaining scrap view ahead, or to -1 when none remains.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class NearestViewTracker {

    public boolean hasLayout;
    public int viewWidth;
    public int viewHeight;
    public int currentPosition;
    public int stride;
    public int offsetX;
    public int offsetY;
    public int paddingEnd;
    public int paddingStart;
    public int spanCount;
    public List scrapViews;
    public boolean isReady;

    /**
     * Picks the non-removed scrap view, other than the given one, whose distance (position -
     * currentPosition) * stride is smallest and not negative. For example, with currentPosition 5,
     * stride -1 and scrap positions 3, 4 and 7, the distances are 2, 1 and -2, so 4 is chosen. A
     * distance of 0 cannot be beaten, so the scan stops early.
     */
    public final void updateNearestPosition(View view) {
        int nearestLayoutPosition;
        View view2 = null;
        int i = Integer.MAX_VALUE;
        int size = scrapViews.size();
        for (int i2 = 0; i2 < size; i2++) {
            View view3 = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) scrapViews.get(i2)).itemView;
            androidx.recyclerview.widget.RecyclerView.LayoutParams layoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view3.getLayoutParams();
            if (view3 != view && !layoutParams.isItemRemoved() && (nearestLayoutPosition = (layoutParams.getViewLayoutPosition() - currentPosition) * stride) >= 0 && nearestLayoutPosition < i) {
                view2 = view3;
                i = nearestLayoutPosition;
                if (nearestLayoutPosition == 0) {
                    break;
                }
            }
        }
        if (view2 == null) {
            // A value of -1 tells later calls that no scrap view is left in this direction.
            currentPosition = -1;
        } else {
            currentPosition = ((androidx.recyclerview.widget.RecyclerView.LayoutParams) view2.getLayoutParams()).getViewLayoutPosition();
        }
    }

    public final View findViewForPosition(androidx.recyclerview.widget.RecyclerView.Recycler recycler) {
        if (scrapViews != null) {
            int size = scrapViews.size();
            for (int i = 0; i < size; i++) {
                View view = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) scrapViews.get(i)).itemView;
                androidx.recyclerview.widget.RecyclerView.LayoutParams layoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
                if (!layoutParams.isItemRemoved() && currentPosition == layoutParams.getViewLayoutPosition()) {
                    updateNearestPosition(view);
                    return view;
                }
            }
            return null;
        }
        // The Recycler supplies the view, so the position is stepped by hand here, while the scrap
        // path re-aims it through updateNearestPosition.
        View view = recycler.getViewForPosition(currentPosition);
        currentPosition += stride;
        return view;
    }
}
