/*
 * Continuation frame for a suspending call of SuspendCaller: it keeps the call's saved values and
 * label, and on resume stores the result, sets the label's sign bit and re-enters owner.resume
 * with itself.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl2 {
    public final SuspendCaller owner;
    public SuspendCursor cursor;
    public SuspendCaller caller;
    public Object savedResult;
    public Object savedArg;
    public int suspendLabel;

    public SuspendStateMachine(SuspendCaller owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.savedResult = arg;
        this.suspendLabel |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
