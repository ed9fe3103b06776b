/*
 * Continuation frame that stores resumed values and re-enters its owner's run.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationImpl2 {
    public SuspendTarget delegate;
    public Object savedValue;
    public SuspendState savedState;
    public Object savedItem;
    public Object result;
    public int label;
    public final SuspendTarget owner;

    public ResultContinuation2(SuspendTarget owner, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as resumed before run re-enters with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
