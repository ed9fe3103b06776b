package unnamed;

import android.view.View;

/**
 * The layout listener GridFragment puts on every header row (leanback HeadersSupportFragment's
 * sLayoutChangeListener): the row scales about its start edge (right edge in RTL) and its
 * vertical middle, so the focus zoom grows it away from the edge.
 */
public final class GridSharedState implements View.OnLayoutChangeListener {
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.setPivotX(v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? v.getWidth() : 0);
        v.setPivotY(v.getMeasuredHeight() / 2);
    }
}
