/*
 * A resumption frame for ValueEmitter.emit. invokeSuspend stores the value it is resumed with,
 * flags the label and calls emit again with this frame, so emit can pick up from its saved index
 * and value.
 */
package unnamed;

public final class FlowEmitContinuation extends ContinuationImpl2 {


    public final ValueEmitter owner;

    public int stateLabel;
    public int savedIndex;
    public Object savedValue;
    public Object result;

    public FlowEmitContinuation(ValueEmitter instance, Continuation2 continuation) {
        super(continuation);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of the label marks this call as a resumption rather than a first
        // entry into emit.
        stateLabel |= Integer.MIN_VALUE;
        Object callResult;

        callResult = owner.emit(null, this);

        return callResult;
    }


}
