/*
 * Drives one DaysOfWeek through empty, two-day, one-day and seven-day sets, checking formatDays in
 * short and long form. A real FragmentActivity supplies the resources.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How an alarm's repeat days are kept and written. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaysOfWeekTest {
    @Test
    public void repeatDaysAreWrittenInWeekOrder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DaysOfWeek days = new DaysOfWeek(0);
        assertEquals("", days.formatDays(activity, false));
        // Sunday is passed first, yet the days are written Monday before Sunday, in a week that
        // starts on Monday.
        days.setDays(true, Calendar.SUNDAY, Calendar.MONDAY);
        assertEquals("Mon, Sun", days.formatDays(activity, false));
        assertEquals("Monday, Sunday", days.formatDays(activity, true));
        days.setDays(false, Calendar.SUNDAY);
        assertEquals("Monday", days.formatDays(activity, false));
        // Adding the six other days to Monday gives all seven, which are written as one phrase
        // instead of a list.
        days.setDays(true, Calendar.SUNDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY);
        assertEquals("Every day", days.formatDays(activity, false));
    }
}
