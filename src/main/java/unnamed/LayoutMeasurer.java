/*
 * Reports minimum width and height, each plain or for a LayoutDirection, measured through a
 * UnitConverter.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutMeasurer {
    int getMinWidth(UnitConverter context);

    int getMinWidthFor(UnitConverter context, LayoutDirection direction);

    int getMinHeight(UnitConverter context);

    int getMinHeightFor(UnitConverter context, LayoutDirection direction);
}
