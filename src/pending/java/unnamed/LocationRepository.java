package unnamed;

/**
 * The app's locations (see LocationManager2) as the callers that store and read them name it; the
 * one instance is an AppLocationManager (StoreFeatures.sceneStore).
 */
public class LocationRepository extends LocationManager {
}
