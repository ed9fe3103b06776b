package unnamed;

/**
 * An axis-aligned area between two corners: min (the smaller x and y) and max.
 */
public final class Bounds {
    public final Vector2 min;
    public final Vector2 max;

    public Bounds(Vector2 min, Vector2 max) {
        this.min = min;
        this.max = max;
    }
}
