package unnamed;

import androidx.compose.runtime.State;

/**
 * The prefetch side of a lazy grid's state (QuadRenderer.fetchItems): the layout info fixed by a
 * lookahead pass when there was one, else the current one held in valueState, and the scheduler
 * that premeasures the items of a line.
 */
public final class GridPrefetchState {
    public boolean hasFixedValue;
    public ListItemPlaceable fixedValue;
    public State valueState;
    public PrefetchScheduler itemFactory;
}
