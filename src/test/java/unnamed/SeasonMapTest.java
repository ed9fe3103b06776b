package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How a location's season map picks the landscape's season for a date. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SeasonMapTest {
    private static final String NORTH = "3.1:spring/6.1:summer/9.1:autumn/12.1:winter";

    @Test
    public void dateFallsInTheSeasonStartedLast() {
        SeasonMap map = new SeasonMap(NORTH);
        assertEquals(1, map.findSeasonIndex(Clock2.parseDate("2026-07-15")));
        assertEquals(0, map.findSeasonIndex(Clock2.parseDate("2026-03-01")));
        // Before the first start of the year the last season still holds.
        assertEquals(3, map.findSeasonIndex(Clock2.parseDate("2026-01-15")));
        // A map that starts in December is put in calendar order.
        SeasonMap fromWinter = new SeasonMap("12.1:winter/3.1:spring/6.1:summer/9.1:autumn");
        assertEquals(NORTH.replace("3.1", "03.01").replace("6.1", "06.01").replace("9.1", "09.01").replace("12.1", "12.01"), fromWinter.toString());
        assertEquals(3, fromWinter.findSeasonIndex(Clock2.parseDate("2026-01-15")));
    }

    @Test
    public void midSeasonLiesHalfwayThroughItsDays() {
        assertEquals(Long.valueOf(Clock2.parseDate("2013-07-16")), new SeasonMap(NORTH).interpolateTime("summer", 0.5f));
        assertEquals(null, new SeasonMap(NORTH).interpolateTime("naked", 0.5f));
    }

    @Test
    public void malformedEntriesAreDropped() {
        assertEquals("03.01:spring", new SeasonMap("3.1:spring/6.1:monsoon/9.x:autumn/winter").toString());
        SeasonMap undated = new SeasonMap("winter");
        assertEquals("winter", undated.toString());
        assertEquals(0, undated.findSeasonIndex(Clock2.parseDate("2026-07-15")));
    }
}
