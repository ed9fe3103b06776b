package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * A rectangle with rounded corners (Compose's RoundedCornerShape over CornerBasedShape): each
 * corner has its own size, given as start/end so that it mirrors in right-to-left layouts.
 */
public final class CornerShape implements EventSource {

    /**
     * The size of one corner (Compose's CornerSize): its radius in pixels for a shape of the
     * given packed size.
     */
    public interface Corner {
        float toPx(long shapeSize, UnitConverter density);
    }

    public final Corner topStart;
    public final Corner topEnd;
    public final Corner bottomEnd;
    public final Corner bottomStart;

    public CornerShape(Corner topStart, Corner topEnd, Corner bottomEnd, Corner bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    /**
     * A copy with some corners replaced (Compose's copy with default arguments, as Material's
     * top()/end() call it): bit 1 of mask keeps topStart, bit 2 topEnd (never passed here), bit 4
     * bottomEnd, bit 8 bottomStart.
     */
    public static CornerShape copy(CornerShape shape, Corner topStart, Corner bottomEnd, Corner bottomStart, int mask) {
        return new CornerShape((mask & 1) != 0 ? shape.topStart : topStart, shape.topEnd, (mask & 4) != 0 ? shape.bottomEnd : bottomEnd, (mask & 8) != 0 ? shape.bottomStart : bottomStart);
    }

    static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    static float height(long size) {
        return Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
    }

    static float minDimension(long size) {
        return Math.min(Math.abs(width(size)), Math.abs(height(size)));
    }

    @Override
    public DebugFlags3 createOutline(long size, LayoutDirection layoutDirection, UnitConverter density) {
        float topStart = this.topStart.toPx(size, density);
        float topEnd = this.topEnd.toPx(size, density);
        float bottomEnd = this.bottomEnd.toPx(size, density);
        float bottomStart = this.bottomStart.toPx(size, density);
        float min = minDimension(size);
        // Two corners on one side may not take more than the shorter side: both shrink in
        // proportion.
        if (topStart + bottomStart > min) {
            float scale = min / (topStart + bottomStart);
            topStart *= scale;
            bottomStart *= scale;
        }
        if (topEnd + bottomEnd > min) {
            float scale = min / (topEnd + bottomEnd);
            topEnd *= scale;
            bottomEnd *= scale;
        }
        if (topStart < 0f || topEnd < 0f || bottomEnd < 0f || bottomStart < 0f) {
            throw new IllegalArgumentException("Corner size in Px can't be negative(topStart = " + topStart + ", topEnd = " + topEnd + ", bottomEnd = " + bottomEnd + ", bottomStart = " + bottomStart + ")!");
        }
        float w = width(size);
        float h = height(size);
        if (topStart + topEnd + bottomEnd + bottomStart == 0f) {
            return new KeyWrapper(new Rect2(0f, 0f, w, h));
        }
        boolean ltr = layoutDirection == LayoutDirection.Ltr;
        return new BoundsHolder(new RoundRectData(0f, 0f, w, h, radius(ltr ? topStart : topEnd), radius(ltr ? topEnd : topStart), radius(ltr ? bottomEnd : bottomStart), radius(ltr ? bottomStart : bottomEnd)));
    }

    /** A circular corner radius, x and y packed as float bits. */
    static long radius(float r) {
        long bits = Float.floatToRawIntBits(r) & 0xFFFFFFFFL;
        return (bits << 32) | bits;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CornerShape)) {
            return false;
        }
        CornerShape that = (CornerShape) other;
        return this.topStart.equals(that.topStart) && this.topEnd.equals(that.topEnd) && this.bottomEnd.equals(that.bottomEnd) && this.bottomStart.equals(that.bottomStart);
    }

    @Override
    public int hashCode() {
        return ((this.topStart.hashCode() * 31 + this.topEnd.hashCode()) * 31 + this.bottomEnd.hashCode()) * 31 + this.bottomStart.hashCode();
    }

    @Override
    public String toString() {
        return "RoundedCornerShape(topStart = " + this.topStart + ", topEnd = " + this.topEnd + ", bottomEnd = " + this.bottomEnd + ", bottomStart = " + this.bottomStart + ")";
    }
}
