package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A cancellable continuation as the tree's channel copy uses it (kotlinx.coroutines'
 * CancellableContinuation): it wraps kotlinx's served CancellableContinuationImpl and adds the
 * tree's segment waiter hook, which clears the waiter's cell when the continuation is cancelled.
 * Its statics make one for a suspending call (getOrCreateCancellableContinuation, as
 * suspendCancellableCoroutine does), and resume kotlinx's served continuations in two steps with
 * the tree's resume token.
 */
public final class CancellableContinuation {
    /** The token of a successful tryResume (kotlinx's RESUME_TOKEN), to hand to completeResume. */
    public static final Token RESUME_TOKEN = new Token("RESUME_TOKEN", 0);

    public final kotlinx.coroutines.CancellableContinuationImpl impl;

    public CancellableContinuation(kotlinx.coroutines.CancellableContinuationImpl impl) {
        this.impl = impl;
    }

    public final CoroutineContext getContext() {
        return this.impl.getContext();
    }

    /** On cancellation the cell at index of the segment is cancelled (ConcurrentSegment.cancelSlot). */
    public final void invokeOnCancellation(ConcurrentSegment segment, int index) {
        this.impl.invokeOnCancellation(cause -> {
            segment.cancelSlot(index, this.impl.getContext());
            return Unit.INSTANCE;
        });
    }

    public final void resumeWith(Object result) {
        this.impl.resumeWith(result);
    }

    /** Resumes with value; onCancellation (may be null) runs if the continuation was cancelled meanwhile. */
    public final void resume(Object value, Function1 onCancellation) {
        this.impl.resume(value, onCancellation);
    }

    /** A token when the continuation can be resumed with value (hand it to completeResume), else null. */
    public final Object tryResume(Object value) {
        return this.impl.tryResume(value, null);
    }

    public final void completeResume(Object token) {
        this.impl.completeResume(token);
    }

    public final boolean cancel() {
        return this.impl.cancel(null);
    }

    /** The result for the suspending caller: COROUTINE_SUSPENDED until resumed. */
    public final Object getResult() {
        return this.impl.getResult();
    }

    public final Continuation getDelegate() {
        return this.impl.getDelegate$kotlinx_coroutines_core();
    }

    /** delegate is the caller's intercepted continuation; the result resumes in mode 1 (cancellable). */
    public static CancellableContinuation getCancellable(Continuation delegate) {
        kotlinx.coroutines.CancellableContinuationImpl impl = new kotlinx.coroutines.CancellableContinuationImpl(delegate, 1);
        impl.initCancellability();
        return new CancellableContinuation(impl);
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
}
