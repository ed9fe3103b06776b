/*
 * State object for a suspending call, holding the values saved at each suspension point.
 */
package unnamed;

public final class ContinuationState extends ContinuationImpl2 {
    public Timeline block;
    public ValueHolder3 collector;
    public ScopeInitializer transform;
    public AnimationStateHolder inits;
    public Object result;
    public int label;

    public ContinuationState(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, while the lower bits keep the suspension label.
        this.label |= Integer.MIN_VALUE;
        // Runs the suspending body again with this object, so it continues from the saved label.
        return ResultUtils.runSuspend(null, null, 0L, null, this);
    }
}
