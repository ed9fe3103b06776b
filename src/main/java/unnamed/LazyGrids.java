package unnamed;

import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * A vertically scrolling grid of items in the given columns (Compose's LazyVerticalGrid); content
 * adds the items to the grid's scope.
 */
public final class LazyGrids {
    private LazyGrids() {
    }

    /**
     * The grid with the default state, padding, arrangements and fling (the defaults mask of the
     * served call covers every parameter but columns, modifier and content, overscroll included).
     */
    public static void ItemsList(GridCells columns, Modifier modifier, ScopeInitializer content, Composer composer, int changed) {
        LazyGridDslKt.LazyVerticalGrid(columns, modifier, null, null, false, null, null, null, true, null,
                scope -> {
                    content.invoke(scope);
                    return kotlin.Unit.INSTANCE;
                }, composer, changed & 0x7e, 0, 0x3fc);
    }
}
