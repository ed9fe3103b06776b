package unnamed;

/**
 * Location id constants and the id normalising that the location model uses ("gn:" prefixed
 * geonames ids, "#home" for the home location).
 */
public final class LocationIds {
    public static final String HOME = "#home";

    /**
     * Ids (without prefix) that LocationInfoSource looks up; its lookup result is not used, and the
     * tree names none.
     */
    public static final String[] knownIds = new String[0];

    /**
     * Numeric ids get the "gn:" prefix; "#home" and prefixed ids stay.
     */
    public static String normalize(String id) {
        return LocationInfoCache.normalizeId(id);
    }

    public static String normalizeId(String id) {
        return normalize(id);
    }

    /**
     * LocationInfoCache is keyed by the normalised id, so a key is its own id and an id becomes
     * a key by normalising it.
     */
    public static String idFromKey(String key) {
        return key;
    }

    public static String keyFromId(String id) {
        return normalize(id);
    }
}
