/*
 * Checks Precipitation's density rules and its round trip through a map read back as JSON. Each
 * test uses blank instances from precipitation() with only mode and intensity set.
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

/** How the landscape reads rain and snow from a weather record. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrecipitationTest {
    private static Precipitation precipitation(String mode, String intensity) {
        Precipitation precipitation = new Precipitation(1);
        precipitation.snow = new ErrorableFloatValue(0);
        // Mode and intensity are assigned after reset(), so reset() cannot undo them.
        precipitation.reset();
        precipitation.mode = mode;
        precipitation.intensity = intensity;
        return precipitation;
    }

    @Test
    public void densityFollowsModeAndIntensity() {
        // A mode of "no" gives 0 even when heavy. Rain heavy gives 1.0, snow light 0.1, and rain
        // with no intensity 0.5. setDensity overrides the derived value.
        assertEquals(0f, precipitation("no", "heavy").getDensity(), 0f);
        assertEquals(1.0f, precipitation("rain", "heavy").getDensity(), 0f);
        assertEquals(0.1f, precipitation("snow", "light").getDensity(), 0f);
        assertEquals(0.5f, precipitation("rain", null).getDensity(), 0f);
        Precipitation set = precipitation("rain", "light");
        set.setDensity(0.8f);
        assertEquals(0.8f, set.getDensity(), 0f);
    }

    @Test(expected = IllegalStateException.class)
    public void densityOutOfRangeIsRefused() {
        // 1.5 is refused with IllegalStateException, while 0.8 is accepted.
        precipitation("rain", "light").setDensity(1.5f);
    }

    @Test
    public void jsonRoundTripKeepsModeAndRate() {
        Precipitation written = precipitation("snowAndRain", "light");
        written.rate = 2.5f;
        HashMap map = new HashMap();
        // writeTo fills a plain map, which is wrapped as a JsonObject for readFrom. snowAndRain
        // then reads as liquid but not as snow, and the rate comes back as 2.5.
        written.writeTo(map);
        Precipitation read = precipitation(null, null);
        read.readFrom(new JsonObject(map));
        assertTrue(read.isSnowAndRain() && read.isLiquid());
        assertFalse(read.isSnow());
        assertEquals(2.5f, read.rate, 0f);
    }
}
