package unnamed;

import kotlin.coroutines.CoroutineContext;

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
    public static LaunchedJob launchCoroutine(NpSource scope, CoroutineContext context, BinaryFunction block, int mask) {
        return Intrinsics.launchCoroutine(scope, context, block, mask);
    }
}
