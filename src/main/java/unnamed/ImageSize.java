package unnamed;

/**
 * The image loader's requested size: a width and a height, each a pixel count (PixelSize) or
 * undefined (UndefinedDimension).
 */
public final class ImageSize {
    /** The source's own size: both dimensions undefined. */
    public static final ImageSize ORIGINAL = new ImageSize(UndefinedDimension.INSTANCE, UndefinedDimension.INSTANCE);

    public final ViewBridge width;
    public final ViewBridge height;

    public ImageSize(ViewBridge width, ViewBridge height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ImageSize && this.width.equals(((ImageSize) obj).width) && this.height.equals(((ImageSize) obj).height);
    }

    @Override
    public final int hashCode() {
        return this.width.hashCode() * 31 + this.height.hashCode();
    }

    @Override
    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
