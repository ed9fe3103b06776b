package unnamed;

/**
 * Mutable holder with three public fields and no checks.
 */
public final class Snapshot {
    public BitmapSource first;
    public HeifBitmapLoader second;
    public int index;
}
