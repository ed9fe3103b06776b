package unnamed;

import java.util.List;

/**
 * A store that gives a snapshot of its items, as LandscapeLoadTask2 reads the "recent" category's
 * store (RecentItemsProvider.cache); LandscapeRepository gives its loaded view items.
 */
public interface ListSnapshot {
    List getSnapshot();
}
