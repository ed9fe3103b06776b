package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The key of a coroutine context element (kotlin.coroutines.CoroutineContext.Key); elements are
 * found and replaced by their key.
 */
public interface ContextKey extends CoroutineContext.Key<CoroutineContext.Element> {
}
