/*
 * An integer rectangle whose four edges are fixed at construction and compared by value: equals
 * needs all four edges to match, and hashCode folds them in the same left, top, right, bottom
 * order.
 */
package unnamed;

/**
 * A rectangle with integer edges in pixels (Compose's IntRect).
 */
public final class IntBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntBounds)) {
            return false;
        }
        IntBounds rect = (IntBounds) other;
        return rect.left == this.left && rect.top == this.top && rect.right == this.right && rect.bottom == this.bottom;
    }

    @Override
    public final int hashCode() {
        // Each edge is folded in with multiplier 31, so edges 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4
        // = 31810.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public final String toString() {
        return "IntRect.fromLTRB(" + this.left + ", " + this.top + ", " + this.right + ", " + this.bottom + ')';
    }
}
