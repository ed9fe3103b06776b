/*
 * Adapts one boolean key inside a landscape's custom JSON object to the BooleanRepo interface.
 * Reads look the key up with a fallback default. Writes build a new object and store it back on
 * the LandscapeInfo, then apply it.
 */
package yo.lib.mp.model.landscape.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

import unnamed.JsonUtil;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class CustomJsonBooleanRepo implements BooleanRepo {
    private final LandscapeInfo info;
    private final String id;
    private final boolean default_;

    public CustomJsonBooleanRepo(LandscapeInfo info, String id, boolean default_) {
        this.info = info;
        this.id = id;
        this.default_ = default_;
    }

    @Override
    public boolean getB() {
        // The stored default is returned when the key is missing or the custom JSON is absent, as
        // decided inside JsonUtil.getBoolean.
        return JsonUtil.getBoolean(this.info.getCustomJson(), this.id, this.default_);
    }

    public final boolean getDefault() {
        return this.default_;
    }

    public final String getId() {
        return this.id;
    }

    public final LandscapeInfo getInfo() {
        return this.info;
    }

    @Override
    public void setB(boolean z) {
        JsonObject customJson = this.info.getCustomJson();
        // A LinkedHashMap copy keeps the key order of the existing JSON, since the JsonObject
        // itself is a read-only map.
        Map map = new LinkedHashMap<>();
        if (customJson != null) {
            for (Map.Entry entry : customJson.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        // The default is passed to the writer as well, so how a value equal to it is stored is
        // left to JsonUtil.putBoolean.
        JsonUtil.putBoolean(map, this.id, z, this.default_);
        this.info.setCustomJson(new JsonObject(map));
        // Setting the JSON alone only changes the in-memory info; apply is called after it to take
        // the change further.
        this.info.apply();
    }
}
