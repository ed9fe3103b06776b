/*
 * Keeps wallpaper settings as a JSON tree node: WALLPAPER holds four preference children, and the
 * class holds five boolean flags. Reading JSON passes each flag's old and new value to
 * WALLPAPER.invalidateOnChange and then stores the new value. Writing hands each flag to
 * putBooleanIfChanged with the same default used when reading.
 */
package unnamed;

import android.os.Build;

import java.util.Map;

public final class WallpaperSettings extends JsonTreeNode {
    public static final WallpaperSettings WALLPAPER = new WallpaperSettings("wallpaper");
    public static final BooleanPreference PARALLAX = new BooleanPreference("parallax", 5);
    public static final VolumeProperty SOUND = new VolumeProperty("sound", 1);
    public static final FullScreenWallpaperSettings SHIFT = new FullScreenWallpaperSettings("shift");
    public static final BooleanPreference INSPECTOR = new BooleanPreference("inspector", 4);
    public static boolean dynamicEnabled = true;
    public static boolean centeredEnabled = true;
    /**
     * The default depends on device support and is checked once at class setup.
     */
    public static boolean lockEnabled = isLockSupported();
    public static boolean darkGlassEnabled = false;
    public static boolean darkStatusBarEnabled = true;

    static {
        // Runs after all the static fields above, so WALLPAPER and its four children already
        // exist; the children are added in this order.
        WALLPAPER.addChild(PARALLAX);
        WALLPAPER.addChild(SOUND);
        WALLPAPER.addChild(SHIFT);
        WALLPAPER.addChild(INSPECTOR);
    }

    public static boolean isLockSupported() {
        // True only with the supportsLockWallpaper flag set and API 29 or later.
        if (DeviceQuirks.supportsLockWallpaper) {
            boolean quirksDetected = DeviceQuirks.detected;
            if (Build.VERSION.SDK_INT >= 29) {
                return true;
            }
        }
        return false;
    }

    public WallpaperSettings(String name) {
        super(name);
    }

    @Override
    public final void doReadJson(kotlinx.serialization.json.JsonObject child) {
        boolean dynamic = JsonUtils.getJsonBoolean(child, "dynamic", true);
        // The call comes before the assignment, so it sees the old value still in the field.
        WALLPAPER.invalidateOnChange(Boolean.valueOf(dynamicEnabled), Boolean.valueOf(dynamic));
        dynamicEnabled = dynamic;
        boolean centered = JsonUtils.getJsonBoolean(child, "centered", true);
        WALLPAPER.invalidateOnChange(Boolean.valueOf(centeredEnabled), Boolean.valueOf(centered));
        centeredEnabled = centered;
        // A missing "lock" key falls back to device support rather than to a fixed value.
        boolean lock = JsonUtils.getJsonBoolean(child, "lock", isLockSupported());
        WALLPAPER.invalidateOnChange(Boolean.valueOf(lockEnabled), Boolean.valueOf(lock));
        lockEnabled = lock;
        boolean darkGlass = JsonUtils.getJsonBoolean(child, "darkGlass", false);
        WALLPAPER.invalidateOnChange(Boolean.valueOf(darkGlassEnabled), Boolean.valueOf(darkGlass));
        darkGlassEnabled = darkGlass;
        boolean darkStatusBar = JsonUtils.getJsonBoolean(child, "darkStatusBarBackground", true);
        WALLPAPER.invalidateOnChange(Boolean.valueOf(darkStatusBarEnabled), Boolean.valueOf(darkStatusBar));
        darkStatusBarEnabled = darkStatusBar;
    }

    @Override
    public final void doWriteJson(Map json) {
        json.getClass();
        JsonUtils.putBooleanIfChanged(json, "dynamic", dynamicEnabled, true);
        JsonUtils.putBooleanIfChanged(json, "centered", centeredEnabled, true);
        // The lock default is checked again here, matching the read side.
        JsonUtils.putBooleanIfChanged(json, "lock", lockEnabled, isLockSupported());
        JsonUtils.putBooleanIfChanged(json, "darkGlass", darkGlassEnabled, false);
        JsonUtils.putBooleanIfChanged(json, "darkStatusBarBackground", darkStatusBarEnabled, true);
    }
}
