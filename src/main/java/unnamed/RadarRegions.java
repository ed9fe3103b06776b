package unnamed;

import java.util.HashSet;

/**
 * The countries that the radar map covers, by their geonames country id (LocationInfo's
 * getLocationKey): the European Union, the United States, Japan and Australia. QuadRenderer sorts a
 * location into its RadarRegion by the same ids.
 */
public final class RadarRegions {
    public static final String UNITED_STATES = "6252001";
    public static final String JAPAN = "1861060";
    public static final String AUSTRALIA = "2077456";

    public static final Lazy euCountryIds = new Lazy(new NoArgAction() {
        @Override
        public Object invoke() {
            HashSet<String> ids = new HashSet<>();
            // Austria, Belgium, Bulgaria, Croatia, Cyprus, Czechia, Denmark, Estonia, Finland,
            // France, Germany, Greece, Hungary, Ireland, Italy, Latvia, Lithuania, Luxembourg,
            // Malta, Netherlands, Poland, Portugal, Romania, Slovakia, Slovenia, Spain, Sweden
            String[] list = {"2782113", "2802361", "732800", "3202326", "146669", "3077311", "2623032",
                    "453733", "660013", "3017382", "2921044", "390903", "719819", "2963597", "3175395",
                    "458258", "597427", "2960313", "2562770", "2750405", "798544", "2264397", "798549",
                    "3057568", "3190538", "2510769", "2661886"};
            for (String id : list) {
                ids.add(id);
            }
            return ids;
        }
    });

    public static boolean contains(String countryId) {
        if (countryId == null) {
            return false;
        }
        return UNITED_STATES.equals(countryId) || JAPAN.equals(countryId) || AUSTRALIA.equals(countryId)
                || ((HashSet) euCountryIds.getValue()).contains(countryId);
    }
}
