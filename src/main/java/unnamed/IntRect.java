/*
 * Mutable integer rectangle stored by its edges. Width is right minus left and height is bottom
 * minus top, which gives negative values if edges are swapped.
 */
package unnamed;

public final class IntRect {
    public int left;
    public int right;
    public int top;
    public int bottom;

    public final int getHeight() {
        return this.bottom - this.top;
    }

    public final int getWidth() {
        return this.right - this.left;
    }
}
