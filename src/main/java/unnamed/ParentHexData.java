/*
 * Adds its parentHex to the submit JSON that DataEntity builds.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonObject;

public final class ParentHexData extends DataEntity {
    public ParentHexData(int i) {
        super(i);
    }

    @Override
    public final JsonObject toSubmitJson() {
        JsonObject json = super.toSubmitJson();
        // Copies the parent's fields into a LinkedHashMap so their order is kept when parentHex is
        // added.
        LinkedHashMap options = new LinkedHashMap<>(json);
        JsonUtils.putString(options, "parentHex", this.parentHex);
        return new JsonObject(options);
    }

    public String parentHex;
}
