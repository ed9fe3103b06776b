package unnamed;

/**
 * The photo is picked from the gallery.
 */
public final class GallerySource extends PhotoSource {
    public static final GallerySource INSTANCE = new GallerySource();

    private GallerySource() {
    }

    @Override
    public String toString() {
        return "Gallery";
    }
}
