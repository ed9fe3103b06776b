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

    public LineHeightStyle(float first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LineHeightStyle)) {
            return false;
        }
        LineHeightStyle style = (LineHeightStyle) other;
        return Float.compare(style.first, this.first) == 0 && style.second == this.second;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.first) * 31 + this.second;
    }
}
