package unnamed;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * The linear smooth scroller of a LayoutManagerHost grid, made with the grid view's context.
 */
public class BaseGridSmoothScroller extends LinearSmoothScroller {
    public BaseGridSmoothScroller(LayoutManagerHost layoutManager) {
        super(layoutManager.mBaseGridView.getContext());
    }

    /** Stops the scroll (SmoothScroller.stop, which is protected). */
    public final void stopScroller() {
        stop();
    }
}
