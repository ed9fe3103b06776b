package unnamed;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonObject;

/**
 * One wind value (speed, direction or gusts) of a weather record.
 */
public final class WindComponent extends ErrorableFloatValue {
    /**
     * A value given as a word instead of a number: "calm" for the speed, "variable" for the
     * direction (the tiles show those words and no arrow then). Set when the JSON's "value"
     * text is present but is not a number (ErrorableFloatValue leaves NaN without an error then).
     */
    public boolean special;

    public WindComponent(int kind) {
        super(kind);
    }

    @Override
    public void readFrom(JsonObject json) {
        super.readFrom(json);
        this.special = json != null && Float.isNaN(this.value) && this.error == null
                && JsonUtils.getJsonString(json, "value") != null;
    }

    @Override
    public void reset() {
        super.reset();
        this.special = false;
    }

    @Override
    public void copyFrom(ErrorableFloatValue other) {
        super.copyFrom(other);
        this.special = other instanceof WindComponent && ((WindComponent) other).special;
    }

    /**
     * The JSON of this value, or null when nothing is provided.
     */
    public final JsonObject toJsonIfPresent() {
        if (!isProvided()) return null;
        LinkedHashMap map = new LinkedHashMap();
        writeTo(map);
        return new JsonObject(map);
    }
}
