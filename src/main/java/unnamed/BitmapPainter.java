package unnamed;

/**
 * An outline of any shape given by a path (Compose's Outline.Generic), beside KeyWrapper (a
 * rectangle) and BoundsHolder (a rounded rectangle).
 */
public final class BitmapPainter extends DebugFlags3 {
    public final PathWrapper path;

    public BitmapPainter(PathWrapper path) {
        this.path = path;
    }
}
