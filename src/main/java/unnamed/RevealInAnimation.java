package unnamed;

import android.graphics.Point;
import android.view.View;

/**
 * Shows a view with a circular reveal growing from a point, calling back when it is shown.
 */
public interface RevealInAnimation {
    void dispatchDrag(View view, Point point, long duration, SourceHolder3 callback);
}
