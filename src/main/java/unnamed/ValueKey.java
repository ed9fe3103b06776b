package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Padding on the four sides of a box in dp (Compose's PaddingValues): start and end follow the
 * layout direction, top and bottom do not.
 */
public final class ValueKey {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public ValueKey(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public final float getTop() {
        return this.top;
    }

    public final float getBottom() {
        return this.bottom;
    }

    /** The padding on the left side: the start padding left to right, the end padding right to left. */
    public final float getStart(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    /** The padding on the right side: the end padding left to right, the start padding right to left. */
    public final float getEnd(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ValueKey)) {
            return false;
        }
        ValueKey padding = (ValueKey) other;
        return padding.start == this.start && padding.top == this.top && padding.end == this.end && padding.bottom == this.bottom;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(this.start) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.end)) * 31 + Float.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        return "PaddingValues(start=" + this.start + ".dp, top=" + this.top + ".dp, end=" + this.end + ".dp, bottom=" + this.bottom + ".dp)";
    }
}
