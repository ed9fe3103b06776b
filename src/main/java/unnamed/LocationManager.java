package unnamed;

/**
 * The app's location manager (see LocationManager2) under the name its callers use; the one
 * instance is an AppLocationManager (StoreFeatures.sceneStore).
 */
public class LocationManager extends LocationManager2 {
}
