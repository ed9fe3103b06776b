/*
 * One data entity class whose meaning depends on kind3. Kind 0 holds a "type" string, kind 1 a
 * "value" string, kind 2 an "id" string, and kind 3 a swimming temperature as an
 * ErrorableFloatValue stored in value. readFrom, reset, toString, writeTo and isProvided branch on
 * kind3, calling the DataEntity version and handling value for that kind.
 */
package unnamed;

import java.util.Map;

public class SerializableParams extends DataEntity {
    public final int kind3;
    /**
     * For kind 3, value must be set to an ErrorableFloatValue before readFrom, reset, toString or
     * writeTo is called, because neither constructor creates one.
     */
    public Object value;

    public SerializableParams(int kind) {
        super(1);
        this.kind3 = kind;
    }

    /**
     * Builds a kind 2 entity holding an id.
     */
    public SerializableParams(String value) {
        super(1);
        this.kind3 = 2;
        this.value = value;
    }

    public void copyFrom(SerializableParams v) {
        // The water part (kind 3) copies its error and source here; WeatherInfo2 copies its float.
        if (this.kind3 == 3) {
            super.copyFrom(v);
            return;
        }
        // For kinds 0 to 2, value is a string. setValue clears error, and the next line then
        // replaces it with the source's error.
        setValue((String) v.value);
        this.error = v.error;
        this.source = v.source;
    }

    @Override
    public void readFrom(kotlinx.serialization.json.JsonObject data) {
        String pos = null;
        switch (this.kind3) {
            case 0:
                super.readFrom(data);
                // A null object leaves value null.
                if (data != null) {
                    pos = JsonUtils.getJsonString(data, "type");
                }

                this.value = pos;
                return;
            case 1:
                super.readFrom(data);
                if (data != null) {
                    pos = JsonUtils.getJsonString(data, "value");
                }
                // setValue clears error after the DataEntity read.
                setValue(pos);
                return;
            case 3:
                super.readFrom(data);
                kotlinx.serialization.json.JsonObject temperatureJson = JsonUtils.getJsonObject(data, "swimmingTemperature");
                ((ErrorableFloatValue) this.value).readFrom(temperatureJson);
                return;
            default:
                super.readFrom(data);
                return;
        }
    }

    @Override
    public void reset() {
        switch (this.kind3) {
            case 0:
                super.reset();
                this.value = null;
                return;
            case 1:
                // The string and its error are cleared before DataEntity resets.
                setValue(null);
                super.reset();
                return;
            case 3:
                super.reset();
                ((ErrorableFloatValue) this.value).reset();
                return;
            default:
                super.reset();
                return;
        }
    }

    public void setValue(String v) {
        this.value = v;
        this.error = null;
    }

    @Override
    public String toString() {
        switch (this.kind3) {
            case 0:
                return "type=" + this.value;
            case 1:
                String t = (String) this.value;
                if (t == null) {
                    t = "null";
                }
                return t;
            case 2:
                return super.toString();
            case 3:
                return "swimmingTemperature  " + ((ErrorableFloatValue) this.value) + "\n";
            default:
                return super.toString();
        }
    }

    @Override
    public void writeTo(Map map) {
        switch (this.kind3) {
            case 0:
                super.writeTo(map);
                JsonUtils.putString(map, "type", (String) this.value);
                return;
            case 1:
                super.writeTo(map);
                JsonUtils.putString(map, "value", (String) this.value);
                return;
            case 2:
                super.writeTo(map);
                String id = (String) this.value;
                // A null id is left out of the map instead of being written.
                if (id != null) {
                    JsonUtils.putString(map, "id", id);
                }
                return;
            // Any kind other than 0, 1 or 2 is written as a swimming temperature object.
            default:
                super.writeTo(map);
                ErrorableFloatValue temperature = (ErrorableFloatValue) this.value;
                JsonUtils.putJsonObject(map, "swimmingTemperature", temperature.toJson());
                return;
        }
    }

    @Override
    public boolean isProvided() {
        if (this.kind3 != 1) {
            return super.isProvided();
        }
        // Kind 1 counts as provided once it holds any non-null string, even an empty one.
        return (String) this.value != null;
    }
}
