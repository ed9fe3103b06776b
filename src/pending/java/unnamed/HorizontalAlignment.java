package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Places a child of the given width horizontally in a space (Compose's Alignment.Horizontal): the
 * offset of the child's left edge.
 */
public interface HorizontalAlignment {
    int resolveOffset(int size, int space, LayoutDirection layoutDirection);

    default int align(int size, int space, LayoutDirection layoutDirection) {
        return resolveOffset(size, space, layoutDirection);
    }
}
