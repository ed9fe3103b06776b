package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Places the children of a row along its width (Compose's Arrangement.Horizontal): given the
 * total width and the children's widths, it writes each child's left position into outPositions,
 * mirrored for right-to-left layouts.
 */
public interface HorizontalPlacer {
    void arrangeHorizontally(int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
