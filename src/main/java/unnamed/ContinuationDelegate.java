package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.CoroutineContext;

/**
 * Wraps a cancellable continuation for a CallbackResetter owner and forwards context,
 * cancellation, activity state and plain resumption to the delegate. The two resume paths also
 * clear a field of the owner through CallbackResetter.updater. They attach a cancellation callback
 * bound to the owner and this wrapper, so later cancellation can reach back to the owner.
 */
public final class ContinuationDelegate implements ResumableJob, kotlinx.coroutines.Waiter {
    public final CallbackResetter owner;
    public final kotlinx.coroutines.CancellableContinuationImpl delegate;

    public ContinuationDelegate(CallbackResetter owner, kotlinx.coroutines.CancellableContinuationImpl delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void invokeOnCancellation(kotlinx.coroutines.internal.Segment<?> segment, int i) {
        this.delegate.invokeOnCancellation(segment, i);
    }

    @Override
    public final Token tryResume(Object obj, Function3 function3) {
        // The value must be a UnitValue; any other type fails this cast.
        UnitValue unit = (UnitValue) obj;
        CallbackResetter parent = this.owner;
        TaggedLambda onCancel = new TaggedLambda(parent, this);
        Token tokenE = CancellableContinuation.tryResume(this.delegate, unit, onCancel);
        // A null token means the resume did not take place, so the owner's field is left
        // untouched.
        if (tokenE == null) {
            return null;
        }
        CallbackResetter.updater.set(parent, null);
        return tokenE;
    }

    @Override
    public final void completeResume(Object token, Function3 handler) {
        // The owner's field is cleared first. Then the delegate resumes with Unit in its own
        // resume mode, with releaseAction wrapped as its cancellation callback.
        CallbackResetter.updater.set(this.owner, null);
        MultiActionFunction releaseAction = new MultiActionFunction(this.owner, this);
        kotlinx.coroutines.CancellableContinuationImpl deferredCoroutine = this.delegate;
        int i = deferredCoroutine.resumeMode;
        TaggedLambda onCancel = new TaggedLambda(releaseAction, 1);
        deferredCoroutine.resumeImpl$kotlinx_coroutines_core(UnitValue.INSTANCE, i, onCancel);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final boolean cancel(Throwable th) {
        return this.delegate.cancel(th);
    }

    @Override
    public final boolean isActive() {
        // The continuation counts as active only while the delegate's state is still Incomplete,
        // that is, neither resumed nor cancelled.
        return this.delegate.getState$kotlinx_coroutines_core() instanceof kotlinx.coroutines.Incomplete;
    }

    @Override
    public final void completeWith(Object obj) {
        CancellableContinuation.completeResume(this.delegate, obj);
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
