/*
 * Receives drag and fling moves for a view, each with a point, a time and a source holder.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

public interface PointerMoveListener {
    void dispatchDrag(View view, Point point, long time, SourceHolder3 sourceHolder);

    void dispatchFling(View source, Point point, long time, SourceHolder3 sourceHolder);
}
