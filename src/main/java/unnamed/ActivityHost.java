package unnamed;

/**
 * Marks the photo editor's host activity (SkyEraserActivity implements it; its fragments check
 * for it and cast to the activity).
 */
public interface ActivityHost {
}
