/*
 * An immutable wrapper around an int style that compares and hashes by that int; toString maps 0
 * to "Normal", 1 to "Italic" and any other value to "Invalid".
 */
package unnamed;

public final class FontStyle2 {

    public final int style;

    public FontStyle2(int value) {
        this.style = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FontStyle2) {
            int style = ((FontStyle2) obj).style;
            return this.style == style;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.style;
    }

    @Override
    public final String toString() {
        int style = this.style;
        return style == 0 ? "Normal" : style == 1 ? "Italic" : "Invalid";
    }
}
