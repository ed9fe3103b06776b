/*
 * Continuation object for Logger2.emitAll. invokeSuspend stores the resumed result, sets the sign
 * bit of label, and calls emitAll again with this object and null arguments.
 */
package unnamed;

public final class SuspendStateMachine3 extends ContinuationImpl2 {
    public ValueEmitter owner;
    public AsyncResult state;
    public ChannelIterator flow;
    public boolean flag;
    public Object result;
    public int label;

    public SuspendStateMachine3(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Logger2.emitAll(null, null, false, this);
    }
}
