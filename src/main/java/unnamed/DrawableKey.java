/*
 * Value key pairing a drawable with a visibility flag and a Coil DataSource; two keys are equal
 * only when all three fields match.
 */
package unnamed;

import coil.decode.DataSource;

import android.graphics.drawable.Drawable;

public final class DrawableKey extends KeyBase {
    public final Drawable drawable;
    public final boolean visible;
    public final DataSource state;

    public DrawableKey(Drawable drawable, boolean visible, DataSource state) {
        this.drawable = drawable;
        this.visible = visible;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DrawableKey) {
                DrawableKey other = (DrawableKey) obj;
                // The data source is compared by reference, which for an enum is the same as
                // comparing values.
                if (!Intrinsics.areEqual(this.drawable, other.drawable) || this.visible != other.visible || this.state != other.state) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.drawable.hashCode();
        // Combines the fields as (drawable hash × 31 + 1231 or 1237) × 31 + state hash; for
        // example, drawable hash 2 with visible true gives 1293 × 31 = 40083, plus the state hash.
        return this.state.hashCode() + (((hash * 31) + (this.visible ? 1231 : 1237)) * 31);
    }
}
