package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Makes the cancellable continuation that a suspending channel call waits on (kotlinx.coroutines'
 * getOrCreateCancellableContinuation, as suspendCancellableCoroutine does), and resumes kotlinx's
 * served continuations in two steps with the tree's resume token.
 */
public final class ContinuationKt {
    /** The token of a successful tryResume (kotlinx's RESUME_TOKEN), to hand to completeResume. */
    public static final Token RESUME_TOKEN = new Token("RESUME_TOKEN", 0);

    private ContinuationKt() {
    }

    /**
     * Claims the continuation for a resume with value: RESUME_TOKEN when it can be resumed (then
     * completeResume resumes it), null when it was already resumed or cancelled.
     */
    public static Token tryResume(kotlinx.coroutines.CancellableContinuationImpl continuation, Object value, Function3 onCancellation) {
        return continuation.tryResume(value, null, onCancellation) != null ? RESUME_TOKEN : null;
    }

    /** Dispatches the resume that tryResume claimed; token is the RESUME_TOKEN it gave. */
    public static void completeResume(kotlinx.coroutines.CancellableContinuationImpl continuation, Object token) {
        continuation.completeResume(kotlinx.coroutines.CancellableContinuationImplKt.RESUME_TOKEN);
    }

    /** delegate is the caller's intercepted continuation; the result resumes in mode 1 (cancellable). */
    public static CancellableContinuation getCancellable(Continuation delegate) {
        kotlinx.coroutines.CancellableContinuationImpl impl = new kotlinx.coroutines.CancellableContinuationImpl(delegate, 1);
        impl.initCancellability();
        return new CancellableContinuation(impl);
    }
}
