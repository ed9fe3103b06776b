/*
 * Holds the state of a suspended SuspendOwner.await call: on resume, invokeSuspend stores the
 * result, sets the top bit of label and re-enters await with this continuation.
 */
package unnamed;

/**
 * Continuation state of a suspending call on {@link SuspendOwner}.
 */
public final class SuspendContinuation8 extends ContinuationImpl2 {
    public CallbackResetter resetter;
    public boolean flag;
    public Object state;
    public int label;

    public final SuspendOwner owner;

    public SuspendContinuation8(SuspendOwner waiter, ContinuationImpl2 continuation){
        super(continuation);
        this.owner = waiter;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(null, this);
    }
}
