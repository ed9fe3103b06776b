/*
 * Base class for property controls: it holds the id and development flag shared by every control
 * kind.
 */
package yo.lib.mp.model.landscape.ui;

import kotlinx.serialization.json.JsonObject;

import unnamed.JsonUtil;
import unnamed.Intrinsics;

public abstract class LandscapeUiControl {
    public String id;
    private boolean development;

    public final boolean getDevelopment() {
        return this.development;
    }

    public final String getId() {
        String str = this.id;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedProperty("id");
        throw null;
    }

    /**
     * Subclasses override this and call it first; a missing "development" key yields false.
     */
    public void readJson(JsonObject jsonControl) {
        String id = JsonUtil.getString(jsonControl, "id");
        this.id = id;
        this.development = JsonUtil.getBoolean(jsonControl, "development", false);
    }

    public final void setDevelopment(boolean z) {
        this.development = z;
    }

    public final void setId(String str) {
        this.id = str;
    }
}
