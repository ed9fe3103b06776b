package unnamed;

/**
 * Plain holder for two points: a map's lat/lng bounds, southwest first and northeast second
 * (YoGoogleMap.convertToYoLatLngBounds, VisibleRegion2.bounds).
 */
public final class Pair4 {
    public final GeoPoint first;
    public final GeoPoint second;

    public Pair4(GeoPoint first, GeoPoint second) {
        this.first = first;
        this.second = second;
    }
}
