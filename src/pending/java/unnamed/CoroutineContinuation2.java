/*
 * Saves owner.process's suspended state, with label as resume point and the other fields carrying
 * values across suspension; invokeSuspend stores the result, sets label's sign bit, and re-enters
 * process.
 */
package unnamed;

public final class CoroutineContinuation2 extends ContinuationImpl2 {
    public Object argument;
    public SuspendOwner stateHolder;
    public final SuspendOwner owner;
    public int label;
    public JobResultAwaiter savedState;
    public Object result;

    public CoroutineContinuation2(final SuspendOwner owner, final ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
