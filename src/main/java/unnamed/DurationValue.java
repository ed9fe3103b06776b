/*
 * A data entity that stores text under the JSON key "value" and keeps a long parsed from it by
 * Clock2; toString formats that long back through Clock2.
 */
package unnamed;

import java.util.Map;

public final class DurationValue extends DataEntity {
    public long duration;
    public String valueText;

    @Override
    public final void reset() {
        super.reset();
        duration = 0L;
    }

    @Override
    public final void writeTo(Map map) {
        super.writeTo(map);
        JsonUtils.putString(map, "value", valueText);
    }

    @Override
    public final void readFrom(kotlinx.serialization.json.JsonObject obj) {
        super.readFrom(obj);
        String text = JsonUtils.getJsonString(obj, "value");
        valueText = text;
        // When the key is absent the duration becomes 0, and toString then formats 0.
        duration = text != null ? Clock2.parseDateTime(text) : 0L;
    }

    @Override
    public final String toString() {
        return Clock2.formatDateTimeOrDefault(duration);
    }

    public DurationValue(int kind) {
        super(kind);
    }
}
