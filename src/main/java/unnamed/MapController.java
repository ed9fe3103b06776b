/*
 * Map view contract covering lifecycle (createMapAndLoadAsync, onStart, onStop, dispose),
 * readiness through the onMapReady signal, camera moves with or without animation, zoom limits,
 * tile overlays, markers built from a resource or a bitmap, click and camera listeners, projection
 * and UI settings. Boolean queries report service availability, support for setting min and max
 * zoom, tile transparency and whether invisible overlay tiles may load.
 */
package unnamed;

public interface MapController {

    boolean isInvisibleOverlayTileLoadAllowed();

    VisibleRegion2 getVisibleRegion();

    void onStop();

    void loadStyle(int style);

    void moveCamera(GeoPoint position, float zoom, boolean animate);

    void setOnCameraChangeListener(EventHandler5 listener);

    void moveCamera(GeoPoint position, int zoom);

    int getMaxZoom();

    TileOverlay2 addTileOverlay(TileOverlayOptions2 options);

    void setMinZoom(int zoom);

    boolean getApplyTransparencyToTiles();

    void showErrorDialog();

    void setOnMapClickListener(ScopeInitializer listener);

    Signal getOnMapReady();

    int getMinZoom();

    YoMarker addMarkerFromResource(MarkerOptions2 options);

    YoMarker addMarkerFromBitmap(MarkerOptions2 options);

    boolean getSupportsSettingMinMaxZoom();

    void createMapAndLoadAsync(int id);

    void setMaxZoom(int zoom);

    boolean isMapServiceAvailable();

    void onStart();

    void setOnMarkerClickListener(ScopeInitializer listener);

    YoCameraPosition getCameraPosition();

    MapUiSettings getUISettings();

    void dispose();

    YoProjection getMapProjection();
}
