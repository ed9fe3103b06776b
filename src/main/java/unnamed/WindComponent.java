package unnamed;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonObject;

/**
 * One wind value (speed, direction or gusts) of a weather record.
 */
public final class WindComponent extends ErrorableFloatValue {
    public WindComponent(int kind) {
        super(kind);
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
