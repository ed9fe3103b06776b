/*
 * Keeps the owner, saved state and label between suspensions. invokeSuspend hands this object back
 * to the owner's resumeWith and returns what that returns.
 */
package unnamed;

/**
 * Continuation of {@link SuspendOwner#resumeWith}; stores the result and re-enters it on resume.
 */
public final class SuspendContinuation14 extends ContinuationImpl2 {
    public SuspendOwner savedOwner;
    public int savedState;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation14(SuspendOwner owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeWith(this);
    }
}
