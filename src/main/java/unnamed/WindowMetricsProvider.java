/*
 * Reads display density and window bounds from WindowManager's current window metrics. getScale
 * uses the given context directly, while createWindowMetrics prefers a UI context's window
 * manager.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.util.Objects;

public final class WindowMetricsProvider implements DisplayScaleProvider, WindowInfoSource {

    /**
     * Both constants are separate instances of the same stateless class.
     */
    public static final WindowMetricsProvider DENSITY_PROVIDER = new WindowMetricsProvider();
    public static final WindowMetricsProvider WINDOW_METRICS_PROVIDER = new WindowMetricsProvider();

    @Override
    public float getScale(Context context) {
        WindowManager wm = context.getSystemService(WindowManager.class);
        WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
        return windowMetrics.getDensity();
    }

    @Override
    public WindowSizeInfo createWindowMetrics(ContextWrapper contextWrapper, DisplayScaleProvider provider) {
        WindowManager wm;
        // For a non-UI context, the application context's window manager is used instead.
        if (!contextWrapper.isUiContext()) {
            Context applicationContext = contextWrapper.getApplicationContext();


            WindowManager wMan = applicationContext.getSystemService(WindowManager.class);
            wm = wMan;
        } else {
            wm = contextWrapper.getSystemService(WindowManager.class);
        }

        // Bounds and density come from two separate getCurrentWindowMetrics calls; the provider
        // argument is not consulted.
        return new WindowSizeInfo(
                Objects.requireNonNull(wm.getCurrentWindowMetrics().getBounds()),
                wm.getCurrentWindowMetrics().getDensity()
        );
    }
}
