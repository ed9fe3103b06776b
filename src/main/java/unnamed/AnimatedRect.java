/*
 * Keeps a named set of four edge values in a Compose MutableState, so reads go through the state
 * and setRect swaps the whole rect at once. Each LayoutMeasurer method returns one edge of the
 * current rect, and equality, hashing and toString all build on the name and that rect.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.unit.LayoutDirection;

public final class AnimatedRect implements LayoutMeasurer {
    public final String name;
    /**
     * Holds an InsetValues; getRect casts the value back to that type, so storing any other type
     * here fails on the next read.
     */
    public final MutableState rectState;

    public AnimatedRect(InsetValues rect, String name) {
        this.name = name;
        this.rectState = Platform.mutableStateOf(rect);
    }

    /**
     * Returns the top edge; the receiver is not consulted.
     */
    @Override
    public final int getMinHeight(UnitConverter receiver) {
        return this.getRect().top;
    }

    /**
     * Returns the right edge, whatever the direction.
     */
    @Override
    public final int getMinWidthFor(UnitConverter receiver, LayoutDirection direction) {
        return this.getRect().right;
    }

    /**
     * Returns the bottom edge.
     */
    @Override
    public final int getMinWidth(UnitConverter receiver) {
        return this.getRect().bottom;
    }

    /**
     * Returns the left edge, whatever the direction.
     */
    @Override
    public final int getMinHeightFor(UnitConverter receiver, LayoutDirection direction) {
        return this.getRect().left;
    }

    public final InsetValues getRect() {
        return (InsetValues) this.rectState.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AnimatedRect)) {
            return false;
        }
        // Equality compares the names and the rects, while hashCode uses only the name.
        return this.name.equals(((AnimatedRect) other).name)
                && AppUtilsKt.equalsNullSafe(this.getRect(), ((AnimatedRect) other).getRect());
    }

    public final void setRect(InsetValues rect) {
        this.rectState.setValue(rect);
    }

    /**
     * The name is final, so the hash stays the same when setRect replaces the rect.
     */
    @Override
    public final int hashCode() {
        // Equal objects share a name, so they get the same hash.
        return this.name.hashCode();
    }

    /**
     * For a rect named "bar" with edges 0, 0, 0 and 120, the builder holds "bar(left=0, top=0,
     * right=0, bottom=" before appendAndClose is given 120 and ')'.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(this.name).append("(left=").append(this.getRect().left).append(", ").append("top=").append(this.getRect().top).append(", ").append("right=").append(this.getRect().right).append(", ").append("bottom=");
        return StringBuilderUtils.appendAndClose(stringBuilder, this.getRect().bottom, ')');
    }
}
