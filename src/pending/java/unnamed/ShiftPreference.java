package unnamed;

import java.util.Map;

import kotlinx.serialization.json.JsonObject;

/**
 * The wallpaper's "shift" option (the landscape moves with the home screen pages; the settings
 * screen shows it inverted as "full screen"). valueSet tells whether the user chose a value;
 * until then the default (on, a guess) applies.
 */
public final class ShiftPreference extends JsonTreeNode {
    public static final boolean DEFAULT_VALUE = true;
    public boolean valueSet;
    public boolean value;

    public ShiftPreference(String name) {
        super(name);
    }

    public final boolean isEnabled() {
        return this.valueSet ? this.value : DEFAULT_VALUE;
    }

    @Override
    public void doReadJson(JsonObject json) {
        boolean set = JsonUtils.getJsonBoolean(json, "valueSet", false);
        boolean value = JsonUtils.getJsonBoolean(json, "value", DEFAULT_VALUE);
        invalidateOnChange(Boolean.valueOf(this.isEnabled()), Boolean.valueOf(set ? value : DEFAULT_VALUE));
        this.valueSet = set;
        this.value = value;
    }

    @Override
    public void doWriteJson(Map map) {
        JsonUtils.putBooleanIfChanged(map, "valueSet", this.valueSet, false);
        JsonUtils.putBooleanIfChanged(map, "value", this.value, DEFAULT_VALUE);
    }
}
