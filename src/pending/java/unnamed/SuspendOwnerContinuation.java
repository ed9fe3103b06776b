/*
 * Resumable frame for SuspendOwner.execute. It keeps the resume result, the label and saved state,
 * and on resume sets label's top bit and re-enters execute with itself.
 */
package unnamed;

public final class SuspendOwnerContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public SuspendOwner state;
    public CallbackResetter flow;
    public final SuspendOwner owner;

    public SuspendOwnerContinuation(SuspendOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
