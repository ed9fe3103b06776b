package unnamed;

import java.util.HashSet;

/**
 * The countries that the radar map covers, by their geonames country id (LocationInfo's
 * getLocationKey): Europe (the EU radar), the United States, Japan and Australia. QuadRenderer sorts a
 * location into its RadarRegion by the same ids.
 */
public final class RadarRegions {
    public static final String UNITED_STATES = "6252001";
    public static final String JAPAN = "1861060";
    public static final String AUSTRALIA = "2077456";

    /** The EU radar's countries (Europe with the UK, Norway, Switzerland, ...): SwitchSupplier's kind 19 set. */
    public static final Lazy euCountryIds = new Lazy(new SwitchSupplier(19));

    public static boolean contains(String countryId) {
        if (countryId == null) {
            return false;
        }
        return UNITED_STATES.equals(countryId) || JAPAN.equals(countryId) || AUSTRALIA.equals(countryId)
                || ((HashSet) euCountryIds.getValue()).contains(countryId);
    }
}
