package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid's (leanback-style) layout manager as its grid, smooth scrollers and child provider
 * (Cache) see it: the layout state they read and write, and the layout steps they call.
 * mInLayout is set while children are scrapped rather than recycled, mInSelection while a
 * selection move requests focus, mInFastRelayout during a fast relayout and mInLayoutSearchFocus
 * while a layout searches for the child to focus.
 */
public abstract class LayoutManagerHost extends RecyclerView.LayoutManager {
    public static final Rect sTempRect = new Rect();
    /** 0 lays the items out horizontally, 1 vertically. */
    public int orientation;
    public boolean reverseFlow;
    public RecyclerView mBaseGridView;
    public RecyclerView.State mState;
    public RecyclerView.Recycler mRecycler;
    public OrientationHelper mOrientationHelper;
    public LayoutGrid mGrid;
    public final WindowAlignment mWindowAlignment = new WindowAlignment();
    public final ChildStatesBundle mChildrenStates = new ChildStatesBundle();
    public BoundedSmoothScroller pendingMoveScroller;
    /** The adapter's facet providers by view type, asked when a view holder gives no facet. */
    public FacetAdapter mFacetProviderAdapter;
    /** Added to adapter positions during pre-layout to give grid positions. */
    public int mPositionDeltaInPreLayout;
    public int mScrollOffsetSecondary;
    public int mFocusPosition = -1;
    public int mSubFocusPosition;
    public int mNumRows = 1;
    /** The visibility given to each added child; -1 leaves it as it is. */
    public int mChildVisibility = -1;
    public boolean mInLayout;
    public boolean mInSelection;
    public boolean mIsSlidingChildViews;
    public boolean mInLayoutSearchFocus;
    public boolean mInFastRelayout;

    public abstract int getRowStartSecondary(int rowIndex);

    public abstract void layoutChild(View view, int rowIndex, int start, int end, int startSecondary);

    public abstract void updateScrollMin();

    public abstract void updateScrollMax();

    /** Refreshes both scroll limits. */
    public void updateScrollLimits() {
        updateScrollMin();
        updateScrollMax();
    }

    public abstract int processSelectionMoves(int moves, boolean preventScroll);

    public abstract void measureChild(View child);

    public abstract void scrollToView(View view, boolean smooth);

    public abstract int getSubPositionByView(View view, View childView);

    public abstract void dispatchChildSelected();

    public boolean hasCreatedFirstItem() {
        return getItemCount() == 0 || this.mBaseGridView.findViewHolderForAdapterPosition(0) != null;
    }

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
