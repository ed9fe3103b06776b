package unnamed;

import android.graphics.Rect;

/**
 * Window metrics as the current-window calculator hands them out.
 */
public final class WindowSizeInfo extends WindowMetricsInfo {
    public WindowSizeInfo(Rect bounds, float density) {
        super(bounds, density);
    }
}
