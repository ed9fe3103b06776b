/*
 * Suspension state for collecting a DataFlow: invokeSuspend stores the resumed value, sets the
 * sign bit of labelBits, calls flow.collect again with this continuation, and reports the
 * coroutine as suspended.
 */
package unnamed;

public final class CollectContinuation extends ContinuationImpl2 {

    public ValueEmitter collector;
    public ValueEmitter collectorContinuation;
    public CoroutineJob collectorScope;
    public Object firstValue;
    public Object secondValue;
    public Object result;
    public int labelBits;
    public final DataFlow flow;

    public CollectContinuation(DataFlow flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object requiredValue) {
        result = requiredValue;
        labelBits |= Integer.MIN_VALUE;
        flow.collect(null, this);
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }
}
