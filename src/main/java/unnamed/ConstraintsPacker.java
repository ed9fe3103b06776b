package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

/**
 * Packs layout constraints into one long (Compose's Constraints), through the served Compose UI.
 */
public final class ConstraintsPacker {
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * Fails for a size that does not fit the packed form.
     */
    public static void throwInvalidSize(int size) {
        ConstraintsKt.throwInvalidConstraintsSizeException(size);
    }
}
