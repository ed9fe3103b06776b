/*
 * Continuation frame that stores the resumed result and hands control back to
 * flowCollector.collect.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public ValueEmitter spilledState;
    public final DataFlow flowCollector;

    public FlowCollectContinuation(DataFlow flowCollector, Continuation2 continuation2) {
        super(continuation2);
        this.flowCollector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, so collect can tell that it is resuming this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.flowCollector.collect(null, this);
    }
}
