package unnamed;

/**
 * The "use my location" row of the location properties screen (LocationPropertiesViewModel's
 * geoState value): whether it is offered at all (only for the home location), whether
 * geolocation is on with the permission granted, and the name of the location it gives.
 * A new value is built on each update; the permission handler turns active off in place.
 */
public final class GeoState {
    public boolean requested;
    public boolean active;
    public String locationName;

    // Logged when the location screen updates its current-location section.
    @Override
    public String toString() {
        return "GeoState(requested=" + this.requested + ", active=" + this.active + ", locationName=" + this.locationName + ")";
    }
}
