/*
 * Reads and writes one boolean flag on a JSON tree node, where the integer kind fixed at
 * construction chooses both the JSON key and the default used when the key is absent. doReadJson
 * and doWriteJson switch on the same kind values, so each kind has to use the same key and default
 * in both switches, or a write followed by a read could change the value. Each read passes the old
 * and new value to invalidateOnChange before storing the new one.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.json.JsonObject;

/**
 * Boolean option whose JSON key and default value depend on its kind.
 */
public final class BooleanPreference extends JsonTreeNode {
    /**
     * Current value. It starts false and is overwritten on every read, even when the key is
     * missing, by that kind's default.
     */
    public boolean enabled;

    /**
     * Kind 0 uses "enabled" with default true. Kinds 1 and 3 use "enabled" with the negation of
     * StoreFeatures.isAndroid16OrNewer() as default. Kind 2 uses "enable" with true, kind 4 uses
     * "visible" with false, and any other value uses "enabled" with false.
     */
    public final int kind;

    @Override
    public final void doReadJson(JsonObject json) {
        switch (this.kind) {
            case 0: {
                boolean value = JsonUtils.getJsonBoolean(json, "enabled", true);
                // invalidateOnChange receives the old value before the field is replaced, so it
                // can compare the two.
                invalidateOnChange(this.enabled, value);
                this.enabled = value;
                break;
            }
            case 1: {
                boolean value = JsonUtils.getJsonBoolean(json, "enabled", !StoreFeatures.isAndroid16OrNewer());
                invalidateOnChange(this.enabled, value);
                this.enabled = value;
                break;
            }
            case 2: {
                boolean value = JsonUtils.getJsonBoolean(json, "enable", true);
                invalidateOnChange(this.enabled, value);
                this.enabled = value;
                break;
            }
            case 3: {
                    boolean value = JsonUtils.getJsonBoolean(json, "enabled", !StoreFeatures.isAndroid16OrNewer());
                    invalidateOnChange(this.enabled, value);
                    this.enabled = value;
                    break;
            }
            case 4: {
                boolean value = JsonUtils.getJsonBoolean(json, "visible", false);
                invalidateOnChange(this.enabled, value);
                this.enabled = value;
                break;
            }
            default: {
                boolean value = JsonUtils.getJsonBoolean(json, "enabled", false);
                invalidateOnChange(this.enabled, value);
                this.enabled = value;
            }
        }
    }

    @Override
    public final void doWriteJson(Map json) {
        switch (this.kind) {
            case 0: {
                // The default passed here matches the read case, so writing and reading agree on
                // what the absent key means for this kind.
                JsonUtils.putBooleanIfChanged(json, "enabled", this.enabled, true);
                break;
            }
            case 1: {
                JsonUtils.putBooleanIfChanged(json, "enabled", this.enabled, !StoreFeatures.isAndroid16OrNewer());
                break;
            }
            case 2:
                JsonUtils.putBooleanIfChanged(json, "enable", this.enabled, true);
                break;
            case 3: {
                    JsonUtils.putBooleanIfChanged(json, "enabled", this.enabled, !StoreFeatures.isAndroid16OrNewer());
                    break;
            }
            case 4:
                JsonUtils.putBooleanIfChanged(json, "visible", this.enabled, false);
                break;
            default:
                JsonUtils.putBooleanIfChanged(json, "enabled", this.enabled, false);
        }
    }

    public BooleanPreference(String name, int kind) {
        super(name);
        this.kind = kind;
    }
}
