package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Intrinsics checks, the function-arity cast check, the failure of check()/error() and the
 * coroutine launcher, as the compiled code reaches them through this facade.
 */
public class RuntimeHelpers {
    protected RuntimeHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkFunctionArity(int arity, Object obj) {
        CommenterJsonMapper.checkFunctionArity(arity, obj);
    }

    /**
     * The failure of a broken state, for the caller to throw (error(message)).
     */
    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /**
     * Starts block in scope (kotlinx launch); mask marks the defaulted arguments.
     */
    public static LaunchedJob launchCoroutine(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineUtils.launchCoroutine(scope, context, block, mask);
    }

    /**
     * A trace line of a named value in the app log ("name=value"), read after Logging.instance.
     */
    public static void trace(String name, Object value) {
        DebugLog.logValue(name, value);
    }

    /**
     * A non-fatal problem sent to the crash reporter.
     */
    public static void reportError(Throwable error) {
        ErrorReports.report(error);
    }
}
