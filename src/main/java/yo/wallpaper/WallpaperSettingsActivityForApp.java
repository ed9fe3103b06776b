package yo.wallpaper;

/**
 * The wallpaper settings opened from the app's own settings ("inApp"), as a separate screen
 * from the one the system's wallpaper picker opens.
 */
public final class WallpaperSettingsActivityForApp extends WallpaperSettingsActivity {
}
