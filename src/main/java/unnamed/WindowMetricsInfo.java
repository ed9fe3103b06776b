package unnamed;

import android.graphics.Rect;

/**
 * Size of a window: its bounds in pixels and the display density they were measured at.
 */
public class WindowMetricsInfo {
    public final Rect bounds;
    public final float density;

    public WindowMetricsInfo(Rect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
