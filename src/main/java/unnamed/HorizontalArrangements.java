/*
 * Supplies a Compose row measure policy. The start/top pairing returns one shared constant, and
 * every other pairing creates a policy that is remembered in the composition and rebuilt when
 * either argument changes.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;

public abstract class HorizontalArrangements {
    public static final RowMeasurePolicy DEFAULT_ARRANGEMENT = new RowMeasurePolicy(MultiModeAdapter.START, Constants2.ALIGN_TOP);

    public static final RowMeasurePolicy rememberHorizontalArrangement(HorizontalPlacer horizontal, VerticalAlignment verticalAlignment, Composer composer, int flags) {
        boolean isDefault;
        if (horizontal.equals(MultiModeAdapter.START)) {
            isDefault = verticalAlignment.equals(Constants2.ALIGN_TOP);
        } else {
            isDefault = false;
        }
        if (isDefault) {
            // The empty start/end group pair keeps this branch's group structure balanced, just as
            // the other branch does.
            composer.startReplaceableGroup(-1073830487);
            composer.endReplaceableGroup();
            return DEFAULT_ARRANGEMENT;
        }
        composer.startReplaceableGroup(-1073779616);
        Composer composerImpl = composer;
        // The flag bits tell whether each argument is known to be changed or must be compared
        boolean changed = ((flags & 0xe ^ 6) > 4 && composerImpl.changed(horizontal)) || (flags & 6) == 4;
        // Worked example: with flags 0, (0 ^ 6) = 6 > 4, so composer.changed(horizontal) is
        // consulted. With flags 4, (4 ^ 6) = 2, so the comparison is skipped and (4 & 6) == 4
        // marks the argument as changed.
        boolean changed2 = ((flags & 0x70 ^ 0x30) > 32 && composerImpl.changed(verticalAlignment)) || (flags & 0x30) == 32;
        Object it = composerImpl.rememberedValue();
        // A new policy is built and stored when either argument changed, or when the remembered
        // value is still SharedConstants.instance.
        if (changed || changed2 || it == SharedConstants.instance) {
            it = new RowMeasurePolicy(horizontal, verticalAlignment);
            composerImpl.updateRememberedValue(it);
        }
        RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy) it;
        composer.endReplaceableGroup();
        return rowMeasurePolicy;
    }
}
