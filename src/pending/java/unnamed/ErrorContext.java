package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Keeps a throwable with an execution context and forwards every context operation unchanged to
 * the wrapped context.
 */
public final class ErrorContext implements CoroutineContext {
    public final CoroutineContext context;

    /**
     * Held only as data; none of the forwarded operations look at it.
     */
    public final Throwable error;

    public ErrorContext(CoroutineContext context, Throwable error) {
        this.context = context;
        this.error = error;
    }

    @Override
    public final CoroutineContext withoutKey(ContextKey key) {
        return this.context.withoutKey(key);
    }

    @Override
    public final CoroutineContext combine(CoroutineContext other) {
        return this.context.combine(other);
    }

    @Override
    public final ContextElement3 getElement(ContextKey key) {
        return this.context.getElement(key);
    }

    @Override
    public final Object accumulate(BinaryFunction operation, Object initial) {
        return this.context.accumulate(operation, initial);
    }
}
