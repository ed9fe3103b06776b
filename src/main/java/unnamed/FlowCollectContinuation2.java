/*
 * Holds the suspended state of a collect call on the stored flow; resuming stores the result and
 * calls collect again with itself.
 */
package unnamed;

public final class FlowCollectContinuation2 extends ContinuationImpl2 {
    public int index;
    public ValueEmitter state;
    public kotlinx.coroutines.channels.Channel channel;
    public Object result;
    public int label;
    public final DataFlow flow;

    public FlowCollectContinuation2(DataFlow flow, Continuation2 continuation2) {
        super(continuation2);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
