/*
 * Checks Clock2's reading of dates and date-times as GMT and its hour-offset arithmetic. Every
 * value is measured against one fixed midnight constant in milliseconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the weather server's dates and the locations' zone offsets are read. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Clock2Test {
    /**
     * Midnight GMT of 5 March 2024, in epoch milliseconds.
     */
    private static final long MARCH_5_2024 = 1709596800000L;

    @Test
    public void serverDatesAreReadAsGmt() {
        assertEquals(MARCH_5_2024, Clock2.parseDate("2024-03-05"));
        // 14:30:15 adds 52215 seconds. A time with no zone suffix is also read as GMT, and an
        // empty string gives 0.
        assertEquals(MARCH_5_2024 + (14 * 3600 + 30 * 60 + 15) * 1000L, Clock2.parseDateTime("2024-03-05T14:30:15Z"));
        assertEquals(MARCH_5_2024 + 14 * 3600 * 1000L, Clock2.parseDateTime("2024-03-05T14:00"));
        assertEquals(0L, Clock2.parseDateTime(""));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unexpectedDateIsRefused() {
        Clock2.parseDate("5 March");
    }

    @Test
    public void zoneOffsetsMoveLocalTimes() {
        long local = MARCH_5_2024 + 12 * 3600 * 1000L;
        // Noon local at offset 5.5 hours is 06:30 UTC (12 - 5.5), while applyTimeOffset adds the
        // hours instead.
        assertEquals(MARCH_5_2024 + 7 * 3600 * 1000L - 30 * 60 * 1000L, Clock2.localToUtc(local, 5.5f));
        assertEquals(local + 2 * 3600 * 1000L, Clock2.applyTimeOffset(local, 2f));
        // addHoursToDate drops the noon time and counts 1.5 hours (5400000 ms) from the day's
        // midnight.
        assertEquals(MARCH_5_2024 + 5400000L, Clock2.addHoursToDate(local, 1.5f));
        assertEquals(12.0f, Clock2.getTimeOfDayHours(local), 0f);
    }
}
