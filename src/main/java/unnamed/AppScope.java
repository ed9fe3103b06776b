package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app-wide coroutine scope (AppScopes.instance).
 */
public interface AppScope extends CoroutineScope {
}
