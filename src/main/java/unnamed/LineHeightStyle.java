package unnamed;

/**
 * How the extra space of a line height is placed around a line (Compose's LineHeightStyle): first
 * is the alignment, the share of the space put above the text (0 top, 0.5 center, 1 bottom);
 * second is the trim, whether the space is removed above the first and below the last line (bit 1
 * first, bit 16 last).
 */
public final class LineHeightStyle {
    public final float first;
    public final int second;
    /** Compose 1.8's LineHeightStyle.Mode (0 fixed, 1 minimum, 2 tight); 0 where not given. */
    public final int third;

    public LineHeightStyle(float first, int second) {
        this(first, second, 0);
    }

    public LineHeightStyle(float first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LineHeightStyle)) {
            return false;
        }
        LineHeightStyle style = (LineHeightStyle) other;
        return Float.compare(style.first, this.first) == 0 && style.second == this.second && style.third == this.third;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.first) * 31 + this.second) * 31 + this.third;
    }
}
