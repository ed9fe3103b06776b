/*
 * A JSON-backed node holding one float volume, read from and written to the "volume" key; every
 * variant value takes the same path.
 */
package unnamed;

import java.util.Map;

public final class VolumeProperty extends JsonTreeNode {

    public float volume;
    public final int variant;

    public VolumeProperty(String name, int variant) {
        super(name);
        this.variant = variant;
    }

    @Override
    public final void doReadJson(kotlinx.serialization.json.JsonObject jsonObject) {
        switch (this.variant) {
            case 0:
                // A missing volume reads as 0.
                float fVal = JsonUtils.getJsonFloatOr(jsonObject, "volume", 0.0f);
                // The old and new values are passed before the field is overwritten, because
                // afterwards both arguments would be the new value.
                super.invalidateOnChange(volume, fVal);
                volume = fVal;
                return;
            default:
                float fVal1 = JsonUtils.getJsonFloatOr(jsonObject, "volume", 0.0f);
                super.invalidateOnChange(volume, fVal1);
                volume = fVal1;
                return;
        }
    }

    @Override
    public final void doWriteJson(Map jsonObject) {
        int i = this.variant;
        switch (i) {
            case 0:
                JsonUtils.putFloat(jsonObject, "volume", volume);
                return;
            default:
                JsonUtils.putFloat(jsonObject, "volume", volume);
                return;
        }
    }
}
