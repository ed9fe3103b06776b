package unnamed;

/**
 * One entry of BitmapManager's cache: the load still running, the bitmap once loaded, and how
 * many requests hold it.
 */
public final class Snapshot {
    public BitmapLoadTask primary;
    public RsBitmap secondary;
    public int count;
}
