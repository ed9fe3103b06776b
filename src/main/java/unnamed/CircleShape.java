package unnamed;

/**
 * The circle a CoachMarkView leaves clear around its target: radius from the target's size, plus
 * the coach mark's padding.
 */
public final class CircleShape {
    public int radius;
    public int padding;

    public CircleShape() {
    }

    public final void setPadding(int padding) {
        this.padding = padding;
    }

    /** The radius of the clear circle, padding included. */
    public final int getTotalRadius() {
        return this.radius + this.padding;
    }
}
