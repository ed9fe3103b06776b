/*
 * Checks that a sky is written to and read back from JSON, and how its cloud blend is computed.
 * sky() attaches every sub-part the way the weather record does. record() fills such a sky with
 * the given clouds and thunderstorm and writes it into a JsonObject. The tests then read that
 * object into another sky, so writeTo and readFrom are exercised as a pair.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the sky part of a weather record is read and blended. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeatherConditionsTest {
    // Built as the weather record builds its sky.
    private static WeatherConditions sky() {
        WeatherConditions sky = new WeatherConditions(1);
        sky.description = new NoTranslateParams(1);
        sky.clouds = new SerializableParams(1);
        sky.secondaryClouds = new SerializableParams(1);
        sky.precipitation = new Precipitation(1);
        sky.precipitation.snow = new ErrorableFloatValue(0);
        sky.mist = new SerializableParams(0);
        sky.thunderstorm = new ThunderstormParams(1);
        // reset comes only after every part is attached, so it reaches all of them.
        sky.reset();
        return sky;
    }

    /**
     * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException on the
     * last key.
     */
    private static JsonObject json(Object... pairs) {
        HashMap map = new HashMap();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return new JsonObject(map);
    }

    private static JsonObject record(String clouds, String thunderstorm) {
        WeatherConditions written = sky();
        written.clouds.setValue(clouds);
        written.precipitation.mode = "rain";
        written.thunderstorm.setValue(thunderstorm);
        // The storm flag follows whether a value was given, so record(..., null) writes a sky with
        // no storm.
        written.thunderstorm.active = thunderstorm != null;
        HashMap map = new HashMap();
        written.writeTo(map);
        return new JsonObject(map);
    }

    @Test
    public void thunderstormMakesTheSkyOvercast() {
        WeatherConditions read = sky();
        read.readFrom(record("partlyCloudy", "yes"));
        assertTrue(read.isOvercast() && read.thunderstorm.active);
        assertTrue(read.precipitation.isLiquid());
        // The second record is read into the same sky, so this checks that the storm flag from the
        // first read is cleared, not kept.
        read.readFrom(record("clear", null));
        assertTrue(read.isClear());
        assertFalse(read.thunderstorm.active);
    }

    @Test
    public void overcastBlendsBetweenPrimaryAndSecondaryClouds() {
        WeatherConditions sky = sky();
        sky.clouds.setValue("overcast");
        sky.secondaryClouds.setValue("clear");
        // Before blendFactor is set, overcast primary clouds over clear secondary clouds give 1.
        assertEquals(1f, sky.computeOvercastBlend(), 0f);
        sky.blendFactor = 0.3f;
        // At blendFactor 0.3 the result is 0.7 * 1 (overcast primary) + 0.3 * 0 (clear secondary)
        // = 0.7, so the factor weighs the secondary clouds.
        assertEquals(0.7f, sky.computeOvercastBlend(), 1e-6f);
        sky.secondaryClouds.setValue("overcast");
        // When both layers are overcast the result is 1 whatever the factor; when both are clear
        // it is 0.
        assertEquals(1f, sky.computeOvercastBlend(), 0f);
        sky.clouds.setValue("clear");
        sky.secondaryClouds.setValue("clear");
        assertEquals(0f, sky.computeOvercastBlend(), 0f);
    }
}
