/*
 * Immutable left, top, right and bottom inset values with conversion to and from the platform
 * Insets. The of factory returns the shared ZERO instance whenever all four sides are 0, so union
 * and fromPlatform also yield ZERO for empty insets. equals still compares by value, so callers
 * need not rely on identity with ZERO.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets ZERO = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value on each side; for example (10,0,5,0) and (4,8,5,0) give (10,8,5,0).
     */
    public static EdgeInsets union(EdgeInsets edgeInsets, EdgeInsets edgeInsets2) {
        return of(
                Math.max(edgeInsets.left, edgeInsets2.left),
                Math.max(edgeInsets.top, edgeInsets2.top),
                Math.max(edgeInsets.right, edgeInsets2.right),
                Math.max(edgeInsets.bottom, edgeInsets2.bottom)
        );
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return ZERO;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatform() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || EdgeInsets.class != other.getClass()) return false;
        EdgeInsets that = (EdgeInsets) other;
        return this.bottom == that.bottom &&
                this.left == that.left &&
                this.right == that.right &&
                this.top == that.top;
    }

    /**
     * Folds the sides in left, top, right, bottom order with multiplier 31, over the same four
     * fields that equals compares.
     */
    @Override
    public final int hashCode() {
        int result = this.left;
        result = 31 * result + this.top;
        result = 31 * result + this.right;
        return 31 * result + this.bottom;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("Insets{left=").append(this.left)
                .append(", top=").append(this.top)
                .append(", right=").append(this.right)
                .append(", bottom="), this.bottom, '}');
    }

    public final int getBottom() {
        return this.bottom;
    }
}
