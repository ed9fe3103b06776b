package unnamed;

/**
 * What the landscape organizer was opened for, read from its arguments by
 * LandscapeOrganizerParamsParser.
 */
public final class LandscapeOrganizerParams {
    public String scrollToLandscapeId;
    public boolean scrollToMiddle;
    public String resolvedLocationId;
    public String selectedLandscapeId;
    public boolean openEnabled = true;
    public boolean openCameraEnabled = true;
    public boolean galleryAndCameraButtonsDiscovery;
    public boolean landscapeSelectionMode;
    // The organizer was opened for "#home" while home follows the geo location.
    public boolean geoLocationHome;
    public BitmapBackupManager replyToCommentParams;
    /**
     * A landscape item to open (its details) when the organizer shows. Nothing in the arguments
     * asks for it yet, so it stays null.
     */
    public InitialLandscape initialLandscape;
    /** An action the organizer must run when it opens; a new organizer is made for it. */
    public String pendingAction;
    /** The organizer must be made anew even for the same arguments. */
    public boolean reopenRequired;
    /** The built-in categories (create landscape, current) are left out of the list. */
    public boolean hideSpecialCategories;

    /** The location the organizer was opened for; without one (the TV's), the selected location. */
    public final LocationInfo resolveLocationInfo() {
        if (resolvedLocationId == null) {
            LocationManager2 locationManager = yo.lib.mp.model.YoModel.INSTANCE.getLocationManager();
            return LocationInfoCache.get(locationManager.resolveId(locationManager.selectedId));
        }
        return LocationInfoCache.get(resolvedLocationId);
    }
}
