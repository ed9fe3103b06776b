/*
 * Continuation for a suspend call on owner; when resumed, it stores the result, sets the sign bit
 * of label and calls owner.run again with itself so the state machine can continue.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl2 {
    public SearchListener delegateCall;
    public Object result;
    public int label;
    public final SuspendTarget owner;

    public SuspendingContinuation(SuspendTarget owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
