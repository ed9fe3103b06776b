package unnamed;

/**
 * The app's one location manager (StoreFeatures.sceneStore): LocationManager2 under every name
 * that its callers use for it.
 */
public final class AppLocationManager extends LocationRepository implements SceneStore {
}
