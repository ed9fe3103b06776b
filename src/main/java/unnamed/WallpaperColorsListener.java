/*
 * Pushes a ThemeColors value to the owning session as wallpaper colors. On API level 27 or higher,
 * it converts the colors, stores them on the SessionHolder, logs them and notifies the change.
 * Below 27 it does nothing, but it still returns the unit value. Mode 0 and every other mode take
 * the same path.
 */
package unnamed;

import android.os.Build;

import rs.core.MpLoggerKt;

public final class WallpaperColorsListener implements NoArgAction {
    public final int mode;
    public final LandscapeWallpaperLayer owner;
    public final ThemeColors colors;

    public WallpaperColorsListener(LandscapeWallpaperLayer owner, ThemeColors colors, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.colors = colors;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        ThemeColors colors = this.colors;
        // The layer's own owner is the session whose colors are set and notified.
        SessionHolder sessionHolder = this.owner.owner;
        switch (this.mode) {
            default: {
                if (Build.VERSION.SDK_INT >= 27) {
                    sessionHolder.wallpaperColors = AndroidCompat.toWallpaperColors(colors);
                    MpLoggerKt.log("wallpaperColors changing...\n" + colors);
                    sessionHolder.notifyColorsChanged();
                }

                break;
            }
            case 0:
                if(Build.VERSION.SDK_INT >= 27) {
                    sessionHolder.wallpaperColors = AndroidCompat.toWallpaperColors(colors);
                    MpLoggerKt.log("wallpaperColors changing...\n" + colors);
                    sessionHolder.notifyColorsChanged();
                }
        }

        return unitValue;
    }
}
