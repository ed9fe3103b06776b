package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Places a child of the given width horizontally in a space (Compose's Alignment.Horizontal): the
 * offset of the child's left edge.
 */
public interface HorizontalAlignment extends androidx.compose.ui.Alignment.Horizontal {
    int resolveOffset(int size, int space, LayoutDirection layoutDirection);

    default int align(int size, int space, LayoutDirection layoutDirection) {
        return resolveOffset(size, space, layoutDirection);
    }
}
