/*
 * Resume frame for SafeFlowCollector.emit: invokeSuspend stores the result, sets the top bit of
 * label and calls emit again with null and this frame.
 */
package unnamed;

public final class EmitContinuationImpl extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final SafeFlowCollector flow;

    public EmitContinuationImpl(SafeFlowCollector safeFlowCollector, Continuation2 continuation) {
        super(continuation);
        this.flow = safeFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
