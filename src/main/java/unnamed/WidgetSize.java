/*
 * Immutable width and height pair with value equality, usable as a map key.
 */
package unnamed;

public final class WidgetSize {

    public final int width;

    public final int height;

    public WidgetSize(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetSize)) {
            return false;
        }
        WidgetSize widgetSize = (WidgetSize) obj;
        if (this.width != widgetSize.width) {
            return false;
        }
        return this.height == widgetSize.height;
    }

    @Override
    public final int hashCode() {
        // A size of 4 by 2 hashes to 4*31+2 = 126; equal sizes share a hash, while 0 by 31 and 1
        // by 0 both give 31.
        return (this.width * 31) + this.height;
    }

    @Override
    public final String toString() {
        return "WidgetView(width=" + this.width + ", height=" + this.height + ")";
    }
}
