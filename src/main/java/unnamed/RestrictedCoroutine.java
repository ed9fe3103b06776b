/*
 * Base for coroutines with restricted suspension. getContext always returns the empty context, and
 * the constructor rejects a completion continuation that carries any other context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class RestrictedCoroutine extends ContinuationBase {
    public RestrictedCoroutine(Continuation2 continuation2) {
        super(continuation2);
        // A null completion is accepted.
        if (continuation2 != null && continuation2.getContext() != EmptyContext.INSTANCE) {
            ThrowHelpers.throwIllegalArgument("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
