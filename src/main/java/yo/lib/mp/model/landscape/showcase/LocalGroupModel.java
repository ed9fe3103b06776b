/*
 * Holds the state of one group that is kept only on the device, and converts it to and from a flat
 * JSON object with the keys isNew, isNotified and timestamp. fromJson passes false, true and 0 as
 * the fallbacks, which match the field values of a new instance.
 */
package yo.lib.mp.model.landscape.showcase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.JsonElements;
import unnamed.JsonUtils;

public final class LocalGroupModel {
    public static final Companion Companion = new Companion(null);
    public boolean isNew;
    /**
     * Starts true, unlike isNew, which is also the fallback fromJson uses.
     */
    public boolean isNotified = true;
    private long timestamp;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LocalGroupModel fromJson(JsonElement json) {
            boolean jsonBoolean = JsonUtils.getJsonBoolean(json, "isNew", false);
            boolean jsonBoolean2 = JsonUtils.getJsonBoolean(json, "isNotified", true);
            long jsonLong = JsonUtils.getJsonLong(json, "timestamp", 0L);
            LocalGroupModel localGroupModel = new LocalGroupModel();
            localGroupModel.isNew = jsonBoolean;
            localGroupModel.isNotified = jsonBoolean2;
            localGroupModel.setTimestamp(jsonLong);
            return localGroupModel;
        }

    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    /**
     * A LinkedHashMap keeps insertion order, so the keys come out as isNew, isNotified, timestamp.
     */
    public final JsonElement toJson() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("isNew", JsonElements.booleanPrimitive(this.isNew));
        linkedHashMap.put("isNotified", JsonElements.booleanPrimitive(this.isNotified));
        linkedHashMap.put("timestamp", JsonElements.numberPrimitive(this.timestamp));
        return new JsonObject(linkedHashMap);
    }
}
