package unnamed;

import android.graphics.Point;

/**
 * Hides a view with a circular reveal shrinking to a point, calling back when it is hidden.
 */
public interface RevealOutAnimation {
    void dispatchFling(RevealView revealView, Point point, long duration, RevealCallback callback);
}
