/*
 * Holds the sound volume on the "sound" JSON node as a static float that starts at 0.5, reads it
 * with VOLUME as the fallback and writes it back on every save.
 */
package yo.lib.mp.model.options;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.JsonTreeNode;
import unnamed.JsonUtils;

public final class SoundOptions extends JsonTreeNode {

    public static final SoundOptions INSTANCE = new SoundOptions();

    private static float volume = 0.5f;

    public static final float VOLUME = 0.5f;

    private SoundOptions() {
        super("sound");
    }

    @Override // unnamed.JsonTreeNode
    public void doReadJson(JsonObject jsonObject) {
        setVolume(JsonUtils.getJsonFloatOr(jsonObject, "volume", VOLUME));
    }

    @Override // unnamed.JsonTreeNode
    public void doWriteJson(Map<String, JsonElement> map) {
        JsonUtils.putFloat(map, "volume", volume);
    }

    public final float getVolume() {
        return volume;
    }

    /**
     * Passes the old and new values to invalidateOnChange before overwriting the static field, so
     * that check still sees the previous volume.
     */
    public final void setVolume(float volume) {
        invalidateOnChange(Float.valueOf(SoundOptions.volume), Float.valueOf(volume));
        SoundOptions.volume = volume;
    }
}
