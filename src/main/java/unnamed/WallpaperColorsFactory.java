package unnamed;

import android.app.Activity;

/**
 * Activity calls of API 27 (the level that also brought WallpaperColors): whether the activity
 * turns the screen on and shows over the lock screen, which replace the older window flags.
 */
public abstract class WallpaperColorsFactory {
    public static void turnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }

    public static void clearTurnScreenOn(Activity activity) {
        activity.setTurnScreenOn(false);
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void clearShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(false);
    }
}
