/*
 * Checks how LocationModel names its moment's day against Clock2's pinned current time, and how
 * assign() notifies subscribers only on a real change. Tests pin the time through
 * Clock2.cachedNowMillis, and releaseClock() sets it back to 0 so that one test's time does not
 * carry into the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How a location's moment names its day and tells its listeners of a change. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationModelTest {
    private static final long HOUR = 3600000L;
    private static final long MARCH_5_2024 = 1709596800000L;

    @After
    public void releaseClock() {
        Clock2.cachedNowMillis = 0L;
    }

    @Test
    public void dayIsNamedAgainstTheLocalClock() {
        // Now is pinned 20 hours after the base, so base plus 21.5 hours is Today 21:30, and base
        // plus 33 hours is 09:00 on the next day.
        Clock2.cachedNowMillis = MARCH_5_2024 + 20 * HOUR;
        assertEquals("Today 21:30", new LocationModel(MARCH_5_2024 + 21 * HOUR + HOUR / 2, 0f).formatDay());
        assertEquals("Tomorrow 09:00", new LocationModel(MARCH_5_2024 + 33 * HOUR, 0f).formatDay());
        // Five hours east, 21:30 GMT is already the next local day, as is the clock there.
        assertEquals("Today 02:30", new LocationModel(MARCH_5_2024 + 21 * HOUR + HOUR / 2, 5f).formatDay());
        // Five days ahead, the check only asks for a trailing ", 09:00" and a "10" somewhere in
        // the text.
        String later = new LocationModel(MARCH_5_2024 + 5 * 24 * HOUR + 9 * HOUR, 0f).formatDay();
        assertTrue(later, later.endsWith(", 09:00") && later.contains("10"));
    }

    @Test
    public void assignNotifiesOnlyOnChange() {
        ArrayList<Object> heard = new ArrayList<>();
        LocationModel moment = new LocationModel();
        moment.listeners.subscribe((EventHandler5) heard::add);
        LocationModel fixed = new LocationModel(MARCH_5_2024, 2f);
        // The second assign carries the same moment and offset, so it adds no notification. The
        // 2-hour offset is added to give the local time.
        moment.assign(fixed);
        moment.assign(new LocationModel(MARCH_5_2024, 2f));
        assertEquals(1, heard.size());
        assertEquals(MARCH_5_2024 + 2 * HOUR, moment.getLocalMs());
        assertFalse(moment.live);
    }

    @Test
    public void aOnceListenerTakenOffLeavesALaterSubscribeHearingEveryChange() {
        ArrayList<Object> heard = new ArrayList<>();
        EventHandler5 listener = heard::add;
        LocationModel moment = new LocationModel();
        // Unsubscribing a once listener removes it completely, so subscribing it again makes it
        // hear both later changes, not just the first.
        moment.listeners.once(listener);
        moment.listeners.unsubscribe(listener);
        assertFalse(moment.listeners.hasListeners());
        moment.listeners.subscribe(listener);
        moment.assign(new LocationModel(MARCH_5_2024, 2f));
        moment.assign(new LocationModel(MARCH_5_2024 + HOUR, 2f));
        assertEquals(2, heard.size());
    }
}
