package unnamed;

/**
 * A marker on the app's map (MapController.addMarkerFromBitmap/addMarkerFromResource; YoGoogleMap
 * wraps the Google marker it adds). The stations map shows and hides its station markers and the
 * selected-station placeholder through it.
 */
public interface YoMarker {
    void setVisible(boolean visible);
}
