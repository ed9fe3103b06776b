package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The scope of coroutines that belong to no job (kotlinx GlobalScope): its context is empty, so
 * what is launched in it runs until it completes on its own.
 */
public final class DefaultContext {
    public static final ContextScope INSTANCE = new ContextScope(EmptyCoroutineContext.INSTANCE);

    private DefaultContext() {
    }
}
