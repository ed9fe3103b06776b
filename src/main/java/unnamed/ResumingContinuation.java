/*
 * Continuation for a suspending toggleAndWait on the target holder: each resume stores the result,
 * marks the label as resuming, and calls toggleAndWait again with this same object.
 */
package unnamed;

public final class ResumingContinuation extends ContinuationImpl2 {

    public StateHolder5 holder;
    public int label;
    /**
     * Holds the last value this continuation was resumed with.
     */
    public Object result;

    public final StateHolder5 target;

    public ResumingContinuation(StateHolder5 stateHolder5, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.target = stateHolder5;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that this continuation is resuming
        this.label |= Integer.MIN_VALUE;
        return target.toggleAndWait(this);
    }
}
