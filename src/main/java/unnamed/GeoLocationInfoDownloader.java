package unnamed;

/**
 * A way to get location info for a device fix: download starts the load for the fix, and
 * hasLocation tells whether a fix is still being handled. LocationInfoDownloader loads in the app.
 */
public abstract class GeoLocationInfoDownloader {

    public abstract boolean hasLocation();

    public abstract void download(LocationHolder location);
}
