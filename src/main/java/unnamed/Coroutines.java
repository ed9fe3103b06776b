package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Kotlin's coroutine intrinsics (kotlin.coroutines.intrinsics) as compiled code calls them.
 */
public final class Coroutines {
    private Coroutines() {
    }

    /**
     * The continuation wrapped by its context's interceptor (its dispatcher), so that resuming it
     * dispatches.
     */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /**
     * A coroutine of block on receiver that is not started yet and completes into completion;
     * resuming it starts the block.
     */
    public static Continuation createUnintercepted(Object receiver, Continuation completion, Function2 block) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
}
