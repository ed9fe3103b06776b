/*
 * Holds one window inset type, given by its bit mask, as Compose state: the insets plus a
 * visibility flag, both refreshed from WindowInsetsCompat by update. The LayoutMeasurer methods
 * read the current insets from that state, so readers of them pick up each change. Equality and
 * hash use only the mask.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.unit.LayoutDirection;

public final class InsetsValues implements LayoutMeasurer {
    public final int value;
    public final String name;
    public final MutableState insetsState;
    public final MutableState visibleState;

    public InsetsValues(int typeMask, String type) {
        this.value = typeMask;
        this.name = type;

        EdgeInsets insets = EdgeInsets.ZERO;

        this.insetsState = Platform.mutableStateOf(insets);

        Object visible = Boolean.valueOf(true);

        this.visibleState = Platform.mutableStateOf(visible);
    }

    /**
     * Returns the top inset.
     */
    @Override
    public int getMinWidth(UnitConverter typeY) {
        int result;
        result = this.getInsetsValue().top;
        return result;
    }

    /**
     * Returns the right inset; the layout direction is not used.
     */
    @Override
    public int getMinWidthFor(UnitConverter typeY, LayoutDirection layoutDirection) {
       return this.getInsetsValue().right;
    }

    /**
     * Returns the bottom inset.
     */
    @Override
    public int getMinHeight(UnitConverter typeY) {
        int result;
        result = this.getInsetsValue().bottom;
        return result;
    }

    /**
     * Returns the left inset; the layout direction is not used.
     */
    @Override
    public int getMinHeightFor(UnitConverter typeY, LayoutDirection layoutDirection) {
         return this.getInsetsValue().left;
    }

    public final void update(WindowInsetsCompat insets, int flags) {
        int i = this.value;

        // Flags 0 always updates. Otherwise the mask must share a bit with flags: mask 2 with
        // flags 3 updates, while mask 2 with flags 4 returns early.
        if (flags != 0 && (flags & i) == 0) {
            return;
        }

        // Insets and visibility are both read for this type's mask only.
        EdgeInsets edgeInsets = insets.impl.getInsets(i);
        this.insetsState.setValue(edgeInsets);

        boolean visible = insets.impl.isVisible(i);

        this.setVisible(visible);
    }

    public final void setVisible(boolean visible) {
        this.visibleState.setValue(visible);
    }

    public final EdgeInsets getInsetsValue() {
        return (EdgeInsets) this.insetsState.getValue();
    }

    @Override
    public String toString() {
        // Prints the name followed by left, top, right and bottom in parentheses.
        StringBuilder builder = (new StringBuilder(name)).append('(');

        int left = this.getInsetsValue().left;
        int top = this.getInsetsValue().top;
        int right = this.getInsetsValue().right;
        int bottom = this.getInsetsValue().bottom;

        return MathUtils.appendIntAndChar(
            builder
                .append(left)
                .append(", ")
                .append(top)
                .append(", ")
                .append(right)
                .append(", "), bottom, ')');
    }

    @Override
    public int hashCode() {
        int h = this.value;
        return h;
    }

    /**
     * Two instances with the same mask are equal even when their names or insets differ.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InsetsValues) {
                if (this.value == ((InsetsValues) other).value) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


}
