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

    public final LocationInfo resolveLocationInfo() {
        return LocationInfoCache.get(resolvedLocationId);
    }
}
