package unnamed;

import android.view.View;

import androidx.leanback.widget.HorizontalGridView;

/**
 * The view holder of one list row (the leanback ListRowPresenter.ViewHolder copy): the row's
 * horizontal grid of cards, the adapter that feeds it, and the grid's own paddings as laid out
 * (GridRowPresenter.updatePadding sets top and bottom from them as the row is selected and
 * expanded: unselectedPadding is the top, basePadding the bottom).
 */
public final class GridViewHolder extends ColorFractionViewHolder {
    public final HorizontalGridView gridView;
    public MultiTypeAdapter adapter;
    public final int unselectedPadding;
    public final int basePadding;
    public final int paddingLeft;
    public final int paddingRight;

    public GridViewHolder(View rootView, HorizontalGridView gridView) {
        super(rootView);
        this.gridView = gridView;
        this.unselectedPadding = gridView.getPaddingTop();
        this.basePadding = gridView.getPaddingBottom();
        this.paddingLeft = gridView.getPaddingLeft();
        this.paddingRight = gridView.getPaddingRight();
    }
}
