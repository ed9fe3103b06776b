/*
 * Immutable x, y and zoom triple whose equality compares all three fields.
 */
package unnamed;

public final class ViewportPosition {
    public final int x;
    public final int y;
    public final int zoom;

    public ViewportPosition(int x, int y, int zoom) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ViewportPosition && x == ((ViewportPosition) obj).x && y == ((ViewportPosition) obj).y && zoom == ((ViewportPosition) obj).zoom;
    }

    @Override
    public final int hashCode() {
        // A sum agrees with equals; (1,2,0) and (2,1,0) share a hash but remain unequal.
        return x + y + zoom;
    }

    @Override
    public final String toString() {
        // Gives, for example, "x=1, y=2, zoom=3".
        return "x=" + x + ", y=" + y + ", zoom=" + zoom;
    }
}
