package unnamed;

/**
 * Where the photo of a new landscape comes from: the gallery, the camera, or an image the app was
 * opened with (WizardParams).
 */
public abstract class PhotoSource {
}
