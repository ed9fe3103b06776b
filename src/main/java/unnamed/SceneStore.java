package unnamed;

/**
 * The store of the app's locations as the location info load reaches it (AppInfo.storeFeatures.sceneStore,
 * the AppLocationManager), to sync a location's landscapes with.
 */
public interface SceneStore {
}
