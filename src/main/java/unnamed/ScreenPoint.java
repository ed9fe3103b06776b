/*
 * An immutable pair of int screen coordinates with value equality on both fields, a 31-based hash
 * and a readable string form.
 */
package unnamed;

public final class ScreenPoint {
    public final int x;
    public final int y;
    
    public ScreenPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof ScreenPoint)) {
            return false;
        }
        else {
            other = (ScreenPoint)other;
            // Points are equal only when both x and y match; any non-ScreenPoint compares unequal.
            if (this.x != ((ScreenPoint)other).x) {
                return false;
            }
            else {
                return this.y == ((ScreenPoint)other).y;
            }
        }
    }
    
    @Override
    public final int hashCode() {
        // Example: (1, 2) hashes to 33, and so does (0, 33); equal hashes do not mean equal
        // points.
        return this.x * 31 + this.y;
    }
    
    @Override
    public final String toString() {
        return "YoScreenPoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
