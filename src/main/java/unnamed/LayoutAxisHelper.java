/*
 * Maps axis-neutral layout measurements onto one RecyclerView axis chosen by orientation: 0
 * selects horizontal (width, left/right) and any other value vertical (height, top/bottom). Each
 * override switches on orientation and reads the layout manager handed to the superclass, so one
 * instance always answers for the same axis. Several getters pair a child edge with its margin or
 * a container size with its padding. The two transformed-view getters write into the inherited
 * viewBounds rectangle as scratch output.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutAxisHelper extends ScrollHelper {
    /**
     * 0 selects the horizontal axis; every other value, not only 1, is treated as vertical.
     */
    public final int orientation;

    public LayoutAxisHelper(RecyclerView.LayoutManager layoutManager, int i) {
        // The layout manager is kept by the superclass and read on every call, so results follow
        // its current size and padding.
        super(layoutManager);
        this.orientation = i;
    }

    @Override
    public final int getDecoratedStart(View view) {
        // Returns the decorated right edge plus the right margin when horizontal, or the bottom
        // edge plus the bottom margin otherwise; a right edge of 300 with margin 8 gives 308.
        switch (this.orientation) {
            case 0:
                RecyclerLayoutParams horizontalParams = (RecyclerLayoutParams) view.getLayoutParams();
                return (this.layoutManager.getDecoratedRight(view) + horizontalParams.rightMargin);
            default:
                RecyclerLayoutParams verticalParams = (RecyclerLayoutParams) view.getLayoutParams();
                return (this.layoutManager.getDecoratedBottom(view) + verticalParams.bottomMargin);
        }
    }

    @Override
    public final int getDecoratedEnd(View view) {
        // Size along the axis including both margins: a child measured 120 wide with margins 4 and
        // 6 gives 130.
        switch (this.orientation) {
            case 0:
                RecyclerLayoutParams horizontalParams = (RecyclerLayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredWidth(view) + horizontalParams.leftMargin + horizontalParams.rightMargin;
            default:
                RecyclerLayoutParams verticalParams = (RecyclerLayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredHeight(view) + verticalParams.topMargin + verticalParams.bottomMargin;
        }
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        // Size across the axis, so orientation 0 uses the height and the top/bottom margins.
        switch (this.orientation) {
            case 0:
                RecyclerLayoutParams horizontalParams = (RecyclerLayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredHeight(view) + horizontalParams.topMargin + horizontalParams.bottomMargin;
            default:
                RecyclerLayoutParams verticalParams = (RecyclerLayoutParams) view.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredWidth(view) + verticalParams.leftMargin + verticalParams.rightMargin;
        }
    }

    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        // Decorated left or top edge with the margin subtracted; a left edge of 40 with margin 8
        // gives 32.
        switch (this.orientation) {
            case 0:
                RecyclerLayoutParams horizontalParams = (RecyclerLayoutParams) view.getLayoutParams();
                return (this.layoutManager.getDecoratedLeft(view) - horizontalParams.leftMargin);
            default:
                RecyclerLayoutParams verticalParams = (RecyclerLayoutParams) view.getLayoutParams();
                return (this.layoutManager.getDecoratedTop(view) - verticalParams.topMargin);
        }
    }

    @Override
    public final int getStartAfterPadding() {
        // Full width or height, with no padding removed.
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getWidth();
            default:
                return this.layoutManager.getHeight();
        }
    }

    @Override
    public final int getEndAfterPadding() {
        // Width minus right padding, or height minus bottom padding; 400 with 16 gives 384.
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getTotalSpace() {
        // Only the trailing padding: right when horizontal, bottom otherwise.
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getEndPadding() {
        // Measure-spec mode along the axis, not a pixel value.
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getWidthMode();
            default:
                return this.layoutManager.getHeightMode();
        }
    }

    @Override
    public final int getStartPadding() {
        // Measure-spec mode of the other axis.
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getHeightMode();
            default:
                return this.layoutManager.getWidthMode();
        }
    }

    @Override
    public final int getTotalSpaceChange() {
        // Only the leading padding: left or top.
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return this.layoutManager.getPaddingTop();
        }
    }

    @Override
    public final int getModeInOther() {
        // Space between both paddings: width 400 with left 16 and right 24 gives 360.
        switch (this.orientation) {
            case 0:
                return (this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft()) - this.layoutManager.getPaddingRight();
            default:
                return (this.layoutManager.getHeight() - this.layoutManager.getPaddingTop()) - this.layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getTransformedStartView(View view) {
        // Fills the shared viewBounds with the child's transformed box, including decoration
        // insets, and returns its right or bottom edge. The value must be read before another call
        // overwrites the rectangle.
        switch (this.orientation) {
            case 0:
                this.layoutManager.getTransformedBoundingBox(view, true, this.viewBounds);
                return this.viewBounds.right;
            default:
                this.layoutManager.getTransformedBoundingBox(view, true, this.viewBounds);
                return this.viewBounds.bottom;
        }
    }

    @Override
    public final int getTransformedEndView(View view) {
        // Uses the same shared rectangle, returning its left or top edge.
        switch (this.orientation) {
            case 0:
                this.layoutManager.getTransformedBoundingBox(view, true, this.viewBounds);
                return this.viewBounds.left;
            default:
                this.layoutManager.getTransformedBoundingBox(view, true, this.viewBounds);
                return this.viewBounds.top;
        }
    }

    @Override
    public final void offsetChildren(int i) {
        // Moves all children by i pixels along the axis.
        switch (this.orientation) {
            case 0:
                this.layoutManager.offsetChildrenHorizontal(i);
                return;
            default:
                this.layoutManager.offsetChildrenVertical(i);
                return;
        }
    }
}
