package unnamed;

import android.graphics.Rect;

/**
 * Gives the bounds of one node for a position sort (customview's FocusStrategy.BoundsAdapter):
 * RectPositionComparator orders nodes by the rects it reads through this.
 */
public interface RectSource {
    void obtainBounds(Object node, Rect outBounds);
}
