package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher for blocking work off the main thread (kotlinx Dispatchers.IO).
 */
public final class BackgroundDispatcher {
    public static final CoroutineDispatcher instance = DispatcherSet.background;

    private BackgroundDispatcher() {
    }
}
