package unnamed;

import java.util.HashMap;

/**
 * Country codes by a location's region id (the geonames id of its country, LocationInfo.getRegionId),
 * as the home location's country code is stored. The tree holds no table of them, so a region id
 * gives no code.
 */
public final class CountryCodes {
    public static final HashMap byRegionId = new HashMap();

    private CountryCodes() {
    }
}
