package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine scope over a given context (kotlinx ContextScope): the coroutines launched in it
 * inherit that context, and its job is their parent.
 */
public final class ContextScope implements NpSource {
    private final CoroutineContext context;

    public ContextScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public final CoroutineContext getNp() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ')';
    }
}
