package unnamed;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * GridLayoutManager's smooth scroller for pending selection moves: pendingMoves counts the moves
 * still to make (negative toward the start); staggeredGrid tells whether the grid is staggered.
 */
public class GridPendingMoveScroller extends LinearSmoothScroller {
    public final GridLayoutManager layoutManager;
    public int pendingMoves;
    public final boolean staggeredGrid;

    public GridPendingMoveScroller(GridLayoutManager layoutManager, int initialPendingMoves, boolean staggeredGrid) {
        super(layoutManager.mBaseGridView.getContext());
        this.layoutManager = layoutManager;
        this.pendingMoves = initialPendingMoves;
        this.staggeredGrid = staggeredGrid;
        setTargetPosition(-2);
    }

    /** Stops the scroll (SmoothScroller.stop, which is protected). */
    public final void stopScroller() {
        stop();
    }
}
