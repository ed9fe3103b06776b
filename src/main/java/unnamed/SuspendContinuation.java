/*
 * The fields keep awaitNextDelta's locals across a suspension, and result holds the resumed value.
 * On resume, invokeSuspend re-enters awaitNextDelta with this object.
 */
package unnamed;

/**
 * State holder for the suspending awaitNextDelta call.
 */
public final class SuspendContinuation extends ContinuationImpl2 {
    public ImportLandscapeController controller;
    public ValueHolder3 valueHolder;
    public FloatHolder floatHolder;
    public ScrollingLogic decaySpec;
    public ValueHolder3 otherValueHolder;
    public Object result;
    public int label;

    public SuspendContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the coroutine convention for marking this continuation
        // as being resumed, so awaitNextDelta reuses it rather than creating a new one.
        this.label |= Integer.MIN_VALUE;
        return ImportLandscapeController.awaitNextDelta(null, null, null, null, null, 0L, this);
    }
}
