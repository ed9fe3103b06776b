package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;

/**
 * Measure policies of the standard layouts, remembered in the composition.
 */
public final class MeasurePolicies {
    private MeasurePolicies() {
    }

    /**
     * A column's policy: children top to bottom, each placed across by the alignment (Compose's
     * columnMeasurePolicy with Arrangement.Top).
     */
    public static LayoutPolicy rememberColumnPolicy(HorizontalAlignment alignment, Composer composer, int changed) {
        return new LayoutPolicy(ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, changed));
    }
}
