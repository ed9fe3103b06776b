package unnamed;

/**
 * Listens to the crop editor's events (CropImageView.setCropEventListener).
 */
public interface CropEventListener {
}
