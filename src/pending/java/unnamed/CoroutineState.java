/*
 * Continuation frame for StateOwner.process: invokeSuspend stores the result, sets the sign bit of
 * label, re-enters process with this frame, and reports COROUTINE_SUSPENDED to its caller.
 */
package unnamed;

public final class CoroutineState extends ContinuationImpl2 {
    public CoroutineJob stateHolder;
    public final StateOwner outer;
    public PendingRequest flow;
    public ValueEmitter collector;
    public StateOwner owner;
    public Object result;
    public int label;

    public CoroutineState(StateOwner outer, Continuation2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        StateOwner.process(this.outer, null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
