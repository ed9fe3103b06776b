package unnamed;

import androidx.core.util.Consumer;

/**
 * A listener for trim-memory levels (the served Consumer of the level).
 */
public interface TrimMemoryListener extends Consumer<Integer> {
}
