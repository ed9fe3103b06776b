package unnamed;

/**
 * The stroke draw style (Compose's Stroke): shapes are outlined with this width, miter limit, cap
 * (0 butt, 1 round, 2 square) and join (0 miter, 1 round, 2 bevel).
 */
public final class StrokeStyle extends AnalyticsHolder {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    /**
     * Each set bit of mask leaves an argument at its default: 1 width (0), 2 cap (butt), 4 miter
     * (4), 8 join (miter); 16 marks the path effect, which stays unset.
     */
    public StrokeStyle(float width, int cap, float miter, int join, int mask) {
        this.width = (mask & 1) != 0 ? 0.0f : width;
        this.cap = (mask & 2) != 0 ? 0 : cap;
        this.miter = (mask & 4) != 0 ? 4.0f : miter;
        this.join = (mask & 8) != 0 ? 0 : join;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle other = (StrokeStyle) obj;
        return this.width == other.width && this.miter == other.miter && this.cap == other.cap && this.join == other.join;
    }

    @Override
    public final int hashCode() {
        return ((Float.floatToIntBits(this.width) * 31 + Float.floatToIntBits(this.miter)) * 31 + this.cap) * 31 + this.join;
    }
}
