package unnamed;

/**
 * Something that draws an image into a box (Compose's Painter); its intrinsic size is the size it
 * would like to be drawn at, packed as two floats (width high, height low).
 */
public abstract class IconPainter {
    /** The Compose compiler's stability flags for painter arguments: painters are not stable. */
    public static final int $stable = 8;

    public abstract long getIntrinsicSize_NH_jbRc();
}
