/*
 * Reads a surprise menu from a JSON array: each element becomes a LandscapeSurpriseMenuItem that
 * reads its own object and is appended to the list getChildren returns.
 */
package yo.lib.mp.model.landscape.ui;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * The items of a landscape's surprise menu, read from the manifest's array.
 */
public final class LandscapeSurpriseMenuUi {
    private final List<LandscapeSurpriseMenuItem> children = new ArrayList<>();

    public final List<LandscapeSurpriseMenuItem> getChildren() {
        return children;
    }

    public final void readJson(JsonArray json) {
        for (JsonElement element : json) {
            LandscapeSurpriseMenuItem item = new LandscapeSurpriseMenuItem();
            // A non-object element makes this cast throw.
            item.readJson((JsonObject) element);
            children.add(item);
        }
    }
}
