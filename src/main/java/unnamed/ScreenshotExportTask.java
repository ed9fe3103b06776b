package unnamed;

/**
 * A task that exports a screenshot bitmap to path ("cache://NAME" is NAME in the app's cache
 * directory); when isSharing, resultUri is then the saved file's uri for sharing.
 */
public abstract class ScreenshotExportTask extends Task4 {
    public String path;
    public boolean isSharing;
    public String resultUri;
}
