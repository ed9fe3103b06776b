package unnamed;

/**
 * Told how a location change ended: the geo location that auto-detection found, and the location
 * id selected once a location info load finished (the current one when the load failed).
 */
public interface LocationCallback {
    void onGeoLocationDetected(LocationInfo info);

    void onLocationSelected(String locationId);
}
