package unnamed;

/**
 * A keyer of the image loader's components (ServiceSet.keyers, paired with the data class it
 * accepts): type 0 keys a File, any other type a Uri.
 */
public final class ImageKeyer {
    public final int type;

    public ImageKeyer(int type) {
        this.type = type;
    }
}
