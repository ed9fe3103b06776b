package unnamed;

import android.content.res.TypedArray;

/**
 * ConstraintLayout's ConstraintSet.lookupID (private in the served widget): reads an id attribute
 * (e.g. Motion's animateRelativeTo) as a resource reference, and when it is no reference (-1)
 * as a plain int, -1 again when absent. StyleAttributes, the ConstraintSet.Motion copy, calls it.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int getDimension(TypedArray a, int index, int def) {
        int ret = a.getResourceId(index, def);
        if (ret == -1) {
            ret = a.getInt(index, -1);
        }
        return ret;
    }
}
