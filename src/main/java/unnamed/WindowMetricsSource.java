package unnamed;

import android.content.ContextWrapper;

/**
 * Computes the current metrics of the window a context shows in.
 */
public interface WindowMetricsSource {
    WindowMetricsInfo computeCurrentWindowMetrics(ContextWrapper context, DisplayMetricsProvider metricsProvider);
}
