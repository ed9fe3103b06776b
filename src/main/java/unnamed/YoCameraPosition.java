package unnamed;

/**
 * A map camera position as the app's map abstraction (MapController) reports it: the target point
 * and the zoom. YoGoogleMap builds it from the Google map's camera (target, zoom) for
 * getCameraPosition and hands one to the camera-change listener on every camera move.
 */
public final class YoCameraPosition {
    public final GeoPoint position;
    public final float zoom;

    public YoCameraPosition(GeoPoint position, float zoom) {
        this.position = position;
        this.zoom = zoom;
    }

    @Override
    public final String toString() {
        return "YoCameraPosition(position=" + this.position + ", zoom=" + this.zoom + ")";
    }
}
