package unnamed;

/**
 * What the photo editor's preview screen (EditorPreviewFragment) is used for: the plain preview,
 * setting the horizon line, cropping, or blurring.
 */
public enum EditorMode {
    MODE_PREVIEW,
    MODE_HORIZON_LEVEL,
    MODE_CROP,
    MODE_BLUR
}
