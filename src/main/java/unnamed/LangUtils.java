package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Intrinsics checks and the coroutine launcher, as the compiled code reaches them through
 * this facade (launch is also named E).
 */
public class LangUtils {
    protected LangUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Starts block in scope (kotlinx launch); mask marks the defaulted arguments.
     */
    public static LaunchedJob launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineUtils.launchCoroutine(scope, context, block, mask);
    }

    public static LaunchedJob E(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineUtils.launchCoroutine(scope, context, block, mask);
    }
}
