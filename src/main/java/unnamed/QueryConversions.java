package unnamed;

/**
 * Turns a location into the query that the location lookup takes: its id.
 */
public final class QueryConversions {
    public static String toQuery(LocationInfo info) {
        return info.getId();
    }
}
