/*
 * Measures RecyclerView children and the layout manager's content area along one axis: orientation
 * 0 uses horizontal edges, widths, margins and padding, and any other value uses vertical ones.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The AxisHelper of one orientation (OrientationHelper.createHorizontalHelper for 0,
 * createVerticalHelper for 1).
 */
public final class OrientedAxisHelper extends AxisHelper {
    public final int orientation;

    public OrientedAxisHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    @Override
    public int getChildStart(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (this.orientation == 0) {
            // The left margin is subtracted so the start covers the margin: decorated left 20 with
            // margin 8 gives 12.
            return this.layoutManager.getDecoratedLeft(view) - params.leftMargin;
        }
        return this.layoutManager.getDecoratedTop(view) - params.topMargin;
    }

    @Override
    public int getChildSize(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (this.orientation == 0) {
            // Both margins are added so the size matches that start: width 100 with margins 8 and
            // 4 gives 112.
            return this.layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
        }
        return this.layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int getStartPadding() {
        return this.orientation == 0 ? this.layoutManager.getPaddingLeft() : this.layoutManager.getPaddingTop();
    }

    @Override
    public int getTotalSpace() {
        if (this.orientation == 0) {
            // Padding on both sides is left out: width 500 with paddings 16 and 24 leaves 460.
            return this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft() - this.layoutManager.getPaddingRight();
        }
        return this.layoutManager.getHeight() - this.layoutManager.getPaddingTop() - this.layoutManager.getPaddingBottom();
    }
}
