/*
 * Holds an immutable latitude and longitude pair in degrees, with a readable text form.
 */
package unnamed;

/**
 * A point on the Earth in degrees.
 */
public final class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // For example, latitude 51.5 and longitude -0.1 print as "latitude=51.5, longitude=-0.1".
        return "latitude=" + latitude + ", longitude=" + longitude;
    }
}
