package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Intrinsics checks and the coroutine launcher, as the compiled code reaches them through
 * this facade.
 */
public class KtHelpers {
    protected KtHelpers() {
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Starts block in scope (kotlinx launch); mask marks the defaulted arguments.
     */
    public static LaunchedJob launchCoroutine(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineUtils.launchCoroutine(scope, context, block, mask);
    }
}
