/*
 * JSON-backed settings node that holds a single global enabled flag, which defaults to true.
 */
package unnamed;

import java.util.Map;

/**
 * This class is container for FunMode
 */
public final class FunSetting extends JsonTreeNode {
    /**
     * Shared node at path "fun". The flag is static, so every instance shares it.
     */
    public static final FunSetting funMode = new FunSetting("fun");

    public static boolean enabled = true;

    @Override
    public void doReadJson(kotlinx.serialization.json.JsonObject json) {
        final boolean funMode = JsonUtils.getJsonBoolean(json, "enabled", true);
        // Runs before the assignment so it sees both the old and the new value. A missing key
        // reads as true.
        invalidateOnChange(enabled, funMode);
        enabled = funMode;
    }

    @Override
    public void doWriteJson(Map result) {
        JsonUtils.putBooleanIfChanged(result, "enabled", enabled, true);
    }

    public FunSetting(String path) {
        super(path);
    }
}
