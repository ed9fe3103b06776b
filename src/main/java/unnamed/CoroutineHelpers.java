package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Coroutine builders as compiled code calls them (kotlinx withContext, CoroutineScope()).
 */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /**
     * Runs block (a suspend lambda on the coroutine scope) in context and returns its result, or
     * the suspension marker (kotlinx withContext).
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * The same as withContext.
     */
    public static Object runInContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return withContext(context, block, continuation);
    }

    /**
     * A coroutine scope over context (kotlinx CoroutineScope(context)).
     */
    public static ContextScope scopeOf(CoroutineContext context) {
        return ScopeFactory.create(context);
    }
}
