package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Reports minimum sizes, optionally for a given layout direction.
 */
public interface LayoutMeasurer {
    int getMinWidth(MeasureContext context);

    int getMinWidthFor(MeasureContext context, LayoutDirection direction);

    int getMinHeight(MeasureContext context);

    int getMinHeightFor(MeasureContext context, LayoutDirection direction);
}
