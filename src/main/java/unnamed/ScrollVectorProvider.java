package unnamed;

import android.graphics.PointF;

/**
 * Gives the scroll direction toward the item at a position.
 */
public interface ScrollVectorProvider {
    PointF computeScrollVectorForPosition(int i5);
}
