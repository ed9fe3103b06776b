/*
 * Checks two DebugWeatherUtil shifts on hand-written weather JSON, reading the results back as
 * epoch milliseconds through Clock2.parseDateTime. The first test moves a current-weather object
 * onto a given start time and checks that the download and update times keep their offsets from
 * the observation time. The second moves a forecast with a zero argument and checks that every
 * interval bound and both update times keep their spacing while the whole set moves onto today's
 * date.
 */
package yo.lib.mp.model.debug;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.Clock2;
import unnamed.JsonUtils;

/** How recorded weather is moved in time, so that the debug menu can replay it as current. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DebugWeatherUtilTest {
    /**
     * Casts the parsed element to JsonObject, so text that is not a JSON object throws
     * ClassCastException.
     */
    private static JsonObject parse(String text) {
        return (JsonObject) Json.Default.parseToJsonElement(text);
    }

    /**
     * Reads the string under key and turns it into epoch milliseconds with Clock2.parseDateTime.
     */
    private static long time(JsonObject json, String key) {
        return Clock2.parseDateTime(JsonUtils.getJsonString(json, key));
    }

    @Test
    public void aRecordedObservationLandsOnTheStartTime() {
        JsonObject recorded = parse("{\"observationTime\":{\"value\":\"2020-01-01T10:00Z\"},"
                + "\"downloadTime\":\"2020-01-01T10:05Z\",\"updateTime\":{\"value\":\"2020-01-01T09:50Z\"}}");
        long start = Clock2.parseDateTime("2024-06-01T12:00Z");
        JsonObject moved = DebugWeatherUtil.adjustCurrentDomStartTime(recorded, start);
        // The recorded download at 10:05 is 5 minutes after the 10:00 observation, so it must land
        // at start + 5 minutes. The update at 09:50 is 10 minutes before the observation, giving
        // start − 10 minutes.
        assertEquals(start + 5 * 60000L, time(moved, "downloadTime"));
        assertEquals(start - 10 * 60000L, time(JsonUtils.getJsonObject(moved, "updateTime"), "value"));
    }

    @Test
    public void aRecordedForecastMovesToTodayKeepingItsSpacing() {
        JsonObject recorded = parse("{\"downloadTime\":\"2020-01-01T05:00Z\",\"updateTime\":{\"value\":\"2020-01-01T05:00Z\"},"
                + "\"lastUpdateTime\":{\"value\":\"2020-01-01T04:00Z\"},\"nextUpdateTime\":{\"value\":\"2020-01-01T08:00Z\"},"
                + "\"intervals\":{\"finish\":\"2020-01-01T12:00Z\",\"interval\":[{\"start\":\"2020-01-01T06:00Z\",\"finish\":\"2020-01-01T09:00Z\"},"
                + "{\"start\":\"2020-01-01T09:00Z\"}]}}");
        long first = Clock2.parseDateTime("2020-01-01T06:00Z");
        // The expected shift is a whole number of days, the start of today minus the start of the
        // recorded day, so each time of day stays as recorded; 06:00 on the recorded day becomes
        // 06:00 today.
        long shift = Clock2.getStartOfDay(Clock2.getCurrentTime()) - Clock2.getStartOfDay(first);
        JsonObject moved = DebugWeatherUtil.adjustForecastDomStartTime(recorded, 0f);
        JsonObject intervals = JsonUtils.getJsonObject(moved, "intervals");
        JsonArray list = JsonUtils.getJsonArray(intervals, "interval");
        assertEquals(2, list.size());
        assertEquals(first + shift, time((JsonObject) list.get(0), "start"));
        assertEquals(first + shift + 3 * 3600000L, time((JsonObject) list.get(0), "finish"));
        assertEquals(first + shift + 3 * 3600000L, time((JsonObject) list.get(1), "start"));
        // Intervals finish at 12:00, 6 h after the first start at 06:00. The next update at 08:00
        // is 2 h after that start and the last update at 04:00 is 2 h before it.
        assertEquals(first + shift + 6 * 3600000L, time(intervals, "finish"));
        assertEquals(first + shift + 2 * 3600000L, time(JsonUtils.getJsonObject(moved, "nextUpdateTime"), "value"));
        assertEquals(first + shift - 2 * 3600000L, time(JsonUtils.getJsonObject(moved, "lastUpdateTime"), "value"));
    }
}
