package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/**
 * Compose state calls for the tree's composables, which pass the composer themselves.
 */
public final class StateUtils {
    private StateUtils() {
    }

    /**
     * rememberUpdatedState: a remembered state that always holds the latest value.
     */
    public static <T> State<T> rememberUpdated(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
