/*
 * Builds the list of property controls from a JSON array of control objects. Only entries typed as
 * checkBox are turned into controls; the rest are ignored.
 */
package yo.lib.mp.model.landscape.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.JsonUtil;
import unnamed.Intrinsics;

public final class LandscapePropertiesUi {
    private final List<LandscapeUiControl> children = new ArrayList();

    public final List<LandscapeUiControl> getChildren() {
        return this.children;
    }

    /**
     * Controls are appended, so calling this twice without a fresh instance duplicates them.
     */
    public final void readJson(JsonArray json) {
        Iterable children = json;
        Iterator it = children.iterator();
        while (it.hasNext()) {
            JsonElement jsonFragment = (JsonElement) it.next();
            // Each element must be a JSON object; any other element kind fails the cast and aborts
            // the loop part way.
            JsonObject jsonControl = (JsonObject) jsonFragment;
            // Unknown or missing types are skipped without error.
            if (Intrinsics.equalsNullSafe(JsonUtil.getString(jsonControl, "type"), "checkBox")) {
                LandscapeCheckBox checkBox = new LandscapeCheckBox();
                checkBox.readJson(jsonControl);
                this.children.add(checkBox);
            }
        }
    }
}
