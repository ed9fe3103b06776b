/*
 * Asks the power service whether the device is interactive, for a given context or for the app's
 * shared context.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

/**
 * Whether the device's screen is on.
 */
public final class ScreenUtils {

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service counts as screen off.
        return powerManager != null && powerManager.isInteractive();
    }

    public static boolean isInteractive() {
        return isScreenOn(AppContextHolder.getContext());
    }
}
