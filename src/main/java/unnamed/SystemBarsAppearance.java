/*
 * Static helpers that change the light status-bar and navigation-bar appearance through
 * WindowInsetsController.setSystemBarsAppearance(appearance, mask), which changes only the bits in
 * the mask. A value equal to the mask sets those bits, and zero clears them. Another helper reads
 * the SDK extension version for R.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class SystemBarsAppearance {
    public static void clearAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static int getSdkExtensionVersion() {
        // Returns the extension level of the R SDK extension on this device.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
