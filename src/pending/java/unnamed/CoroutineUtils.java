package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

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
        return Intrinsics.launchCoroutine(scope, context, block, mask);
    }

    public static DeferredJob async(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return Intrinsics.launchAsync(scope, context, block, mask);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
