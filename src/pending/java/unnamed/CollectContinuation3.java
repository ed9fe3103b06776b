/*
 * Suspension state for SuspendingSource.execute. On resume it stores the result, sets the sign bit
 * of label and calls execute again with itself, so that call can pick up from the saved label and
 * state fields.
 */
package unnamed;

public final class CollectContinuation3 extends ContinuationImpl2 {
    public final SuspendingSource outer;
    public Object result;
    public int label;
    public RandomAccessHandle stateOne;
    public RandomAccessHandle stateTwo;
    public PendingState stateThree;


    public CollectContinuation3(SuspendingSource outer, ContinuationImpl2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(null, this);
    }

}
