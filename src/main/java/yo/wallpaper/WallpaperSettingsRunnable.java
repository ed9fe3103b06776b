/*
 * Wraps a wallpaper settings fragment so that running this task makes that fragment refresh its
 * preferences.
 */
package yo.wallpaper;

import unnamed.Task2;

public final class WallpaperSettingsRunnable implements Task2 {
    public final WallpaperSettingsActivity.SettingsFragment host;

    public WallpaperSettingsRunnable(WallpaperSettingsActivity.SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.refreshPreferences();
    }
}
