/*
 * Checks how ForecastRecord fills itself from forecast JSON and judges its age. Parsing tests go
 * through read(), which wraps intervals from interval() in one document with a provider and an
 * overall finish and passes it to writeJson. Age tests set updatedAt, cacheTime or expiresAt
 * against Clock2's current time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How a cached forecast reads its intervals and ages. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForecastRecordTest {
    /**
     * The amount is spliced in as a JSON string, so "0.5" reaches the record as text, not as a
     * number.
     */
    private static String interval(String start, String amount) {
        return "{\"start\":\"" + start + "\",\"sky\":{\"precipitation\":{\"amount\":{\"value\":\"" + amount + "\"}}}}";
    }

    private static ForecastRecord read(String intervals) {
        JsonObject json = (JsonObject) Json.Default.parseToJsonElement(
                "{\"provider\":{\"id\":\"yrno\"},\"intervals\":{\"finish\":\"2024-03-05T18:00Z\",\"interval\":[" + intervals + "]}}");
        ForecastRecord record = new ForecastRecord("1", "forecast", "yrno");
        // writeJson is the call that loads the parsed document into the record.
        record.writeJson(json);
        return record;
    }

    @Test
    public void intervalsChainUntilTheFinish() {
        // Of the four objects, the one with only an unknown key is skipped, so three intervals
        // remain: 06:00, 12:00 and 15:00.
        ForecastRecord record = read(interval("2024-03-05T06:00Z", "0.5") + ",{\"unknown\":\"1\"},"
                + interval("2024-03-05T12:00Z", "3") + ",{\"start\":\"2024-03-05T15:00Z\",\"finish\":\"2024-03-05T18:00Z\"}");
        assertEquals("yrno", record.sourceName);
        assertEquals(3, record.intervals.size());
        ForecastEntry first = (ForecastEntry) record.intervals.get(0);
        ForecastEntry second = (ForecastEntry) record.intervals.get(1);
        ForecastEntry last = (ForecastEntry) record.intervals.get(2);
        // Each interval ends where the next begins, so the first runs from 06:00 to 12:00 and
        // links to the second through next.
        assertEquals(second.startTime, first.endTime);
        assertEquals(second, first.next);
        assertEquals(Clock2.parseDateTime("2024-03-05T18:00Z"), last.endTime);
        // validRange spans from the first start to the last end, here 06:00 to 18:00.
        assertEquals(first.startTime, record.validRange.startTime);
        assertEquals(last.endTime, record.validRange.endTime);
        assertTrue(record.stale);
    }

    @Test
    public void aForecastOfOnlyUnknownIntervalsIsRead() {
        // With only unknown intervals, reading still keeps the provider and gives an empty list.
        ForecastRecord record = read("{\"unknown\":\"1\"},{\"unknown\":\"1\"}");
        assertEquals("yrno", record.sourceName);
        assertTrue(record.intervals.isEmpty());
    }

    @Test
    public void precipitationIntensityComesFromTheAmount() {
        // The amounts 0.5, 3, 6 and 0 map, in order, to light, regular, heavy and null.
        ForecastRecord record = read(interval("2024-03-05T06:00Z", "0.5") + "," + interval("2024-03-05T09:00Z", "3") + ","
                + interval("2024-03-05T12:00Z", "6") + "," + interval("2024-03-05T15:00Z", "0"));
        String[] expected = {"light", "regular", "heavy", null};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((ForecastEntry) record.intervals.get(i)).weather.sky.precipitation.intensity);
        }
    }

    @Test
    public void anIntervalEndingBeforeItStartsIsDropped() {
        // The 12:00 interval would end at the next start, 06:00, before it begins, so it is
        // dropped and only the 06:00 one is kept.
        ForecastRecord record = read(interval("2024-03-05T12:00Z", "1") + "," + interval("2024-03-05T06:00Z", "1"));
        assertEquals(1, record.intervals.size());
        assertEquals(Clock2.parseDateTime("2024-03-05T06:00Z"), ((ForecastEntry) record.intervals.get(0)).startTime);
    }

    @Test
    public void currentWeatherAgesAfterAnHourAndForecastsAfterEight() {
        ForecastRecord current = new ForecastRecord("1", "current", "yrno");
        ForecastRecord forecast = new ForecastRecord("1", "forecast", "yrno");
        // Both records were updated two hours (7,200,000 ms) ago, which is past the limit for
        // current weather but within the limit for a forecast. A null updatedAt is not outdated.
        current.updatedAt = forecast.updatedAt = Clock2.formatDateTime(Clock2.getCurrentTime() - 2 * 3600 * 1000L);
        assertTrue(current.isOutdated());
        assertTrue(!forecast.isOutdated());
        forecast.updatedAt = null;
        assertTrue(!forecast.isOutdated());
    }

    @Test
    public void aRecordStaysFreshForItsMaxAgeAndAMinute() {
        ForecastRecord record = new ForecastRecord("1", "current", "yrno");
        // cacheTime counts seconds against updatedAt. An update 600 s ago is fresh and one 700 s
        // ago is not, which fits 600 s plus a one-minute margin (660 s). A cacheTime of -1 stays
        // fresh, and a null updatedAt is never fresh.
        record.cacheTime = 600;
        record.updatedAt = Clock2.formatDateTime(Clock2.getCurrentTime() - 600 * 1000L);
        assertTrue(record.isFresh(-1L));
        record.updatedAt = Clock2.formatDateTime(Clock2.getCurrentTime() - 700 * 1000L);
        assertFalse(record.isFresh(-1L));
        record.cacheTime = -1L;
        assertTrue(record.isFresh(-1L));
        record.updatedAt = null;
        assertFalse(record.isFresh(-1L));
    }

    @Test
    public void aCopyNeverCarriesADownloadTimeFromTheFuture() {
        ForecastRecord record = new ForecastRecord("1", "forecast", "yrno");
        // In the copy, an expiry two hours ahead is clamped to at most one minute past now, while
        // a past expiry is copied unchanged.
        record.expiresAt = Clock2.formatDateTime(Clock2.getCurrentTime() + 2 * 3600 * 1000L);
        assertTrue(((ForecastRecord) record.clone()).getExpiresAt() <= Clock2.getCurrentTime() + 60 * 1000L);
        record.expiresAt = "2024-03-05T06:00Z";
        assertEquals("2024-03-05T06:00Z", ((ForecastRecord) record.clone()).expiresAt);
    }
}
