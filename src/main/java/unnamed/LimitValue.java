/*
 * A serializable parameter holding either a float limit or the text "unlimited". readFrom parses
 * the JSON text into one of these states, and missing, unparsable or NaN text sets the error to
 * "notProvided". The setters keep the two states exclusive: a real number clears unlimited, and
 * turning unlimited on stores the text and sets the value to NaN.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;

public class LimitValue extends SerializableParams {

    public boolean unlimited = false;
    public float value = Float.NaN;

    public LimitValue() {
        super(1);
    }

    @Override
    public void reset() {
        super.reset();
        // setValue(NaN) always runs, because NaN never equals NaN. With unlimited already false,
        // the error ends as "notProvided" after a reset.
        setUnlimited(false);
        setValue(Float.NaN);
    }

    /**
     * An unlimited limit counts as having a value, because enabling unlimited clears the error.
     */
    public final boolean hasValue() {
        return !Checks.equalsNullSafe(this.error, "notProvided");
    }

    @Override
    public final void readFrom(JsonObject json) {
        super.readFrom(json);
        // Clears the previous number and flag before parsing, so nothing from an earlier read
        // survives.
        setValue(Float.NaN);
        setUnlimited(false);
        String text = (String) super.value;
        if (text == null) {
            this.error = "notProvided";
        } else if ("unlimited".equals(text)) {
            setUnlimited(true);
        } else {
            try {
                setValue(Float.parseFloat(text));
            } catch (NumberFormatException e) {
                this.error = "notProvided";
            }
            // The text "NaN" parses without an exception, but it still counts as not provided.
            if (Float.isNaN(this.value)) {
                this.error = "notProvided";
            }
        }
    }

    public final void copyFrom(LimitValue limitValue) {
        super.copyFrom(limitValue);
        setUnlimited(limitValue.unlimited);
        setValue(limitValue.value);
    }

    public final void setValue(float f) {
        if (this.value == f) {
            return;
        }
        this.value = f;
        if (!Float.isNaN(f)) {
            setUnlimited(false);
        }
        // The error stays "notProvided" only while there is no number and the limit is not
        // unlimited.
        this.error = (Float.isNaN(this.value) && !this.unlimited) ? "notProvided" : null;
    }

    public final void setUnlimited(boolean z) {
        if (this.unlimited == z) {
            return;
        }
        this.unlimited = z;
        if (z) {
            super.setValue("unlimited");
            // unlimited is already true when this call runs, so setValue computes a null error
            // here.
            setValue(Float.NaN);
        }
        this.error = null;
    }
}
