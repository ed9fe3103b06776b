package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid's layout manager as its child provider (Cache) sees it: the layout state it reads and
 * writes, and the layout steps it calls. mFlags packs the layout state: (mFlags & 3) == 1 while
 * children are scrapped rather than recycled, bit 32 while a selection move requests focus.
 */
public abstract class GridLayoutManager extends RecyclerView.LayoutManager {
    public static final Rect sTempRect = new Rect();
    /** 0 lays the items out horizontally, 1 vertically. */
    public int mOrientation;
    public int mFlags;
    public RecyclerView mBaseGridView;
    public RecyclerView.State mState;
    public RecyclerView.Recycler mRecycler;
    public OrientationHelper mOrientationHelper;
    public LayoutGrid mGrid;
    public final WindowAlignment mWindowAlignment = new WindowAlignment();
    public final ChildStatesBundle mChildrenStates = new ChildStatesBundle();
    public FacetAdapter mFacetProviderAdapter;
    public GridPendingMoveScroller mPendingMoveSmoothScroller;
    public int mPositionDeltaInPreLayout;
    public int mScrollOffsetSecondary;
    public int mFocusPosition = -1;
    public int mSubFocusPosition;
    public int mNumRows = 1;
    /** The visibility given to each added child; -1 leaves it as it is. */
    public int mChildVisibility = -1;

    public abstract int getRowStartSecondary(int rowIndex);

    /** Lays out a child of the given row between start and end along the main axis. */
    public abstract void r(View view, int rowIndex, int start, int end, int startSecondary);

    public abstract void updateScrollLimits();

    /** Applies pending selection moves; returns the moves still left. */
    public abstract int x(int moves, boolean preventScroll);

    public abstract int getSubPositionByView(View view, View childView);

    public abstract void dispatchChildSelected();

    public abstract void measureChild(View child);

    public boolean hasCreatedLastItem() {
        int count = getItemCount();
        return count == 0 || this.mBaseGridView.findViewHolderForAdapterPosition(count - 1) != null;
    }

    public int getDecoratedMeasuredWidthWithMargin(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    public int getDecoratedMeasuredHeightWithMargin(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }
}
