package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the clock and time line write a time in 12- and 24-hour patterns. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HourMinuteFormatTest {
    private static final long HOUR = 3600000L;

    @Test
    public void hoursAndMinutesFollowThePattern() {
        HourMinuteFormat twelve = new HourMinuteFormat("h", "mm", ":");
        assertEquals("1:05 pm", HourMinuteFormat.formatTime(twelve, 13 * HOUR + 5 * 60000L, true));
        assertEquals("12:07 am", HourMinuteFormat.formatTime(twelve, 7 * 60000L, true));
        assertEquals("12:07", HourMinuteFormat.formatTime(twelve, 7 * 60000L, false));
        assertEquals("09:5", HourMinuteFormat.formatTime(new HourMinuteFormat("HH", "m", ":"), 9 * HOUR + 5 * 60000L, true));
        // Any other minute pattern writes nothing.
        assertEquals("", HourMinuteFormat.formatTime(new HourMinuteFormat("H", "s", ":"), 9 * HOUR, false));
        assertEquals("9 am", twelve.formatHourMinute(9 * HOUR));
        assertEquals("21:00", new HourMinuteFormat("H", "mm", ":").formatHourMinute(21 * HOUR));
    }
}
