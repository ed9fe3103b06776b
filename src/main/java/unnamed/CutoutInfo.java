/*
 * Wraps a platform DisplayCutout so that wrappers compare, hash and print by the wrapped cutout,
 * with a null cutout allowed.
 */
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

/**
 * Wraps the platform display cutout; two wrappers are equal when their cutouts are.
 */
public final class CutoutInfo {
    public final DisplayCutout cutout;

    public CutoutInfo(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Objects.equals makes two wrappers of a null cutout equal.
        return Objects.equals(this.cutout, ((CutoutInfo) obj).cutout);
    }

    @Override
    public final int hashCode() {
        // A null cutout hashes to 0, so equal wrappers always share a hash.
        return this.cutout == null ? 0 : this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
