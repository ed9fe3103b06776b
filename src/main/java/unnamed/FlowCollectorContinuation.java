/*
 * Holds resumption state for a suspended emit call on a ValueEmitter.
 */
package unnamed;

public final class FlowCollectorContinuation extends ContinuationImpl2 {
    public Object collectedValue;
    public Object result;
    public int label;
    public final ValueEmitter flow;

    public FlowCollectorContinuation(ValueEmitter flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as resumed, and emit is entered again with
        // this continuation so it continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
