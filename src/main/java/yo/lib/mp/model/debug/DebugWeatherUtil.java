/*
 * Rebuilds weather JSON with its time fields moved by a computed offset, and leaves every other
 * field as it was. For current conditions, the offset is startTime minus observationTime.value,
 * and it is added to downloadTime and updateTime.value. For a forecast, the offset is the gap
 * between the first interval's day and a target day, minus startDelta hours. It is added to each
 * interval's start and finish and to the top-level time fields. Each JSON level that changes is
 * copied into a LinkedHashMap, edited there and wrapped in a new JsonObject, so the input objects
 * are not edited.
 */
package yo.lib.mp.model.debug;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.JsonUtils;
import unnamed.ThrowHelpers;
import unnamed.Clock2;

public final class DebugWeatherUtil {

    public static final DebugWeatherUtil INSTANCE = new DebugWeatherUtil();

    private DebugWeatherUtil() {
    }

    /**
     * Example: observationTime 10:00 and startTime 12:00 give a +2 h shift, which moves
     * downloadTime and updateTime.value forward by 2 h. observationTime itself is copied across
     * unchanged.
     */
    public static final JsonObject adjustCurrentDomStartTime(JsonObject jsonObject, long startTime) {
        long timeParse = startTime - Clock2.parseDateTime(JsonUtils.getJsonString(JsonUtils.getJsonObject(jsonObject, "observationTime"), "value"));
        Map mutableMap = new LinkedHashMap(jsonObject);
        JsonUtils.putString(mutableMap, "downloadTime", Clock2.formatDateTime(Clock2.parseDateTime(JsonUtils.getJsonString(jsonObject, "downloadTime")) + timeParse));
        long timeParse2 = Clock2.parseDateTime(JsonUtils.getJsonString(JsonUtils.getJsonObject(jsonObject, "updateTime"), "value")) + timeParse;
        JsonObject jsonObject2 = JsonUtils.getJsonObject(jsonObject, "updateTime");
        // A missing updateTime wrapper is reported through ThrowHelpers as an illegal state.
        if (jsonObject2 == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        Map mutableMap2 = new LinkedHashMap(jsonObject2);
        JsonUtils.putString(mutableMap2, "value", Clock2.formatDateTime(timeParse2));
        mutableMap.put("updateTime", new JsonObject(mutableMap2));
        return new JsonObject(mutableMap);
    }

    /**
     * Precondition: intervals.interval must hold at least one element, because element 0 sets the
     * day the whole forecast is aligned to.
     */
    public static final JsonObject adjustForecastDomStartTime(JsonObject jsonObject, float startDelta) {
        Map mutableMap = new LinkedHashMap(jsonObject);
        JsonObject jsonObject2 = JsonUtils.getJsonObject(jsonObject, "intervals");
        if (jsonObject2 == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        Map mutableMap2 = new LinkedHashMap(jsonObject2);
        mutableMap.put("intervals", new JsonObject(mutableMap2));
        JsonArray jsonArray2 = JsonUtils.getJsonArray(jsonObject2, "interval");
        if (jsonArray2 == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        ArrayList arrayList = new ArrayList(jsonArray2);
        // The copy is emptied so the loop below can refill it with shifted intervals, in the
        // original order.
        arrayList.clear();
        mutableMap2.put("interval", new JsonArray(arrayList));
        JsonElement jsonElement = jsonArray2.get(0);
        long timeParse = Clock2.parseDateTime(JsonUtils.getJsonString((JsonObject) jsonElement, "start"));
        long startStartOfDay2 = Clock2.getStartOfDay(Clock2.getTimeAtOffset(startDelta));
        // startDelta is in hours, 3600000 ms per hour
        long time = (startStartOfDay2 - Clock2.getStartOfDay(timeParse)) - (long) (3600000.0f * startDelta);
        int i = 0;
        // Each interval's start is always shifted, and its finish is shifted only when that key is
        // present. Other interval fields are kept as they are.
        while (i < jsonArray2.size()) {
            JsonObject jsonObject6 = (JsonObject) jsonArray2.get(i);
            long timeParse5 = time + Clock2.parseDateTime(JsonUtils.getJsonString(jsonObject6, "start"));
            Map mutableMap6 = new LinkedHashMap(jsonObject6);
            JsonUtils.putString(mutableMap6, "start", Clock2.formatDateTime(timeParse5));
            String jsonString = JsonUtils.getJsonString(jsonObject6, "finish");
            if (jsonString != null) {
                JsonUtils.putString(mutableMap6, "finish", Clock2.formatDateTime(Clock2.parseDateTime(jsonString) + time));
            }
            i++;
            arrayList.add(new JsonObject(mutableMap6));
        }
        // The top-level downloadTime and the intervals' own finish move by the same offset as the
        // intervals, so they stay consistent with them.
        JsonUtils.putString(mutableMap, "downloadTime", Clock2.formatDateTime(Clock2.parseDateTime(JsonUtils.getJsonString(jsonObject, "downloadTime")) + time));
        JsonUtils.putString(mutableMap2, "finish", Clock2.formatDateTime(Clock2.parseDateTime(JsonUtils.getJsonString(jsonObject2, "finish")) + time));
        long timeParse2 = Clock2.parseDateTime(JsonUtils.getJsonString(JsonUtils.getJsonObject(jsonObject, "updateTime"), "value")) + time;
        JsonObject jsonObject3 = JsonUtils.getJsonObject(jsonObject, "updateTime");
        // updateTime, lastUpdateTime and nextUpdateTime are each required. If any wrapper is
        // missing, the call stops with an illegal state.
        if (jsonObject3 == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        Map mutableMap3 = new LinkedHashMap(jsonObject3);
        JsonUtils.putString(mutableMap3, "value", Clock2.formatDateTime(timeParse2));
        mutableMap.put("updateTime", new JsonObject(mutableMap3));
        long timeParse3 = Clock2.parseDateTime(JsonUtils.getJsonString(JsonUtils.getJsonObject(jsonObject, "lastUpdateTime"), "value")) + time;
        JsonObject jsonObject4 = JsonUtils.getJsonObject(jsonObject, "lastUpdateTime");
        if (jsonObject4 == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        Map mutableMap4 = new LinkedHashMap(jsonObject4);
        JsonUtils.putString(mutableMap4, "value", Clock2.formatDateTime(timeParse3));
        mutableMap.put("lastUpdateTime", new JsonObject(mutableMap4));
        long timeParse4 = Clock2.parseDateTime(JsonUtils.getJsonString(JsonUtils.getJsonObject(jsonObject, "nextUpdateTime"), "value")) + time;
        JsonObject jsonObject5 = JsonUtils.getJsonObject(jsonObject, "nextUpdateTime");
        if (jsonObject5 == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        Map mutableMap5 = new LinkedHashMap(jsonObject5);
        JsonUtils.putString(mutableMap5, "value", Clock2.formatDateTime(timeParse4));
        mutableMap.put("nextUpdateTime", new JsonObject(mutableMap5));
        return new JsonObject(mutableMap);
    }
}
