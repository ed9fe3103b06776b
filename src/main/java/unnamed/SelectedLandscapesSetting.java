/*
 * Keeps a shared, insertion-ordered map of landscape keys to booleans under the JSON node
 * "selectedLandscapes", with one static instance. Reading adds every entry of the node to the map,
 * overwriting duplicate keys without clearing older ones, and writing emits the map after the base
 * node's own output.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class SelectedLandscapesSetting extends JsonTreeNode {
    public static final SelectedLandscapesSetting selectedLandscapesSetting;
    public static final LinkedHashMap selectedLandscapes;

    static {
        SelectedLandscapesSetting landscapesSetting = new SelectedLandscapesSetting("selectedLandscapes");
        selectedLandscapesSetting = landscapesSetting;
        selectedLandscapes = new LinkedHashMap();
    }

    @Override public void doReadJson(JsonObject databaseJson) {
        // A missing node leaves the map unchanged.
        if (databaseJson == null) return;

        Set entries = databaseJson.entrySet();
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            JsonPrimitive value = (JsonPrimitive) entry.getValue();
            // Only the exact strings "true" or "false" parse; any other content aborts the read
            // with an exception.
            Boolean selected = kotlin.text.StringsKt.toBooleanStrictOrNull(value.getContent());
            if (selected == null) {
                throw new IllegalStateException(value + " does not represent a Boolean");
            }
            selectedLandscapes.put(entry.getKey(), selected);
        }
    }

    @Override public void doWriteJson(Map databaseJson) {
        super.doWriteJson(databaseJson);
        for (Map.Entry entry : (Set<Map.Entry>) selectedLandscapes.entrySet()) {
            JsonUtils.putBoolean(databaseJson, (String) entry.getKey(), (Boolean) entry.getValue());
        }
    }

    public SelectedLandscapesSetting(String name) {
        super(name);
    }
}
