package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine internals as the compiled suspend lambdas call them: the context of a new child
 * coroutine of a scope (newCoroutineContext) and a continuation's dispatched form (intercepted).
 */
public final class Operations {
    private Operations() {
    }

    public static CoroutineContext newContext(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context) {
        return JsonErrors.newCoroutineContext(scope, context);
    }

    public static Continuation intercepted(Continuation continuation) {
        return Coroutines.intercepted(continuation);
    }
}
