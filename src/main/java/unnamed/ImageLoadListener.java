package unnamed;

/**
 * Told when the image of a landscape item failed to load.
 */
public interface ImageLoadListener {
    void onImageFailed(int code, LandscapeViewItem item);
}
