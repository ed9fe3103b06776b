/*
 * Holds one int inside a DataEntity, written as the JSON field value and read back from its string
 * form. It falls back to 0 on reset, missing JSON, a missing field or unparseable text.
 */
package unnamed;

import java.util.Map;

public final class IntValueProperty extends DataEntity {
    public int intValue;

    public IntValueProperty(int i) {
        super(i);
    }

    @Override
    public final void reset() {
        this.intValue = 0;
        super.reset();
    }

    @Override
    public final String toString() {
        if (error == null) {
            // Without an error the value prints in float form, so 5 prints as 5.0; with an error
            // it prints 5, error  followed by the error.
            return String.valueOf((float) this.intValue);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.intValue);
        sb.append(", error  ");
        sb.append(String.valueOf(error));
        return sb.toString();
    }

    @Override
    public final void writeTo(Map jsonObject) {
        super.writeTo(jsonObject);
        // The value is written only when isProvided() holds.
        if (isProvided()) {
            JsonUtils.putInt(jsonObject, "value", this.intValue);
        }
    }

    @Override
    public final void readFrom(kotlinx.serialization.json.JsonObject json) {
        super.readFrom(json);
        if (json == null) {
            this.intValue = 0;
            return;
        }
        // The field is read as a string and parsed whole: 12 gives 12, while 12.5 or a number
        // beyond int range throws and leaves 0.
        String asString = JsonUtils.getJsonString(json, "value");
        if (asString == null) {
            this.intValue = 0;
            return;
        }
        try {
            this.intValue = Integer.parseInt(asString);
        } catch (NumberFormatException unused) {
            this.intValue = 0;
        }
    }
}
