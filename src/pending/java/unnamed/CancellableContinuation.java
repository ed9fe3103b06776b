package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * A cancellable continuation as the tree's channel copy uses it (kotlinx.coroutines'
 * CancellableContinuation): it wraps kotlinx's served CancellableContinuationImpl and adds the
 * tree's segment waiter hook, which clears the waiter's cell when the continuation is cancelled.
 */
public final class CancellableContinuation {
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
}
