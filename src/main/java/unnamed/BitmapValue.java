/*
 * Pairs a bitmap with an extras map and gives the pair value semantics: two instances are equal,
 * and hash alike, when both fields match.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapValue {

    public final Bitmap bitmap;
    public final Map extras;

    public BitmapValue(Bitmap bitmap, Map map) {
        this.bitmap = bitmap;
        this.extras = map;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BitmapValue)) {
            return false;
        }
        BitmapValue bitmapValue = (BitmapValue) o;
        // The bitmap is compared with its own equals. Extras go through the null-safe check.
        return this.bitmap.equals(bitmapValue.bitmap) && Checks.equalsNullSafe(this.extras, bitmapValue.extras);
    }

    @Override
    public final int hashCode() {
        // The hash is extrasHash + 31 * bitmapHash, so values that are equal under equals get the
        // same hash.
        return this.extras.hashCode() + (this.bitmap.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")";
    }
}
