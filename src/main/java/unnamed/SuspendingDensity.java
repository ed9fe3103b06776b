/*
 * Per-handler coroutine scope for a suspending pointer-input node. Density conversions forward to
 * the node, and awaitMode suspends the handler on a given event pass. resumeWith removes the
 * handler from the node's list before resuming the outer continuation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SuspendingDensity
implements UnitConverter,
Continuation2 {
    public kotlinx.coroutines.CancellableContinuation continuation;
    public final SuspendingPointerInputNode delegate;
    /**
     * owner and delegate hold the same node: delegate serves the conversions, owner the handler
     * list and its lock.
     */
    public final SuspendingPointerInputNode owner;
    public final SuspendingContinuation outerContinuation;
    /**
     * Pass the handler waits on; it starts at Main and is replaced by each awaitMode call.
     */
    public androidx.compose.ui.input.pointer.PointerEventPass mode;

    public SuspendingDensity(SuspendingPointerInputNode ownerScope, SuspendingContinuation nativeContinuation) {
        this.owner = ownerScope;
        this.delegate = ownerScope;
        this.outerContinuation = nativeContinuation;
        this.mode = androidx.compose.ui.input.pointer.PointerEventPass.Main;
    }

    @Override
    public final float getUnitSize() {
        return this.delegate.getUnitSize();
    }

    @Override
    public final float fromDp(float value) {
        // fromDp multiplies by the scale and toPixels divides, so at scale 2.0 fromDp(10) = 20 and
        // toPixels(20) = 10.
        return this.delegate.getScale() * value;
    }

    @Override
    public final int toRoundedInt(float value) {
        return CommonHelpers.toRoundedPx(this.delegate, value);
    }

    @Override
    public final long toLongUnits(long packed) {
        return CommonHelpers.toPxPacked(packed, this.delegate);
    }

    @Override
    public final float toFloatUnits(long packed) {
        return CommonHelpers.spToPxFloat(packed, this.delegate);
    }

    @Override
    public final float getScale() {
        return this.delegate.getScale();
    }

    public final Object awaitMode(androidx.compose.ui.input.pointer.PointerEventPass source, kotlin.coroutines.Continuation nativeContinuation) {
        // Resume mode 1 makes the awaiting continuation cancellable; getResult returns the
        // suspension marker unless it was already resumed, so the caller suspends until the stored
        // continuation is resumed.
        kotlinx.coroutines.CancellableContinuationImpl awaiting = new kotlinx.coroutines.CancellableContinuationImpl(JsonErrors.intercepted(nativeContinuation), 1);
        awaiting.initCancellability();
        this.mode = source;
        this.continuation = awaiting;
        return awaiting.getResult();
    }

    @Override
    public final CoroutineContext getContext() {
        // The empty context means this wrapper adds no context elements of its own.
        return EmptyContext.INSTANCE;
    }

    @Override
    public final float toDp(long packed) {
        return CommonHelpers.spToPx(packed, this.delegate);
    }

    @Override
    public final void resumeWith(Object object) {
        SuspendingPointerInputNode pointerInputScope = this.owner;
        // The list is changed under the node's lock and before the outer continuation resumes, so
        // resumed code never sees this handler still registered.
        synchronized (pointerInputScope.handlersAlias) {
            pointerInputScope.handlers.remove(this);
        }
        this.outerContinuation.resumeWith(object);
    }

    @Override
    public final long toLongValue(float value) {
        return this.delegate.toLongValue(value);
    }

    @Override
    public final float toFloatFromInt(int value) {
        return this.delegate.toFloatFromInt(value);
    }

    @Override
    public final float toPixels(float value) {
        return value / this.delegate.getScale();
    }
}
