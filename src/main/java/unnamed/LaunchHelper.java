package unnamed;

/**
 * Scope helpers of kotlinx.coroutines that the tree's compiled lambdas call: cancelling a scope's
 * job, and running a block in a child scope that ends when all its children end (coroutineScope).
 */
public final class LaunchHelper {
    public static void cancel(kotlinx.coroutines.CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }

    public static Object runScope(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
