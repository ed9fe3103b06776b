package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * The device facts and debug switches of DeviceQuirks under the name that these callers use,
 * with the switches of their own and two helpers.
 */
public final class GeoUtils extends DeviceQuirks {
    /** Debug and feature switches; off in a normal run. */
    public static boolean isLimited;
    public static boolean limitedMode;
    public static boolean unlockAll;
    public static boolean skipTutorial;
    public static boolean premium;
    public static boolean quirkEnabled;
    public static boolean isReady;
    /** A screen between the normal and the large layout. */
    public static boolean mediumScreen;

    public static float density() {
        return getDensity();
    }

    public static boolean isIdeographic(char c) {
        return Character.isIdeographic(c);
    }

    /** Opens the page in the browser. */
    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.get().startActivity(intent);
    }
}
