package unnamed;

import java.util.Map;

/**
 * A country's landscape set: its id, the id its landscapes are based on, whether it is premium,
 * the city names of its landscape spots and the GOES ids of those cities.
 */
public class CountryInfo {
    public String countryId;
    public String baseId;
    public boolean premium;
    /** Landscape spot id to city name. */
    public Map<String, String> spotToCityId;
    /** City (spot) id to GOES id. */
    public Map<String, String> cityIdToGOES;
}
