package unnamed;

/**
 * Marks the editor screen that PreviewPhotoView tells when the user moves the horizon line (the
 * view calls the EditorPreviewFragment behind it directly).
 */
public interface HorizonLevelListener {
}
