/*
 * Adds a no_translate boolean to SerializableParams: reset sets it to false, and it is written to
 * and read from JSON after the base fields.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.json.JsonObject;

public final class NoTranslateParams extends SerializableParams {
    public boolean noTranslate;

    public NoTranslateParams(int i) {
        super(i);
    }

    @Override
    public final void reset() {
        super.reset();
        this.noTranslate = false;
    }

    @Override
    public final void writeTo(Map map) {
        super.writeTo(map);
        // false is passed as the default value for no_translate.
        JsonUtils.putBooleanIfChanged(map, "no_translate", this.noTranslate, false);
    }

    @Override
    public final void readFrom(JsonObject json) {
        super.readFrom(json);
        boolean value;
        if (json != null) {
            // A null object or a missing key gives false. The text must be exactly true or false;
            // any other text goes to ThrowHelpers.fail, and the method returns with noTranslate
            // left as it was.
            String jsonString = JsonUtils.getJsonString(json, "no_translate");
            if (jsonString != null) {
                if ("true".equals(jsonString)) {
                    value = true;
                } else {
                    if (!"false".equals(jsonString)) {
                        ThrowHelpers.fail("Not a boolean");
                        return;
                    }
                    value = false;
                }
            } else {
                value = false;
            }
        } else {
            value = false;
        }
        this.noTranslate = value;
    }

    @Override
    public final String toString() {
        return super.toString() + ' ' + this.noTranslate;
    }
}
