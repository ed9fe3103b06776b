/*
 * Holds a pixel count that must be greater than zero. The constructor rejects zero and negative
 * values, and equality, the hash code and the string form all come from that one number.
 */
package unnamed;

public final class PixelSize extends ViewBridge {
    public final int pixels;

    public PixelSize(int i) {
        this.pixels = i;
        if (i <= 0) {
            Checks.throwIllegalArgument("px must be > 0.");
            // Unreachable while throwIllegalArgument throws; if it ever returned, this line would
            // raise a NullPointerException instead.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PixelSize) && this.pixels == ((PixelSize) obj).pixels;
    }

    @Override
    public final int hashCode() {
        return this.pixels;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.pixels);
    }
}
