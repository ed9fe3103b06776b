/*
 * Smooth scroller for a snap helper. When it reaches its target view, it asks the helper for the
 * remaining snap distance and finishes with a decelerating move. mode selects the variant: 0 caps
 * scroll time at 100 ms, while other values keep the base timing and skip snapping when the helper
 * has no RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapScroller extends androidx.recyclerview.widget.LinearSmoothScroller {

    public final int mode;
    public final SnapHelperBase snapHelper;

    public SnapScroller(SnapHelperBase snapHelperBase, Context context, int i) {
        super(context);

        this.mode = i;
        this.snapHelper = snapHelperBase;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 0:
                // Both modes give 100 ms per inch expressed per pixel; at densityDpi 400 that is
                // 0.25 ms per pixel.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return 100.0f / displayMetrics.densityDpi;
        }
    }


    @Override
    public int calculateTimeForScrolling(int i) {
        switch (mode) {
            case 0:
                // Mode 0 caps the time at 100 ms: a 1000 px scroll at 0.25 ms/px would take 250 ms
                // from the base class but is clipped to 100.
                return Math.min(100, super.calculateTimeForScrolling(i));
            default:
                return super.calculateTimeForScrolling(i);
        }
    }

    @Override
    public final void onTargetFound(View view, androidx.recyclerview.widget.RecyclerView.State recyclerState, androidx.recyclerview.widget.RecyclerView.SmoothScroller.Action action) {

        switch (this.mode) {
            case 0:
                SnapHelperBase pagingSnapHelper = this.snapHelper;
                int[] distance = pagingSnapHelper.calculateDistanceToFinalSnap(pagingSnapHelper.mRecyclerView.getLayoutManager(), view);
                int dx = distance[0];
                int dy = distance[1];
                // Time is derived from the larger axis distance; dx = -120 with dy = 0 covers 120
                // px. A zero time leaves the action untouched, so a view that is already snapped
                // causes no extra move.
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, this.mDecelerateInterpolator);
                    return;
                }
                return;
            default:

                SnapHelperBase snapHelperBase2 = this.snapHelper;
                RecyclerView recyclerView = snapHelperBase2.mRecyclerView;
                if (recyclerView != null) {
                    int[] distance2 = snapHelperBase2.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), view);
                    int dx2 = distance2[0];
                    int dy2 = distance2[1];
                    int time2 = calculateTimeForDeceleration(Math.max(Math.abs(dx2), Math.abs(dy2)));
                    if (time2 > 0) {
                        action.update(dx2, dy2, time2, this.mDecelerateInterpolator);
                        return;
                    }
                    return;
                }
        }


    }
}
