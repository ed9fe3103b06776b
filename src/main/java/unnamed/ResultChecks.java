package unnamed;

/**
 * Whether a resolved location id can be used: the location's info is known.
 */
public final class ResultChecks {
    public static boolean isUsable(String locationId) {
        return locationId != null && LocationInfoCache.get(locationId) != null;
    }
}
