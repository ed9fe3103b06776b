package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Something that knows the layout direction it lays out in.
 */
public interface LayoutDirectionProvider {
    LayoutDirection getLayoutDirection();
}
