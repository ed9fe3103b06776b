package unnamed;

/**
 * The size of a banner ad slot, in pixels (the radar's weather cells take their size from it).
 */
public final class BannerSize {
    public final float width;
    public final float height;

    public BannerSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The size held in a float pair (NativeBannerController.getBannerSize gives its tile size and margin so). */
    public static BannerSize of(FlingModel pair) {
        return new BannerSize(pair.scale, pair.friction);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerSize)) {
            return false;
        }
        BannerSize size = (BannerSize) other;
        return Float.compare(width, size.width) == 0 && Float.compare(height, size.height) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(width) * 31 + Float.hashCode(height);
    }

    @Override
    public String toString() {
        return "BannerSize(width=" + width + ", height=" + height + ")";
    }
}
