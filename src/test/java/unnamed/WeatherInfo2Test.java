/*
 * Checks the current-weather model. updateFromJson reads temperature, wind, humidity and an
 * optional feels-like value, then computeDerived fills in feels-like and dew point from them.
 * copyFrom and clone carry the provider and details across. current() wraps each reading under a
 * "value" key and runs both steps in that order, so the derived values see the parsed inputs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the current weather reads its wind and works out its feels-like temperature and dew point. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeatherInfo2Test {
    /**
     * Readings are passed as strings here, so the parser has to accept numeric text.
     */
    private static JsonObject value(String value) {
        HashMap<String, JsonElement> map = new HashMap<>();
        map.put("value", JsonElementKt.JsonPrimitive(value));
        return new JsonObject(map);
    }

    /**
     * Humidity is a fraction, 0.5 for 50 %.
     */
    private static WeatherInfo2 current(String temperature, String windSpeed, String humidity, String feelsLike) {
        HashMap<String, JsonElement> map = new HashMap<>();
        map.put("temperature", value(temperature));
        HashMap<String, JsonElement> wind = new HashMap<>();
        wind.put("speed", value(windSpeed));
        map.put("wind", new JsonObject(wind));
        map.put("humidity", value(humidity));
        // Leaving feelsLike out leaves it to computeDerived; passing it checks that the supplied
        // value is kept.
        if (feelsLike != null) {
            map.put("feelsLike", value(feelsLike));
        }
        WeatherInfo2 info = new WeatherInfo2();
        info.updateFromJson(new JsonObject(map));
        info.computeDerived();
        return info;
    }

    @Test
    public void feelsLikeFollowsTheTemperatureBand() {
        // Wind chill at 0 °C and 10 m/s.
        assertEquals(-7.1f, current("0", "10", "0.5", null).feelsLike.value, 0.1f);
        // At 15 °C the same wind gives back the air temperature unchanged, so 15 lies outside the
        // wind-chill band.
        assertEquals(15f, current("15", "10", "0.5", null).feelsLike.value, 0f);
        // Heat index at 30 °C and 60 %.
        float hot = current("30", "1", "0.6", null).feelsLike.value;
        // The computed value is the assertion message, so a failure shows the number that fell
        // outside 32 to 34.
        assertTrue(String.valueOf(hot), hot > 32f && hot < 34f);
        // The provider's own value wins.
        assertEquals(5f, current("30", "1", "0.6", "5").feelsLike.value, 0f);
    }

    @Test
    public void dewPointReachesTheAirTemperatureWhenSaturated() {
        // At humidity 1 the dew point equals the air temperature, 20; at 0.5 it drops below 10.
        assertEquals(20f, current("20", "1", "1", null).dewPoint.value, 0.01f);
        assertTrue(current("20", "1", "0.5", null).dewPoint.value < 10f);
    }

    @Test
    public void gustsComeFromTheirSpeedAndClearWhenAbsent() {
        WeatherInfo2 info = new WeatherInfo2();
        // Gusts are read from their own "speed" number, with no "value" wrapper. With speed 3 the
        // wind still counts as calm, so gusts of 12 do not change isCalm.
        info.updateFromJson((JsonObject) Json.Default.parseToJsonElement(
                "{\"wind\":{\"speed\":{\"value\":\"3\"},\"gusts\":{\"speed\":12}}}"));
        assertEquals(12f, info.wind.gusts.value, 0f);
        assertTrue(info.wind.isCalm());
        // A second update without gusts sets them to NaN rather than keeping 12, and speed 8 is no
        // longer calm.
        info.updateFromJson((JsonObject) Json.Default.parseToJsonElement(
                "{\"wind\":{\"speed\":{\"value\":\"8\"}}}"));
        assertTrue(Float.isNaN(info.wind.gusts.value));
        assertFalse(info.wind.isCalm());
    }

    @Test
    public void copiesKeepTheProviderAndDetailsAndSnowKeepsTheSky() {
        WeatherInfo2 info = new WeatherInfo2();
        info.updateFromJson((JsonObject) Json.Default.parseToJsonElement(
                "{\"provider\":{\"id\":\"foreca\"},\"sky\":{\"precipitation\":{\"mode\":\"snow\"}}}"));
        // With snow given and no clouds, the sky multiplier is 1.
        assertEquals(1f, info.getSkyMultiplier(), 0f);
        WeatherInfo2 copy = new WeatherInfo2();
        copy.copyFrom(info);
        assertEquals("foreca", copy.providerId);
        WeatherInfo2 clone = (WeatherInfo2) info.clone();
        // In a clone, feelsLike and details are one and the same object, and assertSame checks
        // that the clone keeps that sharing.
        assertSame(clone.feelsLike, clone.details);
        // A null update clears the provider id rather than being ignored.
        info.updateFromJson(null);
        assertNull(info.providerId);
    }

    @Test
    public void windDirectionNamesTheNearestOfEight() {
        // Bearings snap to the nearest of eight 45° sectors: 15° gives N, and 330° gives NW,
        // because 315 is 15 away while 360 is 30 away.
        assertEquals("N", WeatherUtils.getCompassDirection(15f));
        assertEquals("NE", WeatherUtils.getCompassDirection(45f));
        assertEquals("NW", WeatherUtils.getCompassDirection(330f));
    }
}
