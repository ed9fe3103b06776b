package unnamed;

/**
 * A stretch of the map between two corners.
 */
public final class GeoBounds {
    public final LatLon first;
    public final LatLon second;

    public GeoBounds(LatLon first, LatLon second) {
        this.first = first;
        this.second = second;
    }
}
