/*
 * Base for a data value that carries an error string and a source. The error value "notProvided"
 * marks an entity with no data, and reset, readFrom with null input, writeTo, isProvided and
 * toJsonIfPresent all depend on that marker. writeTo is the single serializer: toJson and
 * toJsonIfPresent both go through it and differ only in returning an empty object or null when
 * nothing was written.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

public abstract class DataEntity {
    public final int kind;
    public String source;
    public String error;
    // More about the source, such as the station that gave the value.
    public String sourceDetails;

    public DataEntity(int kind) {
        this.kind = kind;
        // Kind 1 leaves error and source null. Every other kind starts with empty strings, which
        // are not the marker, so writeTo emits them.
        if (kind != 1) {
            this.error = "";
            this.source = "";
        }
    }

    public void reset() {
        this.error = "notProvided";
        this.source = null;
    }

    public void writeTo(Map map) {
        String error = this.error;
        // Both fields are written only when error is set and is not the marker. After reset()
        // nothing is written, and toJsonIfPresent returns null.
        if (error != null && !error.equals("notProvided")) {
            JsonUtils.putString(map, "error", this.error);
            JsonUtils.putString(map, "source", source);
        }
    }

    public boolean isProvided() {
        return !Checks.equalsNullSafe(this.error, "notProvided");
    }

    public void readFrom(JsonObject json) {
        if (json == null) {
            this.error = "notProvided";
            this.source = null;
        } else {
            // The marker is set only for null input. For a present object, error holds whatever
            // getJsonString returns for that key.
            this.error = JsonUtils.getJsonString(json, "error");
            this.source = JsonUtils.getJsonString(json, "source");
        }
    }

    public void copyFrom(DataEntity entity) {
        // Only error and source are copied; sourceDetails keeps its own value.
        this.error = entity.error;
        this.source = entity.source;
    }

    public JsonObject toSubmitJson() {
        LinkedHashMap map = new LinkedHashMap();
        // Maps error to "commenterToken" and source to "path" next to a fixed domain, which is a
        // different shape from writeTo's output.
        JsonUtils.putString(map, "commenterToken", error);
        JsonUtils.putString(map, "domain", "landscape.example");
        JsonUtils.putString(map, "path", source);
        return new JsonObject(map);
    }

    public JsonObject toJsonIfPresent() {
        Map linkedHashMap = new LinkedHashMap();
        writeTo(linkedHashMap);
        return !linkedHashMap.isEmpty() ? new JsonObject(linkedHashMap) : null;
    }

    @Override
    public String toString() {
        if (kind == 1) {
            return "YoDataEntity";
        }
        return super.toString();
    }

    public boolean isSet() {
        return isProvided();
    }

    /**
     * The JSON that writeTo gives, empty when nothing is written.
     */
    public JsonObject toJson() {
        Map map = new LinkedHashMap();
        writeTo(map);
        return new JsonObject(map);
    }
}
