/*
 * Picks the display-scale backend by Android version: the window-metrics density provider on API
 * 34 and later, and a default backend below that.
 */
package unnamed;

import android.os.Build;

public final class PlatformCompat2 extends PlatformCompat {
    public final DisplayScaleProvider platformBackend;

    public PlatformCompat2() {
        DisplayScaleProvider backend = Build.VERSION.SDK_INT >= 34 ? WindowMetricsProvider.DENSITY_PROVIDER : Constants2.defaultBackend;
        this.platformBackend = backend;
        ArrayExtensions.toList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
