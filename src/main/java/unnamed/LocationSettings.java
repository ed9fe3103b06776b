package unnamed;

/**
 * The geolocation provider chosen on the debug screen ("pure_android", "google_fused" or
 * "huawei_fused"); null leaves the choice to the store type.
 */
public final class LocationSettings {
    public static String serviceId;

    private LocationSettings() {
    }
}
