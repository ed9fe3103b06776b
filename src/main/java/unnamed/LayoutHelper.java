/*
 * Adapts a RecyclerView layout manager to one axis. Orientation 0 reads the horizontal edges and
 * any other value reads the vertical ones, so callers can measure children and the usable area
 * without handling direction themselves.
 */
package unnamed;

import android.view.View;

public final class LayoutHelper implements BoundsCheckCallback {
    public final androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
    public final int orientation;

    public LayoutHelper(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, int orientation) {
        this.orientation = orientation;
        this.layoutManager = layoutManager;
    }

    @Override
    public final View getChildAt(int i) {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getChildAt(i);
            default:
                return this.layoutManager.getChildAt(i);
        }
    }

    @Override
    public final int getChildEnd(View view) {
        switch (this.orientation) {
            case 0:
                // The child end includes its trailing margin: a decorated right of 200 plus a
                // right margin of 8 gives 208.
                return this.layoutManager.getDecoratedRight(view) + ((RecyclerLayoutParams) view.getLayoutParams()).rightMargin;
            default:
                return ((RecyclerLayoutParams) view.getLayoutParams()).bottomMargin + this.layoutManager.getDecoratedBottom(view);
        }
    }

    @Override
    public final int getChildStart(View view) {
        switch (this.orientation) {
            case 0:
                // The child start subtracts the leading margin, so the margin counts as part of
                // the child's extent.
                return this.layoutManager.getDecoratedLeft(view) - ((RecyclerLayoutParams) view.getLayoutParams()).leftMargin;
            default:
                return this.layoutManager.getDecoratedTop(view) - ((RecyclerLayoutParams) view.getLayoutParams()).topMargin;
        }
    }

    @Override
    public final int getEnd() {
        switch (this.orientation) {
            case 0:
                // End of the usable area: a width of 1080 with right padding of 16 gives 1064.
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.orientation) {
            case 0:
                // The start of the usable area is just the leading padding.
                return this.layoutManager.getPaddingLeft();
            default:
                return this.layoutManager.getPaddingTop();
        }
    }
}
