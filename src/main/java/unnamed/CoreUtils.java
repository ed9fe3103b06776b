package unnamed;

import java.io.InputStream;

import kotlin.LazyThreadSafetyMode;

/**
 * Kotlin's Intrinsics equality, lazy() and InputStream.readBytes(), as the compiled code reaches
 * them through this facade.
 */
public class CoreUtils {
    /** A class-init touch that some callers read before using the class's helpers. */
    public static final int stable = 0;
    protected CoreUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * A value that initializer computes on first use. Every mode gets the locked form, which keeps
     * the guarantees of all three.
     */
    public static Lazy createLazy(LazyThreadSafetyMode mode, NoArgAction initializer) {
        return new Lazy(initializer);
    }

    public static byte[] readBytes(InputStream stream) {
        return Intrinsics.readAllBytes(stream);
    }

    /**
     * Runs block(value) in newContext without dispatching: the thread context of newContext is set
     * for the call and the block's result goes straight to completion (kotlinx's
     * withContextUndispatched).
     */
    public static Object withContextUndispatched(kotlin.coroutines.CoroutineContext newContext, Object value, Object countOrElement, kotlin.jvm.functions.Function2 block, Continuation2 completion) {
        return kotlinx.coroutines.flow.internal.ChannelFlowKt.withContextUndispatched(newContext, value, countOrElement, block, completion);
    }
}
