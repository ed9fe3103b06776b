package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The coroutine context the list tiles' scopes start from before their dispatcher is added: an
 * empty one.
 */
public final class BaseContexts {
    public static final CoroutineContext root = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    private BaseContexts() {
    }
}
