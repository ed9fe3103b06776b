/*
 * Reads the current window bounds from WindowManager's current window metrics. For an Activity it
 * returns the bare Rect, and for a ContextWrapper it pairs the bounds with the display density.
 * The two static instances are of the same stateless class, so either one serves both interfaces.
 * getCurrentWindowMetrics exists only from Android API level 30.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowBoundsHelper implements WindowRectProvider, WindowMetricsSource {
    public static final WindowBoundsHelper activityInstance = new WindowBoundsHelper();
    public static final WindowBoundsHelper contextInstance = new WindowBoundsHelper();

    @Override
    public WindowMetricsInfo computeCurrentWindowMetrics(ContextWrapper wrapper, DisplayMetricsProvider dataProvider) {
        WindowManager context = wrapper.getSystemService(WindowManager.class);
        // The density comes from the wrapper's resources, not from the window metrics.
        float density = wrapper.getResources().getDisplayMetrics().density;

        Rect currentWindowMetrics = context.getCurrentWindowMetrics().getBounds();
        Objects.requireNonNull(currentWindowMetrics);
        return new WindowMetricsInfo(currentWindowMetrics, density);
    }


    @Override
    public Rect getWindowRect(final Activity activity) {
        Object windowManager = activity.getSystemService(WindowManager.class);
        Rect bounds = ((WindowManager) windowManager).getCurrentWindowMetrics().getBounds();
        return bounds;
    }
}
