package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * What a dispatcher's dispatch or isDispatchNeeded threw, with the dispatcher and the context it
 * was called for (kotlinx's DispatchException, for the tree's dispatchers).
 */
public final class DispatchException extends Exception {
    public final Throwable cause;

    public DispatchException(Throwable cause, CoroutineDispatcherBase dispatcher, CoroutineContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
