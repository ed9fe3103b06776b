package unnamed;

/**
 * Marks the activity that holds the photo being edited for the editor's fragments (they reach the
 * SkyEraserActivity behind it directly).
 */
public interface PhotoResultHost {
}
