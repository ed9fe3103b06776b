package unnamed;

import android.content.ContextWrapper;

/**
 * Computes the metrics of the window a context shows in.
 */
public interface WindowInfoSource {
    WindowSizeInfo createWindowMetrics(ContextWrapper context, DisplayScaleProvider scaleProvider);
}
