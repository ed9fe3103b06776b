package unnamed;

/**
 * Makes location info requests.
 */
public final class LocationRequests {
    public static final String tag = "LocationRequests";

    private LocationRequests() {
    }

    /**
     * A request for the location with the id, asked by clientItem.
     */
    public static Location2 create(String locationId, String clientItem) {
        Location2 request = new Location2(locationId);
        request.clientItem = clientItem;
        return request;
    }
}
