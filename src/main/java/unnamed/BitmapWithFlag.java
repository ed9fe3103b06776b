/*
 * Immutable pair of a drawable and a placeholder flag, with equality and hashing over both fields.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public final class BitmapWithFlag {
    public final BitmapDrawable bitmap;
    public final boolean isPlaceholder;

    public BitmapWithFlag(BitmapDrawable bitmap, boolean isPlaceholder) {
        this.bitmap = bitmap;
        this.isPlaceholder = isPlaceholder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BitmapWithFlag)) return false;
        BitmapWithFlag that = (BitmapWithFlag) other;
        // The drawable's own equals is called directly, so this relies on bitmap being non-null.
        return this.bitmap.equals(that.bitmap) && this.isPlaceholder == that.isPlaceholder;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.bitmap.hashCode() * 31 + (this.isPlaceholder ? 1231 : 1237);
    }
}
