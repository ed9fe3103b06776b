package unnamed;

/**
 * The "current location" button of the location search: its label and the search it belongs to.
 */
public final class GeoListener {
    public final LocationSearchController context;
    public String currentLocationLabel = LocaleManager.translate("Use current location");

    public GeoListener(LocationSearchController context) {
        this.context = context;
    }
}
