package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * Holds the app-wide coroutine scope: it runs on the main thread.
 */
public final class AppScopes {
    public static final AppScope instance = () -> Dispatchers.getMain();
}
