package unnamed;

/**
 * An outline given by an arbitrary path (Compose's Outline.Generic); a border over such a shape
 * fills or strokes this path.
 */
public final class PathOutline {
    public final PathWrapper path;

    public PathOutline(PathWrapper path) {
        this.path = path;
    }
}
