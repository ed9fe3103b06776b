/*
 * Holds one entry of a landscape surprise menu, parsed from a JSON object with id, label and emoji
 * keys.
 */
package yo.lib.mp.model.landscape.ui;

import kotlinx.serialization.json.JsonObject;

import unnamed.JsonUtil;
import unnamed.Intrinsics;

public final class LandscapeSurpriseMenuItem {
    public String id;
    public String label;
    /**
     * Unlike id and label, the getter has no unset check here, so callers may get null.
     */
    private String emoji;

    public final String getEmoji() {
        return this.emoji;
    }

    public final String getId() {
        String str = this.id;
        if (str != null) {
            return str;
        }
        // Reached when readJson has not run and setId has not been called, or when readJson stored
        // null.
        Intrinsics.throwUninitializedProperty("id");
        throw null;
    }

    public final String getLabel() {
        String str = this.label;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedProperty("label");
        throw null;
    }

    /**
     * All three keys are read through JsonUtil.getString with no fallback, so what a missing key
     * stores depends on that helper; id and label getters then throw on null.
     */
    public final void readJson(JsonObject json) {
        String id = JsonUtil.getString(json, "id");
        this.id = id;
        String label = JsonUtil.getString(json, "label");
        this.label = label;
        String emoji = JsonUtil.getString(json, "emoji");
        this.emoji = emoji;
    }

    public final void setEmoji(String str) {
        this.emoji = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setLabel(String str) {
        this.label = str;
    }
}
