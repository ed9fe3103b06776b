/*
 * Tests x and y against left and top under a mask: gravityFlags holds four 3-bit groups, and each
 * group lists which outcomes of one comparison are allowed.
 */
package unnamed;

public final class GravityBounds {
    public int gravityFlags;
    public int x;
    public int y;
    public int top;
    public int left;

    public GravityBounds() {

    }

    // Each comparison yields 1 (greater), 2 (equal) or 4 (less), shifted into its 3-bit flag group.
    public final boolean isWithinBounds() {
        int g = this.gravityFlags;
        // Groups sit at bits 0–2 (x vs left), 4–6 (x vs top), 8–10 (y vs left) and 12–14 (y vs
        // top); an empty group skips its test, so g = 3 only requires x >= left.
        if ((g & 7) != 0) {
            int cmp = this.x > this.left ? 1 : (this.x == this.left ? 2 : 4);
            if ((cmp << 0 & g) == 0) {
                return false;
            }
        }

        if ((g & 112) != 0) {
            int cmp = this.x > this.top ? 1 : (this.x == this.top ? 2 : 4);
            if ((cmp << 4 & g) == 0) {
                return false;
            }
        }

        if ((g & 1792) != 0) {
            int cmp = this.y > this.left ? 1 : (this.y == this.left ? 2 : 4);
            if ((cmp << 8 & g) == 0) {
                return false;
            }
        }

        if ((g & 28672) != 0) {
            int cmp = this.y > this.top ? 1 : (this.y == this.top ? 2 : 4);
            if ((cmp << 12 & g) == 0) {
                return false;
            }
        }

        return true;
    }
}
