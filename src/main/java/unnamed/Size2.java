package unnamed;

/**
 * A width and a height, in pixels or stage units.
 */
public final class Size2 {
    public float width;
    public float height;

    public Size2() {
    }

    public Size2(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
