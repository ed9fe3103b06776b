package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The coroutine context under the name that the scroll-capture and data-store code uses.
 */
public interface CallContext extends CoroutineContext {
}
