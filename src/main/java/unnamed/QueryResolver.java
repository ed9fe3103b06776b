package unnamed;

/**
 * Resolves a location query (an id, "#home" and the like) to the location id it stands for,
 * through the host's location manager.
 */
public final class QueryResolver {
    public static String resolve(String query, boolean strict) {
        if (query == null) {
            return null;
        }
        return ((LocationManager2) AuthorLandscapeState.getModel().locationManager).resolveId(query);
    }
}
