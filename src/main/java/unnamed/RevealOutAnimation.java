package unnamed;

import android.graphics.Point;
import android.view.View;

/**
 * Hides a view with a circular reveal shrinking to a point, calling back when it is hidden.
 */
public interface RevealOutAnimation {
    void dispatchFling(View revealView, Point point, long duration, SourceHolder3 callback);
}
