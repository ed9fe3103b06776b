package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutine builders and equality as the compiled suspend lambdas call them (kotlinx withContext,
 * launch and async; Intrinsics.areEqual). mask is the compiled code's mark of defaulted arguments.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return CoroutineHelpers.withContext(context, block, continuation);
    }

    public static LaunchedJob launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return launchCoroutine(scope, context, block, mask);
    }

    public static DeferredJob async(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return launchAsync(scope, context, block, mask);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Starts block in scope at once (launch with the default context and start); mask is the
     * compiled code's mark of the defaulted arguments.
     */
    public static LaunchedJob launchCoroutine(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
       LaunchedJob job = new LaunchedJob(JsonErrors.newCoroutineContext(scope, context != null ? context : EmptyContext.INSTANCE), true);
       job.start(CoroutineStart.DEFAULT, job, block);
       return job;
    }

    /**
     * Starts block in scope at once and returns the job that will hold its result (async).
     */
    public static DeferredJob launchAsync(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
       DeferredJob job = new DeferredJob(JsonErrors.newCoroutineContext(scope, context != null ? context : EmptyContext.INSTANCE), true);
       job.start(CoroutineStart.DEFAULT, job, block);
       return job;
    }
}
