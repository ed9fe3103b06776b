/*
 * Holds a full-screen wallpaper flag read from and written to JSON, remembering whether "enabled"
 * was present so only an explicit value is written back. Without one, isEnabled returns true when
 * DeviceInfo.hasPermanentKey is set or the remote "wallpaper_full_screen_default" flag is false.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.json.JsonObject;
import yo.lib.mp.model.YoModel;

public final class FullScreenWallpaperSettings extends JsonTreeNode {
    public boolean enabled;
    public boolean enabledOverridden;

    public FullScreenWallpaperSettings(String name) {
        super(name);
    }

    @Override
    public final void doReadJson(JsonObject json) {
        enabledOverridden = json != null && json.containsKey("enabled");
        enabled = JsonUtils.getJsonBoolean(json, "enabled", false);
    }

    @Override
    public final void doWriteJson(Map json) {
        if (enabledOverridden) {
            JsonUtils.putBoolean(json, "enabled", enabled);
        }
    }

    public final boolean isEnabled() {
        if (enabledOverridden) {
            return enabled;
        }
        boolean fullScreenByDefault = YoModel.INSTANCE.getRemoteConfig().getBoolean("wallpaper_full_screen_default");
        return DeviceInfo.hasPermanentKey || !fullScreenByDefault;
    }
}
