package unnamed;

/**
 * The app's locations (see LocationManager2) as the callers that store and read them name it; the
 * one instance is an AppLocationManager (StoreFeatures.sceneStore).
 */
public class LocationRepository extends LocationManager {
    /** The default location's landscape, which the landscape manager keeps (TvResultRunnable sets it). */
    public final DefaultLandscape defaultLandscape = new DefaultLandscape();

    /** The info of a location (LocationInfoCache's record for the id, which must exist). */
    public final LocationInfo getLocationInfo(String id) {
        return LocationInfoCache.require(id);
    }

    /** The landscape id of the default location, read from and written to the LandscapeManager. */
    public static final class DefaultLandscape {
        public final String getId() {
            return yo.lib.mp.model.YoModel.INSTANCE.getLandscapeManager().getDefaultLandscapeId();
        }

        public final void setId(String landscapeId) {
            yo.lib.mp.model.YoModel.INSTANCE.getLandscapeManager().setDefaultLandscapeId(landscapeId);
        }
    }
}
