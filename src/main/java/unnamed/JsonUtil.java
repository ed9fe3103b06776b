package unnamed;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;

/**
 * The app's JSON helpers under the names the landscape UI model uses; the work is JsonUtils'.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static String getString(JsonElement json, String name) {
        return JsonUtils.getJsonString(json, name);
    }

    public static boolean getBoolean(JsonElement json, String name, boolean defaultValue) {
        return JsonUtils.getJsonBoolean(json, name, defaultValue);
    }

    /**
     * A value equal to the default is removed from the map rather than stored.
     */
    public static void putBoolean(Map map, String name, boolean value, boolean defaultValue) {
        JsonUtils.putBooleanIfChanged(map, name, value, defaultValue);
    }

    public static JsonElement parse(String text) {
        return JsonUtils.parseJson(text);
    }
}
