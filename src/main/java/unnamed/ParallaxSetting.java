/*
 * JSON settings node named "parallax" that holds one on/off flag. The flag is static, so every
 * instance shares it. It starts as true, and a missing "enabled" key is read with true as the
 * default.
 */
package unnamed;

import java.util.Map;

public final class ParallaxSetting extends JsonTreeNode {
    public static final ParallaxSetting PARALLAX = new ParallaxSetting("parallax");
    public static boolean enabled = true;

    public ParallaxSetting(String str) {
        super(str);
    }

    @Override
    public final void doReadJson(kotlinx.serialization.json.JsonObject jsonObject) {
        boolean jsonBoolean = JsonUtils.getJsonBoolean(jsonObject, "enabled", true);
        invalidateOnChange(Boolean.valueOf(enabled), Boolean.valueOf(jsonBoolean));
        enabled = jsonBoolean;
    }

    @Override
    public final void doWriteJson(Map map) {
        map.getClass();
        JsonUtils.putBooleanIfChanged(map, "enabled", enabled, true);
    }
}
