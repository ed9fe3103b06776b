/*
 * Groups the density, layout direction, canvas and packed size used for drawing, with value
 * equality, hashing and a readable string form.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class DrawParams2 {
    public UnitConverter density;
    public LayoutDirection layoutDirection;
    public RenderCanvas canvas;
    public long size;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawParams2)) {
            return false;
        }
        DrawParams2 that = (DrawParams2) obj;
        // Size is compared through PackedSize.isSameSize rather than ==, and layout direction by
        // identity because it is an enum.
        return Checks.areEqual(this.density, that.density) && this.layoutDirection == that.layoutDirection && Checks.areEqual(this.canvas, that.canvas) && PackedSize.isSameSize(this.size, that.size);
    }

    public final int hashCode() {
        // Hashes in the order density, direction, canvas, size with multiplier 31. Every object
        // field must be non-null, or this throws.
        return Long.hashCode(this.size) + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + PackedSize.describe(this.size) + ')';
    }
}
