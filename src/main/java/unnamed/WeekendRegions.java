package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Countries (geonames country ids, the keys LocationInfo.getLocationKey gives) whose weekend is
 * Friday and Saturday instead of Saturday and Sunday; LocationInfo checks the weekend days by it.
 * The list is the present-day Friday-Saturday weekend countries (Algeria, Bahrain,
 * Bangladesh, Egypt, Iraq, Israel, Jordan, Kuwait, Libya, Maldives, Oman, Qatar, Saudi Arabia,
 * Sudan, Syria, Yemen).
 */
public final class WeekendRegions {
    public static final Set<String> alternateWeekendKeys = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "2589581", "290291", "1210997", "357994", "99237", "294640", "248816", "285570",
            "2215636", "1282028", "286963", "289688", "102358", "366755", "163843", "69543")));

    private WeekendRegions() {
    }
}
