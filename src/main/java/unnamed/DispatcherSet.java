package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatchers that work is sent to.
 */
public final class DispatcherSet {
    /**
     * Blocking work off the main thread (kotlinx Dispatchers.IO).
     */
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private DispatcherSet() {
    }
}
