package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How an age, a time zone's offset and an hour range are written and tested. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeFormatUtilsTest {
    @After
    public void clear() {
        LocaleManager.translations.clear();
    }

    @Test
    public void agesCountDaysOrHoursAndMinutes() {
        Map<String, String> english = new HashMap<>();
        english.put("id_short_hour", "h");
        english.put("id_short_minute", "min");
        LocaleManager.translations.put("en", english);
        assertEquals("1 h 30 min ago", TimeFormatUtils.formatTimeAgo(5400f));
        assertEquals("1 h 01 min ago", TimeFormatUtils.formatTimeAgo(3660f));
        assertEquals("+2 min ago", TimeFormatUtils.formatTimeAgo(-120f));
        assertEquals("1 day ago", TimeFormatUtils.formatTimeAgo(90000f));
    }

    @Test
    public void offsetsAndRangesCrossZeroAndMidnight() {
        assertEquals("GMT+0530", TimeFormatUtils.formatGmtOffset(5.5f));
        assertEquals("GMT-0300", TimeFormatUtils.formatGmtOffset(-3f));
        assertEquals("GMT-0330", TimeFormatUtils.formatGmtOffset(-3.5f));
        assertEquals("GMT-0030", TimeFormatUtils.formatGmtOffset(-0.5f));
        // Night from 20 to 5 wraps past midnight; both ends are outside.
        assertTrue(TimeFormatUtils.isInHourRange(1f, 20f, 5f));
        assertTrue(TimeFormatUtils.isInHourRange(23f, 20f, 5f));
        assertFalse(TimeFormatUtils.isInHourRange(20f, 20f, 5f));
        assertFalse(TimeFormatUtils.isInHourRange(12f, 20f, 5f));
    }
}
