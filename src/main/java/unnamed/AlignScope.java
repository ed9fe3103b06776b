package unnamed;

import androidx.compose.ui.Alignment;

/**
 * The alignment that the expanding menu's sheet takes in its box (ExpandingMenu.MenuButton):
 * top-centre, as a modal bottom sheet's content sits.
 */
public final class AlignScope {
    private AlignScope() {
    }

    public static final Alignment ALIGNMENT = Alignment.Companion.getTopCenter();
}
