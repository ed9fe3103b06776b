/*
 * Continuation state for a suspending retry call on RetryOwner, holding the resumed result and a
 * label between suspensions.
 */
package unnamed;

public final class RetryContinuation extends ContinuationImpl2 {
    public long timestamp;
    public Object result;
    public int resumeLabel;
    public final RetryOwner owner;

    public RetryContinuation(RetryOwner owner, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the call as a resumption
        this.resumeLabel |= Integer.MIN_VALUE;
        // Re-enters retry with this continuation, so the call can pick up its saved result and
        // label.
        return owner.retry(0L, null, this);
    }
}
